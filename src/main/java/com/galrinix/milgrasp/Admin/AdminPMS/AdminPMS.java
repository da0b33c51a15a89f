/*
 * Shows an activity for the PMS admin screen by inflating the admin_pms layout; the class has no
 * other behaviour.
 */
package com.galrinix.milgrasp.Admin.AdminPMS;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

public class AdminPMS extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_pms);
    }
}
