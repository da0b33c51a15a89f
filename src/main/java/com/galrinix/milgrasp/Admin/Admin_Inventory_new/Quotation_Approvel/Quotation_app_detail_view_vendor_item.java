/*
 * Only sets activity_inventory_quotation_vendor_item as its content: no extras are read and no
 * data is loaded, so the screen shows what the layout itself holds.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new.Quotation_Approvel;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

/**
 * Screen of a vendor's quoted items (a vendor row of a quotation); like Purchase_quotation_add it only shows its layout (the package has no
 * backend).
 */
public class Quotation_app_detail_view_vendor_item extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_quotation_vendor_item);
    }
}
