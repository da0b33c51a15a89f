/*
 * Collects and checks debit card details, shows the payable amount with optional coupon discounts,
 * and hands RSA-encrypted card fields to PWEProcessPaymentActivity for the payment itself. The
 * caller's remaining session time arrives in intent extras. Two java.util.Timer tasks count it
 * down, posting to main-thread Handlers, and the time is then passed on to the next screen or back
 * to the caller. Coupon and cancellation requests go to the webservice endpoint through Retrofit
 * with a string converter, and their JSON replies decide what the screen shows next. The exits
 * this class starts itself (user cancel, back press, timeout) finish with a result whose "result"
 * extra names the outcome, while a result from the processing screen is forwarded. Much of the
 * timer state is static and is shared with the rest of the payment flow through StaticDataModel
 * and TxnTimeoutHandler.
 */
package com.mellalix.payment.kit;

import PWESharedPreferences.MerchentPaymentInfoHandler;
import PWESharedPreferences.TxnTimeoutHandler;
import PWESharedPreferences.screenDimensionHandler;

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
import android.view.WindowManager;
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
 * Activity for the debit-card payment form; it is its own click listener, so onClick dispatches on
 * view id for the pay, cancel, continue, abort and coupon controls.
 */
public class PWEDebitCardActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout linearLayoutcertificateHolder, linearSaveCardCheckHolder;
    LinearLayout linearCancellationReason;
    LinearLayout linearLayoutCheckCvvHolder, linearLayoutExpDateHolder;
    LinearLayout linearOtherReasonHolder, linearLayoutRoot;
    LinearLayout linearMainViewHolder;
    private Spinner spinnerExpMonth, spinnerExpYear;
    /**
     * Card brand patterns filled by setCardValidatorExpression; the card-number watcher walks it
     * in insertion order, and the first full match decides the brand, icon and CVV length.
     */
    ArrayList<CardValidationModel> listCardExpression = new ArrayList<>();
    EditText editCardNumber, editNameOnCard, editCVVNumber;
    private EditText editOtherCancelReason;
    Drawable cardDrawable;
    /**
     * Set from Calendar in setExpiryDateInputs, with currentMonth 1-based (January is 1), and used
     * by validateAllFields to reject past expiry dates.
     */
    int currentYear, currentMonth;
    boolean cancelTransaction = false;
    /**
     * Spinner backing lists; index 0 of each is "None", so a selected month position equals the
     * month number.
     */
    ArrayList<String> CCExpiryYears = new ArrayList<>();
    ArrayList<String> CCExpiryMonths = new ArrayList<>();
    CustomSpinnerAdapter spinnerYearAdapter,spinnerMonthAdapter;
    private CheckBox chechebox_no_cvv, chechebox_save_card;
    private TextView tv_amount_to_pay,tv_conv_fee;

    private static int setErrorFlag;
    /**
     * Remaining session time and progress bar value. They are static, so they outlive an instance,
     * and they are overwritten from intent extras in onCreate and from the processing screen's
     * result in onActivityResult.
     */
    public static int minutes, seconds, progress;
    /**
     * Snapshot taken by stopTimer just before the live values are zeroed, so setCancelResult can
     * hand the unexpired time back to the caller.
     */
    public static int minutes_to_back, seconds_to_back, progress_to_back;
    /**
     * Set to 1 once the processing screen reports invalid input, and sent back on back press as
     * continue_same_txn.
     */
    public static int do_continue_same_trxn;
    private static int status_cancel;
    /**
     * Reason text sent with the user-cancel request; filled either by a list selection or from the
     * free-text field when "Any other reason" is chosen.
     */
    private static String cancellation_reason = "";
    private CancellationReasonAdapter cancellation_reason_adapter;
    private LinearLayoutManager layoutManager_c_rasons;
    private RecyclerView recyclerView_cancellationReason;
    private List<CancellationReasonModel> crList = new ArrayList<>();
    private Button buttonContinue, buttonAbort;
    public Button buttonShowDiscountCodePopup;
    /**
     * 1 when the merchant has cancellation reasons enabled; the cancel button then opens the
     * reason panel instead of going straight to the confirmation dialog.
     */
    private int cancel_rsn_en_flag;
    private boolean is_other_reason_flag;
    private Menu pwe_pay_opt_menu;
    private ProgressDialog progressDialog;
    public ProgressBar txnSessionProgress;
    public LinearLayout linearApplyDiscountCodeHolder,linearAppliedCouponDetails,linearPopupApplyDiscountCode;
    public LinearLayout linearAppliedDiscountCodeHolder;
    public Button buttonUserCancell;
    private LinearLayout linear_test_env_notif_holder;
    public MerchentPaymentInfoHandler payinfoHandler;
    /**
     * Counts failed user-cancel requests: the first failure offers a retry and the second ends the
     * activity. It is reset to 0 on entry and after the second failure.
     */
    public static int retry_cancel_count;
    private ArrayList<String> selectedCouponIdList;
    /**
     * Becomes 1 once the options menu exists; timer code checks it before looking up the
     * session-time menu item, since ticks can start before the menu is created.
     */
    private int create_options_menu_flag = 0;
    public int count;
    /**
     * Sent as flag_save_card: "true" while the save-card box is checked, otherwise empty.
     */
    private String save_card_flag = "";
    /**
     * From the saved_card_flag extra; only the value 1 shows the save-card checkbox.
     */
    private int is_save_card = 0;
    TimerTask progressTimerTask, mTimerTask;
    //session timers
    final Handler handler = new Handler();
    Timer timerSession = new Timer();
    Timer progressTimer = new Timer();
    final Handler progresshandler = new Handler();
    public TextView tvAppliedDiscountCode;
    public ImageButton buttonResetAppliedDiscount;
    //pop up
    public Dialog discountCodePopup;
    public PayAmountHelper pamtHelper;
    public String access_key = null;
    public String paymentoption = null;
    public String bankname = "";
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
    /**
     * 1 when the user has a CVV. The no-CVV checkbox sets it to 0, which skips the CVV and expiry
     * checks and sends both fields as empty strings.
     */
    public static int is_cvv = 1;
    public String is_cvv_param = null;
    /**
     * Cleared by stopTimer so later ticks stop rewriting the menu title and never reach the
     * timeout path.
     */
    public int remaining_time_update_flag = 1;
    //discount info
    public String discount_code = "";
    public String txn_id = "";
    /**
     * Key for plain amounts in PayAmountHelper; the next key is used for discounted amounts and
     * for the coupon request.
     */
    public String mode_selected = "debitcard";
    public String mode_selected_for_discount = "debitcardview";
    public String bin_number = "";
    public String bank_wallet_name = "";
    public boolean is_discount_available = false;
    public boolean is_discount_enabled = false;
    public String discount_validation_error = "";
    private String discount_description = "";

    //endpoint url
    String EndPointUrl = "";
    /**
     * Stops the processing screen from being launched twice: cleared when a payment starts, set
     * again in onResume and when validation fails.
     */
    public boolean open_payment_option = true;
    Button buttonPayDebit;

    /**
     * Receives the ConnectivityBroadCast action registered in initViews and shows or hides the
     * no-internet label from its is_connected extra.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bun = intent.getExtras();
            boolean isConnected = bun.getBoolean("is_connected");
            if (isConnected)
                tv_internet_label.setVisibility(View.GONE);
            else
                tv_internet_label.setVisibility(View.VISIBLE);

        }
    };

    public TextView tv_internet_label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new screenDimensionHandler(this);
        setContentView(R.layout.activity_pwedebit_card);

        //initialise
        payinfoHandler = new MerchentPaymentInfoHandler(this);
        pamtHelper = new PayAmountHelper(this);
        //ask for discounts
        mode_selected  = "debitcard";
        open_payment_option = true;
        // Read after payinfoHandler exists; decides whether setBasicInfo offers coupons at all.
        is_discount_enabled = payinfoHandler.getIsDiscountCouponEnabled();
        // Clears any applied coupon so amounts start undiscounted on each entry.
        pamtHelper.resetAppliedCouponFlag(false, "", "");
        // Payment mode "test" selects the test base URL; any other value uses the live one.
        if (payinfoHandler.getPaymentMode().equals("test"))
            EndPointUrl = StaticDataModel.REST_BASE_URL_TEST +"/webservice/";
        else
            EndPointUrl = StaticDataModel.REST_BASE_URL + "/webservice/";
        // Static counters and flags are reset here because they outlive earlier instances of this
        // activity.
        setErrorFlag = 0;
        retry_cancel_count = 0;
        do_continue_same_trxn = 0;
        create_options_menu_flag = 0;
        remaining_time_update_flag = 1;
        is_cvv = 1;
        //get intent data
        Intent dataIntent = getIntent();
        // Remaining time and progress come from the caller and default to 0 when missing; with 0
        // minutes and 0 seconds the first timer tick cancels the session timer.
        selectedCouponIdList = dataIntent.getStringArrayListExtra("selectedCouponIdList");
        minutes = dataIntent.getIntExtra("rem_minutes", 0);
        seconds = dataIntent.getIntExtra("rem_seconds", 0);
        progress = dataIntent.getIntExtra("current_progress", 0);
        is_save_card = dataIntent.getIntExtra("saved_card_flag", 0);
        androidx.appcompat.widget.Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Falls back to the default title when the stored merchant name is empty or reading it
        // throws.
        try {
            if (payinfoHandler.getMerchantName().isEmpty() || payinfoHandler.getMerchantName().equals("") || payinfoHandler.getMerchantName() == null) {
                getSupportActionBar().setTitle( "Pay with mellalix");
            } else {
                getSupportActionBar().setTitle(payinfoHandler.getMerchantName());
            }
        } catch (Exception e) {
                getSupportActionBar().setTitle("Pay with mellalix");
        }
        StaticDataModel.IS_APP_MINIMIZE = 0;
        cancellation_reason = "";
        // initViews must run first: configureCancellationReason attaches its adapter to the
        // RecyclerView, and NoInternetAnimation animates the label, and both of these views are
        // looked up there.
        initViews();
        configureCancellationReason();

        //animation
        NoInternetAnimation();
        //animation end
    }


    /**
     * Builds a new full-screen top dialog on each call and stores it in discountCodePopup,
     * replacing the previous reference. It shows either the applied coupon with its before and
     * after amounts, or an entry field whose apply button is disabled until text is typed.
     * Applying validates through validateApplyCouponCode and then calls applyCoupon, which
     * dismisses the dialog on success.
     */
    public void openBottomSheetApplyCoupon() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_apply_coupon,null);
        discountCodePopup = new Dialog(PWEDebitCardActivity.this, R.style.MaterialDialogSheetTop);
        discountCodePopup.setContentView(view);
        discountCodePopup.setCancelable(true);
        discountCodePopup.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        final FloatingActionButton buttonClosePopup = (FloatingActionButton) view.findViewById(R.id.btn_close_coupon_popup);
        final ImageButton buttonRemoveCouponCode = (ImageButton) view.findViewById(R.id.btn_remov_coupon_code);
        final EditText editDiscountCouponCode = (EditText) view.findViewById(R.id.edit_discount_coupon_code);
        final Button buttonApplyDiscount = (Button) view.findViewById(R.id.btn_apply_discount_coupon_code);
        // Kept in fields, so they point only at the views of the latest dialog.
        linearAppliedCouponDetails = (LinearLayout) view.findViewById(R.id.linear_applied_coupon_details);
        linearPopupApplyDiscountCode = (LinearLayout) view.findViewById(R.id.linear_popup_apply_discount_code);

        final TextView txtAppliedDiscountCode = (TextView) view.findViewById(R.id.txt_discount_code);
        final TextView txtPaymentAmtWithoutDiscount = (TextView) view.findViewById(R.id.txt_payment_amount_without_discount);
        final TextView txtPaymentAmtWithDiscount = (TextView) view.findViewById(R.id.txt_payment_amount_with_discount);
        final TextView txtDiscountDesc = (TextView) view.findViewById(R.id.txt_discount_description);

        buttonApplyDiscount.setEnabled(false);
        //description
        txtDiscountDesc.setText(discount_description);

        // The original price uses the plain mode key and the reduced price uses the discount key,
        // both read from PayAmountHelper.
        if (payinfoHandler.getIsDiscountCouponApplied()) {
            linearAppliedCouponDetails.setVisibility(View.VISIBLE);
            linearPopupApplyDiscountCode.setVisibility(View.GONE);
            txtAppliedDiscountCode.setText(payinfoHandler.getAppliedDiscountCouponCode());
            txtPaymentAmtWithoutDiscount.setText(getApplicationContext().getString(R.string.rupees) + " " +  pamtHelper.getPaymentAmount(mode_selected));
            txtPaymentAmtWithDiscount.setText(getApplicationContext().getString(R.string.rupees) + " " + pamtHelper.getDiscountedPaymentAmount(mode_selected_for_discount));
        } else {
            linearAppliedCouponDetails.setVisibility(View.GONE);
            linearPopupApplyDiscountCode.setVisibility(View.VISIBLE);
        }

        editDiscountCouponCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Toggles the apply button on each edit; any text, even spaces, enables it, and
            // trimming happens later in validation.
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (!editable.toString().isEmpty()) {
                        buttonApplyDiscount.setEnabled(true);
                        buttonApplyDiscount.setVisibility(View.VISIBLE);
                    } else {
                        buttonApplyDiscount.setEnabled(false);
                        buttonApplyDiscount.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });

        buttonClosePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded so tapping close on a dialog that is already gone does nothing.
                if (discountCodePopup != null && discountCodePopup.isShowing()) {
                    discountCodePopup.dismiss();
                }
            }
        });

        // Removing a coupon clears the stored coupon state, switches the dialog back to entry mode
        // and refreshes the main screen amounts; the dialog stays open.
        buttonRemoveCouponCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pamtHelper.resetAppliedCouponFlag(false, "", "");
                linearPopupApplyDiscountCode.setVisibility(View.VISIBLE);
                linearAppliedCouponDetails.setVisibility(View.GONE);

                setBasicInfo();
            }
        });

        //apply coupon
        buttonApplyDiscount.setOnClickListener(new View.OnClickListener() {
            // The code is read at click time and the transaction id is refreshed from stored
            // payment info; bank_wallet_name is sent empty here.
            @Override
            public void onClick(View view) {
                // validate and call Api to apply coupon
                discount_code = editDiscountCouponCode.getText().toString();
                txn_id = payinfoHandler.getMerchantTxnId();
                bank_wallet_name = "";
                // On failure only the last recorded validation message is shown, not a list.
                if (validateApplyCouponCode()) {
                    applyCoupon();
                } else
                    Toast.makeText(getApplicationContext(), discount_validation_error, Toast.LENGTH_LONG).show();

            }
        });

        // The dialog fills the screen and is pinned to the top before it is shown.
        discountCodePopup.getWindow().setGravity(Gravity.TOP);
        discountCodePopup.setCancelable(true);
        discountCodePopup.show();
    }


    /**
     * Posts the coupon to the applyCoupon endpoint with the access key, transaction id, discount
     * mode key, card BIN and code, while a non-cancelable progress dialog blocks input; bin_number
     * must already be set by validateApplyCouponCode. A true status stores possible_tdr and the
     * code through resetAppliedCouponFlag and keeps discount_desc for the next popup. A false
     * status clears the coupon and shows the server error or a default message.
     */
    public void applyCoupon() {
        progressDialog .show();

        // A new Retrofit instance is built for each request; ToStringConverterFactory makes the
        // response body a raw String that is parsed as JSON below.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(EndPointUrl)
                .addConverterFactory(new ToStringConverterFactory()).build();
        RetroAPI api = retrofit.create(RetroAPI.class);
        access_key = payinfoHandler.getMerchantAccessKey();
        Call<String> apiCall = api.applyCoupon(access_key, txn_id, mode_selected_for_discount, bin_number, bank_wallet_name, discount_code, "");
        apiCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Dismissed before parsing so the progress dialog closes even when the body is
                // missing or malformed.
                if (progressDialog != null)
                    progressDialog.dismiss();
                try {
                    // Retrofit gives a null body for a non-2xx status, which throws here and lands
                    // in the outer catch; that catch only shows a retry toast and changes no
                    // coupon state.
                    String str = response.body().toString();
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        boolean status = jsonObject.getBoolean("status");
                        // On success both possible_tdr and discount_desc must be present, or the
                        // JSONException catch runs and the coupon state stays as it was.
                        if (status) {
                            String possible_tdr = jsonObject.getString("possible_tdr");
                            discount_description = jsonObject.getString("discount_desc");
                            pamtHelper.resetAppliedCouponFlag(true, possible_tdr, discount_code);
                            if (discountCodePopup != null && discountCodePopup.isShowing())
                                discountCodePopup.dismiss();
                            Toast.makeText(getApplicationContext(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();

                        } else {
                            String err = "Can not apply discount";
                            if (jsonObject.has("error")) {
                                err = jsonObject.getString("error");
                            }
                            pamtHelper.resetAppliedCouponFlag(false, "", "");
                            Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON or lacks status leaves the coupon state
                        // unchanged, but setBasicInfo below still runs.
                        Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                    // Runs after both outcomes and after a JSON error, so the pay button shows
                    // whatever coupon state now holds.
                    setBasicInfo();

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Checks the coupon code, card number, Luhn validity and transaction id in that order. Each
     * failure overwrites discount_validation_error, so the last one wins: an empty code together
     * with an empty card number reports "Enter card number.". On success it stores the first six
     * digits of the card as bin_number for applyCoupon.
     */
    public boolean validateApplyCouponCode() {
        discount_validation_error = "";
        boolean is_valid = true;
        // Dashes inserted by the card-number watcher are stripped before the Luhn check and the
        // BIN extraction.
        String card_number = editCardNumber.getText().toString().replaceAll("-", "");
        discount_code = discount_code.trim();
        if (discount_code == null || discount_code.isEmpty() || discount_code.equals("")) {
            discount_validation_error = "Enter coupon code";
            is_valid = false;
        }
        if (card_number == null || card_number.isEmpty() || card_number.equals("")) {
            discount_validation_error = "Enter card number.";
            is_valid = false;
        } else {
            if (!creditCardValidator(card_number)) {
                discount_validation_error = "Enter valid card number.";
                is_valid = false;
            }
        }
        if (txn_id == null || txn_id.isEmpty() || txn_id.equals("")) {
            discount_validation_error = "Invalid transaction id";
            is_valid = false;
        }
        // A Luhn-valid number shorter than six digits makes substring throw, and that becomes the
        // BIN error; for example "18" passes the Luhn check but has no six-digit prefix.
        if (is_valid) {
            try {
                bin_number = card_number.substring(0, 6);
            } catch (Exception e) {
                discount_validation_error = "Invalid bin number";
                is_valid = false;
            }
        }
        return is_valid;
    }

    /**
     * Turns the merchant's stored reason string into selectable rows, but only when the feature
     * flag is 1. Brackets and double quotes are stripped and the rest is split on commas, so ["Too
     * slow","Changed mind"] becomes two reasons with ids 0 and 1, and a final "Any other reason"
     * row gets id 2. A reason that itself contains a comma becomes separate rows.
     */
    private void configureCancellationReason() {
        if (payinfoHandler.getIsCReasonEabled() == 1) {
            //get the cancel reason
            cancel_rsn_en_flag = 1;
            String cancellation_rsn_string = payinfoHandler.getCancelReasons();
            cancellation_rsn_string = cancellation_rsn_string.replace("[", "");
            cancellation_rsn_string = cancellation_rsn_string.replace("]", "");
            cancellation_rsn_string = cancellation_rsn_string.replace("\"", "");
            String[] cancellation_reason_list = cancellation_rsn_string.split(",");
            crList = new ArrayList<>();
            for (int i = 0; i < cancellation_reason_list.length; i++) {
                CancellationReasonModel cr = new CancellationReasonModel(i, cancellation_reason_list[i], false);
                crList.add(cr);
            }
            // The free-text row is always last; the selection listener relies on this position to
            // show the text field.
            crList.add(new CancellationReasonModel(cancellation_reason_list.length, "Any other reason", false));
            initCancelReasonAdapter();
        } else {
            cancel_rsn_en_flag = 0;
        }
    }

    /**
     * Wires the list to the RecyclerView set up in initViews and makes the selection
     * single-choice.
     */
    private void initCancelReasonAdapter() {
        cancellation_reason_adapter = new CancellationReasonAdapter(crList,
                getApplicationContext(), this);
        recyclerView_cancellationReason.setAdapter(cancellation_reason_adapter);

        cancellation_reason_adapter.setCancelReasonListener(new CancelReasonListener() {
            @Override
            public void selectReason(CancellationReasonModel mod, boolean selected, int position) {
                // Clears every other row's flag so only the tapped position stays selected after
                // the redraw.
                for (int i = 0; i < crList.size(); i++) {
                    if (i == position) {
                        crList.get(i).setSelected_flag(true);
                    } else {
                        crList.get(i).setSelected_flag(false);
                    }
                }
                cancellation_reason_adapter.notifyDataSetChanged();
                // Choosing the last row empties cancellation_reason, so validateCancellation has
                // to read the typed text instead.
                if (position == crList.size() - 1) {
                    linearOtherReasonHolder.setVisibility(View.VISIBLE);
                    is_other_reason_flag = true;
                    cancellation_reason = "";
                } else {
                    linearOtherReasonHolder.setVisibility(View.GONE);
                    is_other_reason_flag = false;
                    cancellation_reason = mod.getReason();
                }
            }
        });
    }

    /**
     * Returns true at once when reasons are disabled. Otherwise the free-text path copies the
     * field into cancellation_reason and rejects it if empty, and the list path requires that a
     * row was selected. Each failure shows a field error or a toast.
     */
    public boolean validateCancellation() {
        boolean is_valid = true;
        if (payinfoHandler.getIsCReasonEabled() == 1) {
            if (is_other_reason_flag) {
                cancellation_reason = editOtherCancelReason.getText().toString();

                if (cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()) {
                    is_valid = false;
                    editOtherCancelReason.setError("Please enter reason.");
                } else {
                    is_valid = true;
                }
            } else {
                //already selected
                if (cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()) {
                    is_valid = false;
                    Toast.makeText(getApplicationContext(), "Please select cancellation reason", Toast.LENGTH_LONG).show();
                } else {
                    is_valid = true;
                }
            }
        }
        return is_valid;
    }

    /**
     * Switches between the payment form and the cancellation panel; true shows the form.
     */
    private void doContinueTransaction(boolean cont) {
        if (cont) {
            linearMainViewHolder.setVisibility(View.VISIBLE);
            linearCancellationReason.setVisibility(View.GONE);
        } else {
            linearMainViewHolder.setVisibility(View.GONE);
            linearCancellationReason.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts two repeating tasks on the current Timer objects: a one-second countdown of minutes
     * and seconds, and a progress-bar step every TXN_SESSION_PROGRESS_INTERVAL. A cancelled
     * java.util.Timer cannot be scheduled again, so any caller that restarts the countdown must
     * create new Timer instances first, as onActivityResult does.
     */
    public void doTimerTask() {
        mTimerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        // Zero time at the start of a tick, which stopTimer also produces, cancels
                        // the countdown timer and relabels the menu item if the menu exists.
                        if (minutes == 0 && seconds == 0) {
                            if (create_options_menu_flag == 1) {
                                MenuItem m_session_timer = pwe_pay_opt_menu.findItem(R.id.menu_txn_session_time);
                                m_session_timer.setTitle("Session cancelled");
                            }
                            timerSession.cancel();
                        }
                        // Counting happens only while the shared session flag is 1; otherwise a
                        // tick changes nothing.
                        if (StaticDataModel.txnSessionStartFlag == 1) {
                            if (minutes == 0 && StaticDataModel.txnSessionStartFlag == 1) {
                                seconds -= 1;
                            }
                            // Each tick takes one second off while minutes remain; for example 2
                            // minutes 5 seconds becomes 2:04. When seconds reach 0 with minutes
                            // left, seconds are set to 60, one minute is taken and count rises by
                            // one.
                            if (seconds > 0 && minutes > 0) {
                                seconds -= 1;
                            }
                            if (seconds == 0 && minutes > 0) {
                                seconds = 60;
                                minutes -= 1;
                                count += 1;
                            }
                            //timeout
                            if (minutes == 0 && seconds == 0) {
                                // Runs only while updates are enabled: the zero case goes to the
                                // timeout handling, and any other case rewrites the menu title.
                                if (remaining_time_update_flag == 1)
                                    updateRemainingTime(true);
                                timerSession.cancel();
                            } else {
                                if (remaining_time_update_flag == 1)
                                    updateRemainingTime(false);
                            }
                        }

                    }
                });
            }
        };
        // First run is immediate, then once per second.
        timerSession.scheduleAtFixedRate(mTimerTask, 0, 1000);
        progressTimerTask = new TimerTask() {
            public void run() {
                progresshandler.post(new Runnable() {
                    public void run() {
                        // 105 is the value stopTimer writes to end this timer. The bar is drawn up
                        // to 99, and the value then rests at 100 until stopped.
                        if (progress == 105)
                            progressTimer.cancel();
                        if (progress <= 99) {
                            txnSessionProgress.setProgress(progress);
                            progress += 1;
                        }

                    }
                });
            }
        };
        progressTimer.scheduleAtFixedRate(progressTimerTask, 0,
                StaticDataModel.TXN_SESSION_PROGRESS_INTERVAL);
    }


    /**
     * With timeout true it marks the session expired in TxnTimeoutHandler before calling
     * showSessionTimeOut, so if the app is minimized the flag is still there for onResume to
     * finish the activity. Otherwise it pads both parts to two digits; for example 4 minutes 7
     * seconds shows " 04:07 ".
     */
    private void updateRemainingTime(boolean timeout) {
        MenuItem m_session_timer = null;
        // The menu item is looked up only after the menu exists; before that, title updates are
        // skipped.
        if (create_options_menu_flag == 1)
            m_session_timer = pwe_pay_opt_menu.findItem(R.id.menu_txn_session_time);
        if (timeout) {
            if (create_options_menu_flag == 1)
                m_session_timer.setTitle("Session Expired !");
            TxnTimeoutHandler txnHndler = new TxnTimeoutHandler(this);
            txnHndler.setIsTxnSessionExpire(true);
            showSessionTimeOut();
        } else {
            String min_to_show = Integer.toString(minutes);
            String sec_to_show = Integer.toString(seconds);
            if (min_to_show.length() == 1)
                min_to_show = "0" + min_to_show;
            if (sec_to_show.length() == 1)
                sec_to_show = "0" + sec_to_show;
            if (create_options_menu_flag == 1)
                m_session_timer.setTitle(" " + min_to_show + ":" + sec_to_show + " ");

        }

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //custom call reference
        pwe_pay_opt_menu = menu;
        // Both menu callbacks keep the latest Menu and raise the flag that the timer code checks.
        create_options_menu_flag = 1;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pwe_debit_card, menu);
        //custom call reference
        pwe_pay_opt_menu = menu;
        create_options_menu_flag = 1;

        return true;
    }

    /**
     * Order matters here: the receiver and labels come first, the expiry lists are filled before
     * their spinner adapters are built, and the progress bar is found before the countdown starts
     * drawing on it. Card patterns are loaded before the watcher that matches against them is
     * attached.
     */
    private void initViews() {

        // Unregistered in onDestroy; the action string has to equal the one the connectivity
        // broadcast is sent with.
        registerReceiver(broadcastReceiver, new IntentFilter("ConnectivityBroadCast"));
        tv_internet_label = (TextView) findViewById(R.id.no_internet_text);
        tv_amount_to_pay = (TextView) findViewById(R.id.text_payble_amt_pay_options);
        tv_conv_fee = (TextView) findViewById(R.id.txt_conv_fee);

        setExpiryDateInputs();

        // Replaces the handler created in onCreate with a new one for the same context.
        payinfoHandler = new MerchentPaymentInfoHandler(this);
        progressDialog = new ProgressDialog(this,R.style.PweProgressDialogTheme);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        linearLayoutcertificateHolder = (LinearLayout) findViewById(R.id.linear_layout_certificates);
        linearLayoutRoot = (LinearLayout) findViewById(R.id.root_linear_debit_card);
        linearSaveCardCheckHolder = (LinearLayout) findViewById(R.id.linear_check_save_card_holder);
        linearLayoutCheckCvvHolder = (LinearLayout) findViewById(R.id.linear_check_cvv_holder);
        linearLayoutExpDateHolder = (LinearLayout) findViewById(R.id.linear_exp_date_holder_dc);

        linear_test_env_notif_holder = (LinearLayout) findViewById(R.id.linear_test_notification_holder);
        // Shows the test-mode notice only for the "test" payment mode, the same test onCreate uses
        // to pick the endpoint.
        if (payinfoHandler.getPaymentMode().equals("test"))
            linear_test_env_notif_holder.setVisibility(View.VISIBLE);
        else
            linear_test_env_notif_holder.setVisibility(View.GONE);

        //for rv cancel
        layoutManager_c_rasons = new LinearLayoutManager(this);
        recyclerView_cancellationReason = (RecyclerView) findViewById(R.id.rvCancellationReasons);
        recyclerView_cancellationReason.setLayoutManager(layoutManager_c_rasons);
        recyclerView_cancellationReason.setHasFixedSize(true);
        buttonContinue = (Button) findViewById(R.id.btn_continue_txn);
        buttonContinue.setOnClickListener(this);
        buttonAbort = (Button) findViewById(R.id.btn_abort_txn);
        buttonAbort.setOnClickListener(this);
        linearCancellationReason = (LinearLayout) findViewById(R.id.linear_cancellation_reason_holder);
        linearMainViewHolder = (LinearLayout) findViewById(R.id.linear_dc_view_holder);
        editOtherCancelReason = (EditText) findViewById(R.id.edit_other_reason);
        linearOtherReasonHolder = (LinearLayout) findViewById(R.id.linear_other_reason_text_holder);
        linearOtherReasonHolder.setVisibility(View.GONE);
        buttonShowDiscountCodePopup = (Button) findViewById(R.id.btn_show_apply_coupon_layout);
        linearAppliedDiscountCodeHolder = (LinearLayout) findViewById(R.id.linear_applied_discount_code_holder);
        linearApplyDiscountCodeHolder = (LinearLayout) findViewById(R.id.linear_apply_discount_holder);
        tvAppliedDiscountCode = (TextView) findViewById(R.id.text_applied_discount_code);
        buttonResetAppliedDiscount = (ImageButton) findViewById(R.id.btn_reset_applied_discount_code);
        buttonResetAppliedDiscount.setOnClickListener(this);
        buttonShowDiscountCodePopup.setOnClickListener(this);
        tvAppliedDiscountCode.setOnClickListener(this);
        buttonPayDebit = (Button) findViewById(R.id.button_pay_debit_card_opt);
        editCVVNumber = (EditText) findViewById(R.id.edit_cvv_number);
        chechebox_no_cvv = (CheckBox) findViewById(R.id.check_dont_have_cvv);
        chechebox_save_card = (CheckBox) findViewById(R.id.check_save_card);
        // Only an extra value of 1 reveals the save-card option; otherwise save_card_flag stays
        // empty.
        if (is_save_card == 1)
            linearSaveCardCheckHolder.setVisibility(View.VISIBLE);
        else
            linearSaveCardCheckHolder.setVisibility(View.GONE);
        editNameOnCard = (EditText) findViewById(R.id.edit_name_on_card);
        buttonPayDebit.setOnClickListener(this);
        editCardNumber = (EditText) findViewById(R.id.edit_debit_card_number);
        txnSessionProgress = (ProgressBar) findViewById(R.id.txn_session_progress_bar);
        buttonUserCancell = (Button) findViewById(R.id.button_cancel_trxn_debit);
        buttonUserCancell.setOnClickListener(this);
        spinnerExpMonth = (Spinner) findViewById(R.id.spin_deb_exp_month);
        spinnerExpYear = (Spinner) findViewById(R.id.spin_deb_exp_yr);

        // Spinner.setDropDownVerticalOffset exists from API 16, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            spinnerExpYear.setDropDownVerticalOffset(30);
        }

        // The first tick is posted to the main handler and so runs only after onCreate returns, by
        // which time every view it touches has been found.
        doTimerTask();
        spinnerMonthAdapter = new CustomSpinnerAdapter(this,CCExpiryMonths,"Month");
        spinnerExpMonth.setAdapter(spinnerMonthAdapter);
        spinnerYearAdapter = new CustomSpinnerAdapter(this, CCExpiryYears,"Year");
        spinnerExpYear.setAdapter(spinnerYearAdapter);
        // Clears any expired-session flag left from an earlier screen so onResume does not time
        // out this one at once.
        TxnTimeoutHandler txnHndlr = new TxnTimeoutHandler(this);
        txnHndlr.setIsTxnSessionExpire(false);
        //set basic details
        setBasicInfo();
        // The watcher added next reads this list on every change, so the list is filled first.
        setCardValidatorExpression();
        validateCardDetails();
        oncheckChange();

    }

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
     * Chooses the amount and fee by coupon state. With coupons enabled and one applied, it uses
     * the discounted values and shows the applied code. With coupons enabled and none applied, it
     * shows the apply entry. With coupons disabled, both coupon areas are hidden. A fee of exactly
     * 0 hides the fee line, and the pay button and amount label both show the same chosen amount.
     */
    private void setBasicInfo() {
        float txn_amt,conv_fee_amt;
        if (is_discount_enabled) {
            if (payinfoHandler.getIsDiscountCouponApplied()) {
                //applied coupon
                linearAppliedDiscountCodeHolder.setVisibility(View.VISIBLE);
                linearApplyDiscountCodeHolder.setVisibility(View.GONE);
                txn_amt = pamtHelper.getDiscountedPaymentAmount(mode_selected_for_discount);
                conv_fee_amt = pamtHelper.getDiscountedConvenienceFee(mode_selected_for_discount);
                tvAppliedDiscountCode.setText(payinfoHandler.getAppliedDiscountCouponCode());
            } else {
                linearAppliedDiscountCodeHolder.setVisibility(View.GONE);
                linearApplyDiscountCodeHolder.setVisibility(View.VISIBLE);
                txn_amt = pamtHelper.getPaymentAmount(mode_selected);
                conv_fee_amt = pamtHelper.getConvenienceFee(mode_selected);
            }

        } else {
            linearAppliedDiscountCodeHolder.setVisibility(View.GONE);
            linearApplyDiscountCodeHolder.setVisibility(View.GONE);
            txn_amt = pamtHelper.getPaymentAmount(mode_selected);
            conv_fee_amt = pamtHelper.getConvenienceFee(mode_selected);
        }
        if(conv_fee_amt == 0)
        {
            tv_conv_fee.setVisibility(View.GONE);
        }
        else
        {
            tv_conv_fee.setVisibility(View.VISIBLE);
            tv_conv_fee.setText("Convenience fee( " + getApplicationContext().getString(R.string.rupees) + " " +  conv_fee_amt + " )");
        }
        buttonPayDebit.setText("Pay  " + getApplicationContext().getString(R.string.rupees) + " " + txn_amt);
        tv_amount_to_pay.setText(" " + getApplicationContext().getString(R.string.rupees) + " " + txn_amt);

    }

    /**
     * The listeners keep is_cvv and save_card_flag in step with the two checkboxes.
     */
    private void oncheckChange() {
        chechebox_no_cvv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Without a CVV the expiry row is hidden too, since onClick sends neither field in
                // that case.
                if (chechebox_no_cvv.isChecked()) {
                    is_cvv = 0;
                    editCVVNumber.setVisibility(View.GONE);
                    linearLayoutExpDateHolder.setVisibility(View.GONE);
                } else {
                    is_cvv = 1;
                    editCVVNumber.setVisibility(View.VISIBLE);
                    linearLayoutExpDateHolder.setVisibility(View.VISIBLE);
                }
            }
        });
        chechebox_save_card.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (chechebox_save_card.isChecked()) {
                    save_card_flag = "true";
                } else {
                    save_card_flag = "";
                }
            }
        });
    }

    /**
     * Fills the spinner lists. Each call appends, and it runs only from initViews, once per
     * instance.
     */
    private void setExpiryDateInputs() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        CCExpiryYears.add("None");
        // For a current year Y the list is None, Y, Y+1 up to Y+50, which is 52 entries.
        for (int i = currentYear; i <= (currentYear + 50); i++) {
            CCExpiryYears.add(Integer.toString(i));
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
     * Adds a watcher that formats the number as dash-separated groups of four, picks the card
     * brand from listCardExpression, sets the CVV length and brand icon, and clears any applied
     * coupon on each edit.
     */
    private void validateCardDetails() {

        editCardNumber.addTextChangedListener(new TextWatcher() {
            private static final char space = '-';

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().isEmpty()) {
                    editCardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Remove spacing char
                final String content = s.toString();
                // A group boundary falls on every fifth character. A dash left there, as after
                // deleting the digit that followed it, is removed, so "1234-" becomes "1234".
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    final char c = s.charAt(s.length() - 1);
                    if (space == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
                // Insert char where needed.
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    // Editing s calls this watcher again, but the nested call finds nothing more
                    // to change. Typing a fifth digit puts a dash before it, so "12345" becomes
                    // "1234-5". Once five groups exist the split count exceeds four, so adding a
                    // digit to "1234-5678-9012-3456-7890" inserts no dash.
                    char c = s.charAt(s.length() - 1);
                    // Only if its a digit where there should be a space we insert a space
                    if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(space)).length <= 4) {
                        s.insert(s.length() - 1, String.valueOf(space));
                    }
                }
                // content was captured before the edits above, but only dashes differ, so removing
                // them gives the typed digits.
                final String inputString = content.replaceAll("-", "");
                InputFilter[] FilterArray = new InputFilter[1];
                // The first matching pattern wins, so the order in setCardValidatorExpression
                // matters: "4011" already matches the elo pattern, while visa needs a 4 followed
                // by at least six more digits, such as "4111111". When nothing matches, the
                // previous icon, CVV limit and selected_card_type stay as they were.
                for (CardValidationModel mod : listCardExpression) {
                    if (inputString.matches(mod.getCard_reg_exp())) {
                        if (mod.getCard_type().equals("amex")) {
                            //amex cards use a 4-digit cvv
                            FilterArray[0] = new InputFilter.LengthFilter(4);
                            editCVVNumber.setFilters(FilterArray);
                        } else {
                            FilterArray[0] = new InputFilter.LengthFilter(3);
                            editCVVNumber.setFilters(FilterArray);
                        }
                        cardDrawable = ContextCompat.getDrawable(getApplicationContext(), mod.getCard_image());
                        editCardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, cardDrawable, null);
                        if (mod.getCard_type() != null)
                            selected_card_type = mod.getCard_type();
                        break;
                    }
                }
                // Every change to the card number drops an applied coupon and refreshes the
                // amounts, so a coupon requested with an earlier BIN is not kept.
                resetDiscounts();
            }
        });
    }

    private void resetDiscounts() {
        pamtHelper.resetAppliedCouponFlag(false, "", "");
        setBasicInfo();
    }

    /**
     * Each entry pairs a brand name with a regular expression used through String.matches, so
     * every pattern must match the whole dash-free number. Patterns ending in \\d* accept any
     * length after the prefix, while the ones with a counted tail also require a minimum length.
     */
    private void setCardValidatorExpression() {
        CardValidationModel model = new CardValidationModel("elo",
                "^(4011|4312|4389|4514|4573|4576|5041|5066|5067|509|6362|6363|650|6516|6550)\\d*",
                R.drawable.elo_icon, true);
        listCardExpression.add(model);
        model = new CardValidationModel("visaelectron",
                "^(4026|417500|4405|4508|4844|4913|4917)\\d*",
                R.drawable.visa_electron, true);
        listCardExpression.add(model);
        model = new CardValidationModel("maestro",
                "^(5018|5020|504433|5038|6304|6031|6220|6759|676[1-3])\\d*",
                R.drawable.maestro_icon, true);
        listCardExpression.add(model);
        model = new CardValidationModel("forbrugsforeningen",
                "^(600)\\d*",
                R.drawable.elo_icon, true);
        listCardExpression.add(model);
        model = new CardValidationModel("dankort",
                "^(5019)\\d*",
                R.drawable.dankort_icon, true);
        listCardExpression.add(model);
        //visa card
        model = new CardValidationModel("visa",
                "^4[0-9]{6,}$",
                R.drawable.debit_icon, true);
        listCardExpression.add(model);

        // mastercard
        model = new CardValidationModel("mastercard",
                "^(5[1-5]|2[2-7])[0-9]{5,}$",
                R.drawable.master_card_icon, true);
        listCardExpression.add(model);
        //Amex Card
        model = new CardValidationModel("amex",
                "^3[47][0-9]{5,}$",
                R.drawable.amex_icon, true);
        //American express
        listCardExpression.add(model);
        //Diners Card
        model = new CardValidationModel("dinersclub",
                "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$",
                R.drawable.diners_club_icon, true);
        listCardExpression.add(model);

        //Rupay Card
        model = new CardValidationModel("rupay",
                "^(508[5-9]|60(6|7)[0-9]|608[0-5]|65(2|3)[0-9])\\d*",
                R.drawable.rupay_icon, true);
        listCardExpression.add(model);
        //Discover Card
        model = new CardValidationModel("discover",
                "^6(?:011|5[0-9]{2})$",
                R.drawable.discover_icon, true);
        listCardExpression.add(model);
        //unionpay Card
        model = new CardValidationModel("unionpay",
                "^(62|88)\\d*",
                R.drawable.union_pay_icon, false);
        listCardExpression.add(model);
        //JCB Card
        model = new CardValidationModel("jcb",
                "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$",
                R.drawable.jcb_icon, true);
        listCardExpression.add(model);


    }

    /**
     * Every click first checks connectivity; without it only the snackbar appears and the click is
     * otherwise ignored.
     */
    @Override
    public void onClick(View view) {
        ConnectionDetector con = new ConnectionDetector(this);

        int id = view.getId();
        if (con.isConnectingToInternet()) {
            if (id == R.id.button_pay_debit_card_opt) {
                // The pay path runs the Luhn check on the dash-free number and then all form
                // checks before building any request data.
                String card_number = editCardNumber.getText().toString();
                card_number = card_number.replaceAll("-", "");
                if (creditCardValidator(card_number) && validateAllFields()) {
                    access_key = payinfoHandler.getMerchantAccessKey();
                    paymentoption = "debitcardview";
                    card_num = card_number;
                    name_on_card = editNameOnCard.getText().toString();
                    cardType = selected_card_type;

                    //month is selected
                    int n_month = spinnerExpMonth.getSelectedItemPosition();
                    // Month position maps straight to the month number, since index 0 is "None";
                    // position 3 becomes "03".
                    String n_month_str = Integer.toString(n_month);
                    if (n_month_str.length() == 1)
                        n_month_str = "0" + n_month_str;

                    String exp_year = spinnerExpYear.getSelectedItem().toString();
                    // With a CVV the expiry is sent as MM/YYYY, for example "03/" plus the chosen
                    // year, and is_cvv_param is "off". Without one, both values are empty and the
                    // parameter is "on".
                    if (is_cvv == 1) {
                        exp_date = n_month_str + "/" + exp_year;
                        cvv = editCVVNumber.getText().toString();
                        is_cvv_param = "off";
                    } else {
                        is_cvv_param = "on";
                        exp_date = "";
                        cvv = "";
                    }
                    //userAgent and device
                    userAgent = "android";
                    device = "mobile";
                    ismobile = 1;
                    //call rsa and encrypt
                    String enc_card_num = "", enc_name_on_card = "", enc_exp_date = "", enc_cvv = "", enc_card_type = "";

                    // Each field is RSA-encrypted with the public key from StaticDataModel and
                    // then Base64-encoded without line breaks. If a key or cipher error is thrown,
                    // the fields not yet encrypted stay empty strings and are passed on as such.
                    RsaHelper rsaHelper = new RsaHelper();
                    try {
                        String public_key = StaticDataModel.public_key_for_rsa;
                        enc_card_num = Base64.encodeToString(rsaHelper.RSAEncrypt(card_num, RsaHelper.loadPublicKey(public_key)), Base64.NO_WRAP);
                        enc_name_on_card = Base64.encodeToString(rsaHelper.RSAEncrypt(name_on_card, RsaHelper.loadPublicKey(public_key)), Base64.NO_WRAP);
                        enc_card_type = Base64.encodeToString(rsaHelper.RSAEncrypt(cardType, RsaHelper.loadPublicKey(public_key)), Base64.NO_WRAP);
                        enc_exp_date = Base64.encodeToString(rsaHelper.RSAEncrypt(exp_date, RsaHelper.loadPublicKey(public_key)), Base64.NO_WRAP);
                        enc_cvv = Base64.encodeToString(rsaHelper.RSAEncrypt(cvv, RsaHelper.loadPublicKey(public_key)), Base64.NO_WRAP);
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // processPayment runs only if no payment was started since the last onResume
                    // or failed validation.
                    if (open_payment_option) {
                        open_payment_option = false;
                        //call pwe payment processor activity; the card type is sent unencrypted
                        processPayment(access_key, paymentoption, bankname, enc_card_num, enc_name_on_card, cardType, enc_exp_date, selectedCouponIdList, otherbankname, enc_cvv, userAgent, device, ismobile, is_cvv_param);
                    }

                } else {
                    // Re-arms the pay path and marks the card field only when the Luhn check
                    // itself failed; other field errors were already set by validateAllFields.
                    open_payment_option = true;
                    if (!creditCardValidator(card_number))
                        editCardNumber.setError("Invalid Card Number");
                }
            }
            // With reasons enabled, cancel first shows the reason panel, and that panel's abort
            // button then opens the same confirmation dialog.
            if (id == R.id.button_cancel_trxn_debit) {
                if (cancel_rsn_en_flag == 1) {
                    doContinueTransaction(false);
                } else {
                    // show dialog
                    showUserCancelDialog();
                }
            }
            if (id == R.id.btn_continue_txn) {
                if (cancel_rsn_en_flag == 1) {
                    doContinueTransaction(true);
                }
            }
            if (id == R.id.btn_abort_txn) {
                showUserCancelDialog();
            }

            //for coupon
            if (id == R.id.btn_show_apply_coupon_layout || id == R.id.text_applied_discount_code) {
                // Both the coupon button and the applied-code label open the coupon popup.
                openBottomSheetApplyCoupon();
            }
            // Clears the coupon from the main screen without opening the popup.
            if (id == R.id.btn_reset_applied_discount_code) {
                pamtHelper.resetAppliedCouponFlag(false, "", "");
                setBasicInfo();
            }
        } else {
            showNoInternetSnack();
        }

    }

    /**
     * Asks for confirmation. On Ok the cancellation reason is validated and, if valid, the cancel
     * request is sent with status 1. The dialog closes either way, so an invalid reason leaves the
     * user on this screen with its error shown.
     */
    private void showUserCancelDialog() {
        AlertDialog.Builder dialog_user_cancel = new AlertDialog.Builder(this,5);
        dialog_user_cancel.setCancelable(false);
        dialog_user_cancel.setMessage("Do you really want to cancel the transaction ?");
        dialog_user_cancel.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (validateCancellation()) {
                    cancelTransaction = true;
                    status_cancel = 1;
                    sendUserCancelRequest();
                }
                dialogInterface.dismiss();
            }
        });
        dialog_user_cancel.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog_user_cancel.show();
    }

    /**
     * Sends the access key, cancel status and reason to the userCancelRequest endpoint. A response
     * body is handed to handleUserCancelResponse, which ends the activity. A network failure
     * increments retry_cancel_count and opens the retry or failure dialog.
     */
    private void sendUserCancelRequest() {
        access_key = payinfoHandler.getMerchantAccessKey();
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(EndPointUrl)
                .addConverterFactory(new ToStringConverterFactory()).build();
        RetroAPI api = retrofit.create(RetroAPI.class);
        Call<String> apiCall = api.userCancelRequest(access_key, status_cancel, cancellation_reason);
        apiCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                try {
                    // A null body throws here and only shows a toast, leaving the activity open.
                    handleUserCancelResponse(response.body().toString());
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                retry_cancel_count += 1;
                // Only counts of 1 and 2 reach retryCancelRequest, since the count is reset to 0
                // once it reaches 2.
                if (retry_cancel_count <= 2)
                    retryCancelRequest();
            }
        });
    }

    /**
     * Stops the countdown first so no timeout fires while finishing, then returns the server's
     * final_response string. If the body is not JSON or lacks that key, the payment_response extra
     * is null.
     */
    private void handleUserCancelResponse(String txnData) {
        stopTimer();
        String txnResponse = null;
        try {
            JSONObject jsonObject = new JSONObject(txnData);
            txnResponse = jsonObject.getString("final_response");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("result", "user_cancelled");
        intent.putExtra("payment_response", txnResponse);
        // The caller tells outcomes apart by the "result" extra.
        setResult(RESULT_CANCELED, intent);
        finish();


    }

    /**
     * The first failure offers to resend after revalidating the reason. The second resets the
     * counter and finishes with a user_cancelled result carrying an error JSON instead of a server
     * response.
     */
    private void retryCancelRequest() {
        if (retry_cancel_count == 1) {
            AlertDialog.Builder dialog_user_cancel = new AlertDialog.Builder(this);
            dialog_user_cancel.setCancelable(false);
            dialog_user_cancel.setMessage("Please retry ");
            dialog_user_cancel.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (validateCancellation()) {
                        sendUserCancelRequest();
                    }
                    dialogInterface.dismiss();
                }
            });
            dialog_user_cancel.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            dialog_user_cancel.show();

        }
        if (retry_cancel_count == 2) {
            retry_cancel_count = 0;
            AlertDialog.Builder dialog_user_cancel = new AlertDialog.Builder(this);
            dialog_user_cancel.setCancelable(false);
            dialog_user_cancel.setTitle("Failed");
            dialog_user_cancel.setMessage("Please check your internet connection !");
            dialog_user_cancel.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    JSONObject json_obj = new JSONObject();
                    try {
                        json_obj.put("error", "This transaction is dropped because weak internet connection.");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("result", "user_cancelled");
                    intent.putExtra("payment_response", json_obj.toString());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                    dialogInterface.dismiss();
                }
            });
            dialog_user_cancel.show();
        }
    }

    /**
     * Starts the processing screen with request code 100, which onActivityResult matches. The
     * remaining minutes, seconds and progress go along so the countdown continues there. The card
     * fields arrive already encrypted, and saved_card_cvv and card_id are sent empty.
     */
    private void processPayment(String ak, String pymopt, String bn, String card_num, String cardName, String cardType, String exp_dt, ArrayList<String> selected_coupon, String bankname, String cvv, String userAgent, String device, int is_mobile, String is_cvv) {
        Intent intent = new Intent(this, PWEProcessPaymentActivity.class);
        intent.putExtra("rem_minutes", minutes);
        intent.putExtra("rem_seconds", seconds);
        intent.putExtra("current_progress", progress);
        intent.putExtra("access_key", ak);
        intent.putExtra("paymentoption", pymopt);
        intent.putExtra("bankname", bn);
        intent.putExtra("card_num", card_num);
        intent.putExtra("name_on_card", cardName);
        intent.putExtra("cardType", cardType);
        intent.putExtra("exp_date", exp_dt);
        intent.putExtra("selected_coupon", selected_coupon);
        intent.putExtra("otherbankname", bankname);
        intent.putExtra("cvv", cvv);
        intent.putExtra("userAgent", userAgent);
        intent.putExtra("device", device);
        intent.putExtra("ismobile", is_mobile);
        intent.putExtra("iscvv", is_cvv);
        intent.putExtra("flag_save_card", save_card_flag);
        intent.putExtra("saved_card_cvv", "");
        intent.putExtra("card_id", "");
        //for discount
        intent.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);

        startActivityForResult(intent, 100);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    // Checks the validity of the credit card
    protected boolean creditCardValidator(String number) {

        // Luhn check: every second digit from the right is doubled, a doubled value above 9
        // becomes its digit sum (n % 10 + 1 equals that sum for 10 to 18), and the total must be
        // divisible by 10. For "59", 5 doubles to 10 and becomes 1, and 1 + 9 = 10 passes; "58"
        // gives 9 and fails. Any non-digit makes parseInt throw, which returns false, while an
        // empty string sums to 0 and returns true.
        try {
            int sum = 0 ;
            int length = number.length();
            int[] digits = new int[length];

            for(int i= 0; i<number.length();i++){
                digits[i] = Integer.parseInt(number.substring(i,i+1));
            }
            for (int i = length - 2; i >= 0; i -= 2) {
                int current_n = digits[i];
                current_n *= 2;
                if (current_n > 9)
                    current_n = current_n % 10 + 1;
                digits[i] = current_n;
            }
            for(int i = 0;i< length;i++){
                sum += digits[i];
            }
            if (sum % 10 == 0)
                return true;
            else
                return false;
        } catch(Throwable e){
            return false;
        }
    }

    /*
            Validates all the fields before calling the API
         */
    public boolean validateAllFields() {
        // Runs every check without stopping at the first failure, so all field errors show at
        // once; the CVV and expiry checks are skipped when the user has no CVV.
        boolean result = true;
        //card expressions
        if (is_cvv == 0) {
        } else {
            Pattern allDigits = Pattern.compile("[0-9]+");
            Matcher allDigitsMatcher = allDigits.matcher(editCVVNumber.getText().toString());
            // find accepts any run of digits; the emptiness and three-character minimum checks
            // follow and can override this result.
            if (allDigitsMatcher.find()) {
                result = true;
            } else {
                editCVVNumber.setError("Enter valid cvv number !");
                result = false;
            }
            if (editCVVNumber.getText().toString().isEmpty()) {
                result = false;
                editCVVNumber.setError("Enter CVV Number");
            } else if (!(editCVVNumber.getText().toString().length() >= 3)) {
                result = false;
                editCVVNumber.setError("Invalid CVV Number");
            }
            //expiry date
            int nomth = spinnerExpMonth.getSelectedItemPosition();
            String yr = spinnerExpYear.getSelectedItem().toString();
            if (yr.equals("None") || nomth <= 0) {
                Toast.makeText(this, "Please select Expiry Date", Toast.LENGTH_LONG).show();
                result = false;
            } else {
                // A date fails only when the month is earlier than the current month and the year
                // is not later than the current year. For example, with current month 5, month 3
                // of this year is rejected and month 5 passes.
                int nyear = Integer.parseInt(yr);
                //check whether its past,future or present
                if (nomth < currentMonth && nyear <= currentYear) {
                    Toast.makeText(this, "Your card has been expired", Toast.LENGTH_LONG).show();
                    result = false;
                }
            }
        }
        if ((editNameOnCard.getText().toString().isEmpty())) {
            result = false;
            editNameOnCard.setError("Enter Name");
        }
        if (editCardNumber.getText().toString().isEmpty()) {
            editCardNumber.setError("Enter Card Number");
            result = false;
        }

        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the processing screen's request code is handled, and both timers are cancelled
        // first. For invalid_input_data, the time returned by that screen is restored and new
        // Timer objects are created, because cancelled ones cannot be scheduled again; if no time
        // is left, the timeout path runs instead. Any other result is forwarded to this activity's
        // caller unchanged.
        if (requestCode == 100) {
            try{
                stopTimer();
                timerSession.cancel();
                progressTimer.cancel();
                String txnResponse = data.getStringExtra("result");
                if (txnResponse.equals("invalid_input_data")) {
                    minutes = data.getIntExtra("rem_minutes", 0);
                    seconds = data.getIntExtra("rem_seconds", 0);
                    progress = data.getIntExtra("rem_progress", 0);
                    do_continue_same_trxn = 1;
                    //call scheduler again
                    if (minutes > 0 || seconds > 0) {
                        // stopTimer cleared this flag above, so it has to be restored for the
                        // countdown to update the menu and detect timeout.
                        remaining_time_update_flag = 1;
                        timerSession = new Timer();
                        progressTimer = new Timer();
                        doTimerTask();

                    } else {
                        // Called directly, so the timeout path runs even though stopTimer turned
                        // off the tick updates.
                        updateRemainingTime(true);
                    }

                } else {
                    //finish the activity
                    setResult(resultCode, data);
                    finish();
                }
            }catch(Exception e){
            }
        }
    }

    @Override
    public void onBackPressed() {
        // setCancelResult records the result before the default back handling runs.
        setCancelResult();
        super.onBackPressed();

    }

    /**
     * Snapshots the time through stopTimer and returns it with back_pressed so the caller can
     * resume the same session; result code 0 equals RESULT_CANCELED.
     */
    private void setCancelResult() {
        stopTimer();
        Intent intent = new Intent();
        intent.putExtra("result", "back_pressed");
        intent.putExtra("rem_minutes", minutes_to_back);
        intent.putExtra("rem_seconds", seconds_to_back);
        intent.putExtra("rem_progress", progress_to_back);
        intent.putExtra("continue_same_txn", do_continue_same_trxn);
        setResult(0, intent);
        finish();
    }

    /**
     * Finishes with txn_session_timeout and an error JSON; stopTimer keeps the countdown from
     * reaching the timeout path again.
     */
    public void setTimoutResult() {
        stopTimer();
        JSONObject json_obj = new JSONObject();
        try {
            json_obj.put("error", "Transaction timeout.");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("result", "txn_session_timeout");
        //set payment response
        intent.putExtra("payment_response", json_obj.toString());
        setResult(0, intent);
        finish();
    }


    @Override
    protected void onStart() {
        // Registers this instance as the top payment activity in shared statics for code outside
        // this class.
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 2;
        StaticDataModel.topActivityDC = this;
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Returning from the processing screen or from the background re-arms the pay button. If
        // the session expired while paused, updateRemainingTime has left the expired flag set, and
        // it is acted on here.
        open_payment_option = true;
        TxnTimeoutHandler txnHndler = new TxnTimeoutHandler(this);
        txnHndler.setIsMinimize(false);
        if (txnHndler.IsTxnSessionExpire()) {
            setTimoutResult();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Marks the app minimized so showSessionTimeOut defers finishing until onResume.
        TxnTimeoutHandler txnHndler = new TxnTimeoutHandler(this);
        txnHndler.setIsMinimize(true);
        super.onPause();
    }

    private void showNoInternetSnack() {
        // Anchored to the root layout; both callback methods do nothing.
        Snackbar mSnack = Snackbar.make(linearLayoutRoot, "No Internet Connection !", Snackbar.LENGTH_LONG);
        mSnack.setActionTextColor(Color.WHITE);
        mSnack.show();
        mSnack.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
            }

            @Override
            public void onShown(Snackbar sb) {
            }
        });
    }


    /**
     * Writes the shared static flag that gates the countdown in doTimerTask.
     */
    public void updateSessionStartFlag(boolean flag) {
        if (flag)
            StaticDataModel.txnSessionStartFlag = 1;
        else
            StaticDataModel.txnSessionStartFlag = 0;
    }

    /**
     * Finishes with a timeout only while in the foreground. When minimized, the expired flag
     * written by updateRemainingTime makes onResume do it later.
     */
    public void showSessionTimeOut() {
        TxnTimeoutHandler timeoutHandler = new TxnTimeoutHandler(this);
        if (!timeoutHandler.IsMinimize()) {
            updateSessionStartFlag(false);
            setTimoutResult();
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels both timers and drops queued handler posts so no tick touches views after
        // destruction.
        timerSession.cancel();
        progressTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        progresshandler.removeCallbacksAndMessages(null);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so a failure here is ignored.
        try {
            if (broadcastReceiver != null)
                unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    private void NoInternetAnimation() {
        // Restarts the no-internet label animation; it runs once from onCreate, after the label is
        // looked up.
        Animation animation = AnimationUtils.loadAnimation(PWEDebitCardActivity.this, R.anim.no_internet);
        animation.reset();
        tv_internet_label.clearAnimation();
        tv_internet_label.startAnimation(animation);
    }
}
