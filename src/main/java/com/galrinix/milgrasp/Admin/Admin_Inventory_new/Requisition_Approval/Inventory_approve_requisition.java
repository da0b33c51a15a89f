/*
 * Only calls setContentView with activity_inventory_approve_requisition; it reads no extras and
 * loads no data, so the screen shows exactly what the layout holds.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new.Requisition_Approval;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

/**
 * Screen of the approval of a requisition (its row's Approve); like Purchase_quotation_add it only shows its layout (the package has no
 * backend).
 */
public class Inventory_approve_requisition extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_approve_requisition);
    }
}
