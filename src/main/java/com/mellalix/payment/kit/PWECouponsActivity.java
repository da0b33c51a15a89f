/*
 * Runs the first step of the payment kit. It validates the launching intent's extras, posts them
 * with a SHA-512 hash to the gateway's initiate endpoint, and stores the session reply in
 * MerchentPaymentInfoHandler and static StaticDataModel fields. When coupons are offered, the
 * payer ticks them and presses proceed; otherwise the flow goes straight to
 * PWEPaymentOptionActivity. A session clock starts when the reply arrives, and its remaining time
 * is handed to the options screen. That screen's result is passed unchanged to this activity's
 * caller, while any failure before it finishes with RESULT_CANCELED and an error JSON.
 */
package com.mellalix.payment.kit;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import PWESharedPreferences.MerchentPaymentInfoHandler;
import PWESharedPreferences.PWEBankCodeHandler;
import PWESharedPreferences.TxnTimeoutHandler;
import adapters.CouponsAdapter;
import clientRequestsApi.RetroAPI;
import datamodels.CouponDataModel;
import datamodels.StaticDataModel;
import helper.ToStringConverterFactory;
import listeners.selectedCouponListener;
import receivers.ConnectivityReceiver;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Entry of the payment kit (started for a result by the host app's fee payment). It checks the
 * merchant's transaction fields, starts the payment session at the gateway (the session's access
 * key, merchant, enabled payment options, banks, cancellation reasons, coupons), lets the payer pick
 * coupons worth up to the allowed amount, then opens the payment options. The final result
 * ("result": StaticDataModel.TXN_* code, "payment_response": JSON) comes back to the caller.
 */
public class PWECouponsActivity extends AppCompatActivity {

    /**
     * Session length in milliseconds; for example, a 10-minute setting gives 600000.
     */
    private static final long SESSION_MILLIS = StaticDataModel.TXN_SESSION_DEFINED_MINUTES * 60 * 1000;

    private final ArrayList<CouponDataModel> coupons = new ArrayList<>();
    /**
     * Ids of the coupons currently ticked, in the order they were picked; this list is sent to the
     * options screen.
     */
    private final ArrayList<String> selectedCouponIdList = new ArrayList<>();
    private MerchentPaymentInfoHandler paymentInfoHandler;
    private ConnectivityReceiver connectivityReceiver;
    private ProgressBar progressBar;
    private TextView textMessage;
    private RecyclerView recyclerCoupons;
    private Button buttonProceed;
    /**
     * Saved-card data from the session reply; it stays "" until the reply arrives or when the
     * reply carries none.
     */
    private String savedCards = "";
    private long sessionStart;
    /**
     * -1 means the clock is running. A value of 0 or more is the frozen remaining time recorded by
     * stopTimer.
     */
    private long stoppedRemaining = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwecoupons);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Pay with mellalix");
        progressBar = findViewById(R.id.progress_initiate_payment);
        textMessage = findViewById(R.id.text_coupons_message);
        recyclerCoupons = findViewById(R.id.rv_coupons);
        recyclerCoupons.setLayoutManager(new LinearLayoutManager(this));
        buttonProceed = findViewById(R.id.button_proceed_to_pay);
        // Hidden until startSession shows the coupons, so the payer cannot proceed before a
        // session exists.
        buttonProceed.setVisibility(View.GONE);
        buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPaymentOptions();
            }
        });

        connectivityReceiver = new ConnectivityReceiver();
        // Registered here and unregistered in onDestroy, and the two calls must stay paired.
        // Without the unregister the receiver leaks; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        paymentInfoHandler = new MerchentPaymentInfoHandler(this);
        // Runs before any value of this payment is stored, so clear() comes ahead of every setter
        // called in initiatePayment and startSession.
        paymentInfoHandler.clear();
        new TxnTimeoutHandler(this).setIsTxnSessionExpire(false);
        // If the fields are invalid, this call finishes the activity from inside.
        initiatePayment(getIntent());
    }

    private static String extra(Intent intent, String name) {
        String value = intent.getStringExtra(name);
        // Missing extras become "" and present ones are trimmed, so a blank field counts as empty
        // in the checks below.
        return value == null ? "" : value.trim();
    }

    /** Checks the merchant's fields and asks the gateway for a payment session. */
    private void initiatePayment(Intent intent) {
        String key = extra(intent, "trxn_key"), txnId = extra(intent, "trxn_id"), amount = extra(intent, "trxn_amount");
        // extra() is called twice here. StaticDataModel.PAY_MODE is used only when pay_mode is
        // missing or blank.
        String mode = extra(intent, "pay_mode").isEmpty() ? StaticDataModel.PAY_MODE : extra(intent, "pay_mode");
        float payAmount;
        try {
            // An amount that does not parse counts as 0 and fails the check below. For example,
            // "100.50" passes, while "abc" or "-5" fails.
            payAmount = Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            payAmount = 0;
        }
        // All six fields must be non-blank and the amount must be positive. If any check fails,
        // the activity finishes at once with TXN_INVALID_INPUT_DATA_CODE, before any network call.
        if (key.isEmpty() || txnId.isEmpty() || payAmount <= 0 || extra(intent, "trxn_firstname").isEmpty()
                || extra(intent, "trxn_email_id").isEmpty() || extra(intent, "trxn_phone").isEmpty()) {
            finishWith(StaticDataModel.TXN_INVALID_INPUT_DATA_CODE, "Invalid payment details: key, transaction id, amount, name, email and phone are required.");
            return;
        }
        paymentInfoHandler.setString("payment_mode", mode);
        paymentInfoHandler.setString("txnid", txnId);
        paymentInfoHandler.setPayAmount(payAmount);
        // A static field, so the phone number stays available to other code for the life of the
        // process.
        StaticDataModel.CUSTOMER_PHONE = extra(intent, "trxn_phone");

        // LinkedHashMap keeps insertion order, so the form fields are sent in the order they are
        // put.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("key", key);
        fields.put("txnid", txnId);
        fields.put("amount", amount);
        fields.put("productinfo", extra(intent, "trxn_prod_info"));
        fields.put("firstname", extra(intent, "trxn_firstname"));
        fields.put("email", extra(intent, "trxn_email_id"));
        fields.put("phone", extra(intent, "trxn_phone"));
        // udf1 to udf5 are always sent, as "" when the caller gave none, and all of them take part
        // in the hash.
        for (int i = 1; i <= 5; i++) fields.put("udf" + i, extra(intent, "trxn_udf" + i));
        StringBuilder hashOf = new StringBuilder();
        // The hash covers these eleven values joined by "|", with the salt last:
        // key|txnid|amount|…|udf5|salt. Phone and the address fields are sent but not hashed, so
        // changing this list changes the hash that is sent. The amount is hashed as its trimmed
        // text, so "100" and "100.00" give different hashes.
        for (String name : new String[] {"key", "txnid", "amount", "productinfo", "firstname", "email", "udf1", "udf2", "udf3", "udf4", "udf5"}) {
            hashOf.append(fields.get(name)).append('|');
        }
        // The salt is used only as hash input and is never put into fields.
        hashOf.append(extra(intent, "trxn_salt"));
        fields.put("address1", extra(intent, "trxn_address1"));
        fields.put("address2", extra(intent, "trxn_address2"));
        fields.put("city", extra(intent, "trxn_city"));
        fields.put("state", extra(intent, "trxn_state"));
        fields.put("country", extra(intent, "trxn_country"));
        fields.put("zipcode", extra(intent, "trxn_zipcode"));
        fields.put("unique_id", extra(intent, "unique_id"));
        // The hash is added last, once every value it depends on has been built.
        fields.put("hash", sha512(hashOf.toString()));

        progressBar.setVisibility(View.VISIBLE);
        // A mode of "test" picks the test base URL, and any other value picks REST_BASE_URL. The
        // base ends in "/", which Retrofit requires of a base URL.
        String base = (mode.equals("test") ? StaticDataModel.REST_BASE_URL_TEST : StaticDataModel.REST_BASE_URL) + "/webservice/";
        // the reply updates this screen: it is handed to the main thread
        RetroAPI api = new Retrofit.Builder().baseUrl(base).addConverterFactory(new ToStringConverterFactory())
                .callbackExecutor(ContextCompat.getMainExecutor(this)).build().create(RetroAPI.class);
        api.initiatePayment(fields).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // A null body, as on a non-2xx reply, makes this constructor throw, and the
                    // catch below turns that into a server-error result.
                    JSONObject reply = new JSONObject(response.body());
                    // Any status other than 1, including a missing one (optInt gives 0), ends the
                    // flow with TXN_ERROR_TXN_NOT_ALLOWED_CODE.
                    if (reply.optInt("status") != 1) {
                        finishWith(StaticDataModel.TXN_ERROR_TXN_NOT_ALLOWED_CODE, reply.optString("error_desc", "Transaction not allowed"));
                        return;
                    }
                    startSession(reply.getJSONObject("data"));
                } catch (JSONException | RuntimeException e) {
                    // RuntimeException is caught as well, so a null body or a missing required
                    // field ends with a result instead of crashing the screen.
                    finishWith(StaticDataModel.TXN_ERROR_SERVER_ERROR_CODE, "Unexpected reply from the payment gateway");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Covers a network failure or a request that could not be made; no retry is
                // attempted.
                finishWith(StaticDataModel.TXN_ERROR_SERVER_ERROR_CODE, "Payment gateway not reached");
            }
        });
    }

    /**
     * Copies the session reply into the stores the later steps read, then either shows the coupons
     * or goes straight on. Only access_key is required: getString throws JSONException when it is
     * missing, which fails the whole reply. Every other field falls back to 0, "" or an empty JSON
     * text.
     */
    private void startSession(JSONObject data) throws JSONException {
        paymentInfoHandler.setString("access_key", data.getString("access_key"));
        paymentInfoHandler.setString("merchant_name", data.optString("merchant_name"));
        JSONObject options = data.optJSONObject("payment_options");
        // When payment_options is absent, none of the option flags is written here.
        if (options != null) {
            for (String option : new String[] {StaticDataModel.PAYOPT_DEBITCARD_CODE, StaticDataModel.PAYOPT_CREDITCARD_CODE,
                    StaticDataModel.PAYOPT_NETBANK_CODE, StaticDataModel.PAYOPT_WALLET_CODE, StaticDataModel.PAYOPT_DEBIT_ATM_CODE,
                    StaticDataModel.PAYOPT_SAVED_CARD_CODE, StaticDataModel.PAYOPT_UPI_CODE, StaticDataModel.EMI_CODE,
                    StaticDataModel.OLA_MONEY_CODE}) {
                // optInt gives 0 for a missing option, so an option the gateway leaves out is
                // stored as 0.
                paymentInfoHandler.setInt(option, options.optInt(option));
            }
        }
        paymentInfoHandler.setInt("is_cancel_reason_enabled", data.optInt("is_cancel_reason_enabled"));
        JSONArray reasons = data.optJSONArray("cancel_reasons");
        paymentInfoHandler.setString("cancel_reasons", reasons == null ? "" : reasons.toString());
        paymentInfoHandler.setInt("customer_surcharge", data.optInt("customer_surcharge"));
        JSONObject surcharge = data.optJSONObject("surcharge_details");
        paymentInfoHandler.setString("surcharge_details", surcharge == null ? "{}" : surcharge.toString());
        paymentInfoHandler.setInt("discount_coupon_enabled", data.optInt("discount_coupon_enabled"));
        paymentInfoHandler.setCouponAllowedWorthLong(data.optLong("coupon_allowed_worth"));
        // The selected worth starts at 0, and the coupon listener below raises or lowers it as
        // coupons are ticked and unticked.
        paymentInfoHandler.setCouponSelectedWorthLong(0);
        JSONArray banks = data.optJSONArray("bank_codes");
        new PWEBankCodeHandler(this).setBankCodeString(banks == null ? "[]" : banks.toString());
        savedCards = data.optString("saved_cards", "");
        // A static field, so it outlives this activity; it holds "" when the reply carries no key.
        StaticDataModel.public_key_for_rsa = data.optString("public_key", "");

        JSONArray offered = data.optJSONArray("coupons");
        coupons.clear();
        // A null array means no coupons. A coupon without "id" makes getString throw
        // JSONException, which fails the whole session.
        for (int i = 0; offered != null && i < offered.length(); i++) {
            JSONObject c = offered.getJSONObject(i);
            coupons.add(new CouponDataModel(c.getString("id"), c.optString("brand"), c.optString("title"),
                    c.optString("description"), c.optString("expiry"), c.optString("image"), c.optInt("price")));
        }
        // The clock starts only once the gateway has replied, so time spent on the network before
        // that is not counted. elapsedRealtime keeps counting through sleep and through changes to
        // the wall clock.
        sessionStart = SystemClock.elapsedRealtime();
        StaticDataModel.txnSessionStartFlag = 1;
        if (coupons.isEmpty()) {
            // With no coupons offered, the coupon list is skipped and the options open at once
            // with almost the full session time.
            openPaymentOptions();
            return;
        }
        textMessage.setText("Pick coupons worth up to " + getString(R.string.rupees) + " " + paymentInfoHandler.getCouponAllowedWorthLong());
        CouponsAdapter adapter = new CouponsAdapter(coupons, this, this);
        adapter.setSelectedCouponListener(new selectedCouponListener() {
            @Override
            public void selectedCouponPrice(CouponDataModel coupon, boolean selected, int position) {
                // Keeps a running total: ticking a 50 coupon on a total of 100 gives 150, and
                // unticking it gives 100 again.
                long worth = paymentInfoHandler.getCouponSelectedWorthLong() + (selected ? coupon.coupon_price : -coupon.coupon_price);
                paymentInfoHandler.setCouponSelectedWorthLong(worth);
                // remove(Object) takes out one matching id, so ticking and unticking the same
                // coupon leaves the list as it was.
                if (selected) selectedCouponIdList.add(coupon.coupon_id);
                else selectedCouponIdList.remove(coupon.coupon_id);
            }
        });
        recyclerCoupons.setAdapter(adapter);
        buttonProceed.setVisibility(View.VISIBLE);
    }

    private long remainingMillis() {
        // While frozen, the stored value is returned unchanged, so time spent away from this
        // screen is not subtracted.
        if (stoppedRemaining >= 0) return stoppedRemaining;
        // Clamped at 0: with a 600000 ms session and 650000 ms elapsed, the result is 0, not a
        // negative number.
        return Math.max(0, SESSION_MILLIS - (SystemClock.elapsedRealtime() - sessionStart));
    }

    private void openPaymentOptions() {
        // Unfreezes first, so the time below is measured live from sessionStart; the time spent
        // while frozen then counts against the session again.
        stoppedRemaining = -1;
        long remaining = remainingMillis();
        // For example, 125000 ms gives 2 minutes and 5 seconds, and 120000 ms gives 2 and 0, which
        // the next step changes to 1 and 60.
        int minutes = (int) (remaining / 60000), seconds = (int) (remaining / 1000 % 60);
        if (seconds == 0 && minutes > 0) { // the screens count 1:60, 1:59, ... 1:00, 0:60
            seconds = 60;
            minutes--;
        }
        Intent intent = new Intent(this, PWEPaymentOptionActivity.class);
        intent.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
        intent.putExtra("rem_minutes", minutes);
        intent.putExtra("rem_seconds", seconds);
        // The share of the session already used, in percent: 150000 ms left of 600000 gives 100 -
        // 25 = 75.
        intent.putExtra("current_progress", (int) (100 - remaining * 100 / SESSION_MILLIS));
        intent.putExtra("saved_cards", savedCards);
        intent.putExtra("saved_card_flag_main", paymentInfoHandler.getIsSavedCard());
        // The options screen's result comes back to onActivityResult under PWE_REQUEST_CODE.
        startActivityForResult(intent, StaticDataModel.PWE_REQUEST_CODE);
    }

    /** Freezes the session clock while the payment is with the bank. */
    public void stopTimer() {
        // Records the remaining time now. remainingMillis returns this value until
        // openPaymentOptions resets it to -1.
        stoppedRemaining = remainingMillis();
    }

    /**
     * Every early exit goes through here. The caller gets RESULT_CANCELED, the result code under
     * "result", and {"error": message} as text under "payment_response".
     */
    private void finishWith(String result, String error) {
        JSONObject response = new JSONObject();
        try {
            response.put("error", error);
        } catch (JSONException ignored) {
            // a plain string key cannot fail
        }
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.putExtra("payment_response", response.toString());
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes fall through, and this activity stays open.
        if (requestCode == StaticDataModel.PWE_REQUEST_CODE) {
            // The session ends whatever the outcome. The options screen's result code and data,
            // including a null data intent, are passed on as they are.
            StaticDataModel.txnSessionStartFlag = 0;
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    protected void onStart() {
        // Set on every start to the running instance. onDestroy clears it only while it still
        // points here, so a newer instance's reference is kept.
        StaticDataModel.topActivityCoup = this;
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(connectivityReceiver);
        if (StaticDataModel.topActivityCoup == this) StaticDataModel.topActivityCoup = null;
        super.onDestroy();
    }

    private static String sha512(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Each byte becomes two lowercase hex digits, and negative bytes are formatted as
                // unsigned, so the 64-byte digest always gives 128 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
