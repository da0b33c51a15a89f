/*
 * Reuses the whole security screen and changes only the intent extra it starts with.
 */
package com.galrinix.milgrasp.Admin.AdminMyVisitors;

import android.os.Bundle;

import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurity;

/**
 * The visitors who came to meet the user, as the visitor widget opens them: the security screen on
 * its "My Visitors" tab (whose list asks its host, the security screen, to reload it).
 */
public class AdminMyVisitors extends AdminSecurity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the extra is already on the intent when AdminSecurity's
        // onCreate runs.
        getIntent().putExtra("signature", 1);
        super.onCreate(savedInstanceState);
    }
}
