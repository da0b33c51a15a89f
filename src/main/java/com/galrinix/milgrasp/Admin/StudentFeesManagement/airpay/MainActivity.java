/*
 * Shows a fixed message in a padded TextView built in code, with no layout resource, and reports
 * RESULT_CANCELED to whoever started the screen for a result.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement.airpay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AirPay gateway's payment screen, opened from the payment methods. The AirPay SDK is not
 * part of the app, so no payment can be taken here: the screen says so and answers unpaid
 * (RESULT_CANCELED).
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        // setPadding takes raw pixels, so the margin looks smaller on denser screens.
        message.setPadding(32, 32, 32, 32);
        message.setText("AirPay is not available: no payment was taken.");
        setContentView(message);
        // Nothing else sets a result, so the caller sees a cancelled result however this screen is
        // left.
        setResult(Activity.RESULT_CANCELED);
    }
}
