/*
 * Runs a permission request in a screen of its own. startActivityForResult packs the permission
 * names into an extra and launches it. onCreate either finishes at once or calls
 * requestPermissions. onRequestPermissionsResult then turns the answer into a result code for the
 * caller.
 */
package com.galrinix.milgrasp.SuperAdmin.ImageUpload;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * Asks the user for runtime permissions (extra "permissions") and returns RESULT_OK to the screen
 * that started it when all are granted, RESULT_CANCELED otherwise.
 */
public class PermissionsActivity extends AppCompatActivity {

    private static final String EXTRA_PERMISSIONS = "permissions";
    /**
     * Request code used only with requestPermissions; it is separate from the caller's
     * requestCode, which only routes the final result back.
     */
    private static final int REQUEST = 0;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing extra, or permissions that are all already held, finishes with RESULT_OK
        // without showing any dialog.
        if (permissions == null || !PermissionsChecker.lacksPermissions(this, permissions)) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts false for an empty result array, as happens when the request is interrupted, so
        // that case counts as refused; otherwise a single denial makes the whole result
        // RESULT_CANCELED.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        setResult(granted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
