/*
 * Sets up the admin QR-scan screen. onCreate inflates admin_qrscannar, looks up the scan button
 * and the name and address text views, and attaches a click listener to the button.
 */
package com.galrinix.milgrasp.Admin.AdminQRScannar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

public class AdminQRScannar extends AppCompatActivity {
    private TextView textViewName, textViewAddress;
    private Button buttonScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_qrscannar);

        // The casts require these ids in admin_qrscannar to be a Button and two TextViews. A
        // different view type throws ClassCastException when the activity starts.
        buttonScan = (Button)findViewById(R.id.buttonScan);
        textViewName = (TextView)findViewById(R.id.textViewName);
        textViewAddress = (TextView)findViewById(R.id.textViewAddress);

        buttonScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

}
