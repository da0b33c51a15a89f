/*
 * Shows the gateway's error title and description. On OK or back, it reports to the
 * payment-processing screen through that screen's static reference and then finishes. The
 * "is_invalid_input_details" flag chooses the path: 1 returns to the payment options, and any
 * other value sets an error result that carries "false_response".
 */
package com.mellalix.payment.kit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import datamodels.StaticDataModel;

/**
 * The gateway refused the payment details (extras "error", "error_desc", "is_invalid_input_details").
 * OK goes back: to the payment options to correct invalid details, otherwise out of the payment
 * with the gateway's response.
 */
public class PWEErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pweerror);
        ((TextView) findViewById(R.id.text_error_title)).setText(getIntent().getStringExtra("error"));
        ((TextView) findViewById(R.id.text_error_description)).setText(getIntent().getStringExtra("error_desc"));
        findViewById(R.id.button_error_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    private void close() {
        // Defaults to 0 when the extra is absent, which takes the error-result path.
        int invalidInput = getIntent().getIntExtra("is_invalid_input_details", 0);
        // If the processing screen is already gone, nothing is reported and this screen just
        // closes.
        if (StaticDataModel.topActivityProcPay != null) {
            if (invalidInput == 1) {
                StaticDataModel.topActivityProcPay.backToPaymentOptions();
            } else {
                // The flag itself is passed along, for example 0 when it was missing.
                StaticDataModel.topActivityProcPay.setErrorResult(0, getIntent().getStringExtra("false_response"), invalidInput);
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does the same as OK, so the processing screen is told before this screen closes
        // either way.
        close();
    }
}
