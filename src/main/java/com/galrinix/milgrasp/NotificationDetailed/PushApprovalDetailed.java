/*
 * Shows the approval detail layout with an up arrow in the action bar; it loads no data and reads
 * nothing from the launching intent.
 */
package com.galrinix.milgrasp.NotificationDetailed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

public class PushApprovalDetailed extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_approval_detailed);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
