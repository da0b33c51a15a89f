/*
 * Carries one payment session through the short payment screens. onCreate copies the remaining
 * time, progress and selected coupon ids from the launching intent. pay() forwards them, with the
 * subclass's payment option and details, to PWEProcessPaymentActivity under request code 100.
 * onActivityResult then either keeps the screen open with updated time or passes the result up and
 * finishes. Subclasses must call super.onCreate before pay() can be used, since it fills these
 * fields.
 */
package com.mellalix.payment.kit;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import PWESharedPreferences.MerchentPaymentInfoHandler;

/**
 * Base of the short payment screens (UPI, Ola Money, saved cards): they take the session time and
 * coupons from the payment options, send one payment to the gateway's payment page and hand its
 * result back; "invalid_input_data" keeps the screen open to correct the input.
 */
abstract class PWEDirectPayActivity extends AppCompatActivity {
    /**
     * Each defaults to 0 when its extra is missing, and is refreshed only by an invalid-input
     * result.
     */
    protected int minutes, seconds, progress;
    protected ArrayList<String> selectedCouponIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        minutes = intent.getIntExtra("rem_minutes", 0);
        seconds = intent.getIntExtra("rem_seconds", 0);
        progress = intent.getIntExtra("current_progress", 0);
        // Null when the extra is absent; pay() passes it on as it is.
        selectedCouponIdList = intent.getStringArrayListExtra("selectedCouponIdList");
    }

    /** These screens show no countdown of their own; the session time goes on to the payment page. */
    public void stopTimer() {
    }

    /**
     * An option that doesn't use a detail gets an empty string for it; the Ola screen passes all
     * three empty.
     */
    protected void pay(String paymentoption, String bankname, String cardId, String savedCardCvv) {
        Intent pay = new Intent(this, PWEProcessPaymentActivity.class);
        pay.putExtra("rem_minutes", minutes);
        pay.putExtra("rem_seconds", seconds);
        pay.putExtra("current_progress", progress);
        // The merchant access key is read again on every call rather than kept in a field.
        pay.putExtra("access_key", new MerchentPaymentInfoHandler(this).getMerchantAccessKey());
        pay.putExtra("paymentoption", paymentoption);
        pay.putExtra("bankname", bankname);
        pay.putExtra("card_id", cardId);
        pay.putExtra("saved_card_cvv", savedCardCvv);
        pay.putExtra("userAgent", "android");
        pay.putExtra("device", "mobile");
        pay.putExtra("ismobile", 1);
        pay.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
        // onActivityResult checks for request code 100, so the two must change together.
        startActivityForResult(pay, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or results with no data, are ignored and leave this screen
        // open.
        if (requestCode != 100 || data == null) return;
        if ("invalid_input_data".equals(data.getStringExtra("result"))) {
            // Each value keeps its current one when the result omits it, so the next pay() sends
            // the time left on return.
            minutes = data.getIntExtra("rem_minutes", minutes);
            seconds = data.getIntExtra("rem_seconds", seconds);
            progress = data.getIntExtra("rem_progress", progress);
            return;
        }
        // Any other result goes to the caller with its code and data unchanged, and this screen
        // closes.
        setResult(resultCode, data);
        finish();
    }
}
