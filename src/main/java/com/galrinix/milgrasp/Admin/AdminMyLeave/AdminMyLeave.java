/*
 * Reuses the staff search leave screen for one member. Any extra the caller left out is filled
 * with the signed-in user's value before the parent reads the intent.
 */
package com.galrinix.milgrasp.Admin.AdminMyLeave;

import android.content.Intent;
import android.os.Bundle;

import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchLeave;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

/**
 * A staff member's leaves, opened by the staff search grid's leave tile with the member's
 * "barcode": the staff search's leave screen (counts, pie, the member's leaves), whose other
 * extras (branch, academic year, user name and type) are the signed-in user's when not given.
 */
public class AdminMyLeave extends DashboardSearchLeave {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UserDataSQLite user = new UserDataSQLite(this);
        Intent intent = getIntent();
        // Each extra is added only when absent, so values sent by the caller win. Without a
        // barcode, the screen shows the signed-in user's own leaves.
        if (!intent.hasExtra("barcode")) intent.putExtra("barcode", user.getBarcode());
        if (!intent.hasExtra("branch")) intent.putExtra("branch", user.getBranch());
        if (!intent.hasExtra("academicyear")) intent.putExtra("academicyear", user.getAcademicyear());
        if (!intent.hasExtra("username")) intent.putExtra("username", user.getUsername());
        if (!intent.hasExtra("usertype")) intent.putExtra("usertype", user.getUsertype());
        // super.onCreate runs after the extras are filled, so anything the parent reads from the
        // intent during creation already sees them.
        super.onCreate(savedInstanceState);
    }
}
