/*
 * Shows the edit-profile screen by inflating its layout when the activity is created; it holds no
 * state and handles no input of its own.
 */
package com.galrinix.milgrasp.SuperAdmin.SuperAdminProfile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

public class SuperAdminEditProfile extends AppCompatActivity {
    /**
     * onCreate
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.super_admin_edit_profile);
    }
}
