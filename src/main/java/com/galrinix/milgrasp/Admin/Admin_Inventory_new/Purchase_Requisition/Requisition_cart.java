/*
 * Only calls setContentView with activity_inventory_requisition_cart: it reads no extras, sets up
 * no toolbar and loads no data, so the screen shows what the layout holds.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Requisition;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

/**
 * Screen of the requisition's cart (the cart icon of Add_Purchase_Requisition); like Purchase_quotation_add it only shows its layout (the package has no
 * backend).
 */
public class Requisition_cart extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_requisition_cart);
    }
}
