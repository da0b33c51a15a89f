/*
 * Shows the add-purchase-quotation layout and keeps the activity as its own Context.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Quotation;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

public class Purchase_quotation_add extends AppCompatActivity {

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_inventory_add_purchase_quatation);

        // Assigned after setContentView, so code earlier in onCreate would see context as null.
        context = Purchase_quotation_add.this;
    }
}
