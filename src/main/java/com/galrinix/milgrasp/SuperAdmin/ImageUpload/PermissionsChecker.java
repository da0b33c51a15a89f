/*
 * Checks permissions either through an instance that keeps the application context or through the
 * static form with any context. Both return true at the first permission not granted, and false
 * when all are granted or none are given.
 */
package com.galrinix.milgrasp.SuperAdmin.ImageUpload;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Tells whether the app still lacks any of the given runtime permissions. */
public class PermissionsChecker {

    private final Context context;

    public PermissionsChecker(Context context) {
        // Keeps the application context so the checker does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public boolean lacksPermissions(String... permissions) {
        return lacksPermissions(context, permissions);
    }

    public static boolean lacksPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
