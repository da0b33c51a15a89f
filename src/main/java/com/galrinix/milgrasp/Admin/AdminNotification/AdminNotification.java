/*
 * Displays the admin_notification layout on creation and adds no other behavior or state.
 */
package com.galrinix.milgrasp.Admin.AdminNotification;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

public class AdminNotification extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_notification);
    }
}
