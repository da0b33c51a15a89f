/*
 * Reads a UPI address, checks its shape on the device and sends it to the payment page through the
 * inherited pay(). The address travels in the bankname slot. The screen registers itself as the
 * shared UPI activity while started.
 */
package com.mellalix.payment.kit;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import datamodels.StaticDataModel;

/** Pay by UPI: the payer's virtual payment address (name@bank), then the gateway's payment page. */
public class PWEUpiActivity extends PWEDirectPayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pweupi);
        final EditText vpa = findViewById(R.id.edit_upi_vpa);
        findViewById(R.id.button_pay_upi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so spaces around the address don't fail the check.
                String address = vpa.getText().toString().trim();
                // Requires one or more word characters, dots or hyphens on each side of a single
                // @: "name@bank" passes, while "name@" and "a@b@c" fail.
                if (!address.matches("[\\w.\\-]+@[\\w.\\-]+")) {
                    vpa.setError("Enter a valid UPI id, e.g. name@bank");
                    return;
                }
                // The address goes as the bankname argument, so pay() sends it under the
                // "bankname" extra.
                pay(StaticDataModel.PAYOPT_UPI_CODE, address, "", "");
            }
        });
    }

    @Override
    protected void onStart() {
        StaticDataModel.topActivityUPI = this;
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        if (StaticDataModel.topActivityUPI == this) StaticDataModel.topActivityUPI = null;
        super.onDestroy();
    }
}
