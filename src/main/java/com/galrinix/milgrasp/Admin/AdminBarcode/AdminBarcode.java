/*
 * Activity screen that inflates the admin_barcode layout, binds a scan button and two text views
 * for a name and an address, registers a click listener on the button, and overrides
 * onActivityResult for results returned to it.
 */
package com.galrinix.milgrasp.Admin.AdminBarcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

public class AdminBarcode extends AppCompatActivity {

    private Button buttonScan;
    private TextView textViewName, textViewAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_barcode);


        // The lookups come after setContentView because findViewById searches the layout inflated
        // there.
        buttonScan=findViewById(R.id.buttonScan);
        textViewName= findViewById(R.id.textViewName);
        textViewAddress= findViewById(R.id.textViewAddress);
        buttonScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
