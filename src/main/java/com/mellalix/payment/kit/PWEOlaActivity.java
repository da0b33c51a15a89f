/*
 * A single-button screen: tapping pay sends an Ola Money payment through the inherited pay(), with
 * the session time and coupons set by the base onCreate. It registers itself as the shared Ola
 * activity while started.
 */
package com.mellalix.payment.kit;

import android.os.Bundle;
import android.view.View;

import datamodels.StaticDataModel;

/** Pay from an Ola Money wallet: confirm, then the gateway's payment page. */
public class PWEOlaActivity extends PWEDirectPayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pweola);
        findViewById(R.id.button_pay_ola).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ola needs no bank, card or CVV, so all three go as empty strings.
                pay(StaticDataModel.OLA_MONEY_CODE, "", "", "");
            }
        });
    }

    @Override
    protected void onStart() {
        StaticDataModel.topActivityOla = this;
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if the slot still holds this instance.
        if (StaticDataModel.topActivityOla == this) StaticDataModel.topActivityOla = null;
        super.onDestroy();
    }
}
