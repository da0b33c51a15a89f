/*
 * Wraps ActivityCompat and ContextCompat checks and requests, mixing static helpers with instance
 * ones reached through getInstance. The instance holds no state. Each request is tagged with one
 * of the REQUEST_ codes, so the activity's onRequestPermissionsResult can tell camera, storage and
 * SMS replies apart. Requests are asynchronous: a method that asks returns before the user
 * answers, and the answer arrives only through that callback.
 */
package com.galrinix.milgrasp.Common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galrinix.milgrasp.R;

/**
 * Run-time permissions the screens ask for: camera (photos), storage (attachments, downloads) and
 * SMS (reading the login OTP). Requests go to the activity's onRequestPermissionsResult.
 */
public class CommonRuntimePermission {

    /**
     * Array form, so it can be passed straight to startPermissionsActivity.
     */
    public static final String[] PERMISSIONS_READ_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The codes are distinct small non-negative ints, which fits ActivityCompat's need for request
     * codes in the lower 16 bits.
     */
    public static final int REQUEST_SMS = 1;
    public static final int REQUEST_CAMERA = 2;
    public static final int REQUEST_STORAGE = 3;

    /**
     * Created eagerly when the class loads; the class has no instance fields, so sharing the one
     * instance carries no state.
     */
    private static final CommonRuntimePermission instance = new CommonRuntimePermission();

    public static CommonRuntimePermission getInstance() {
        return instance;
    }

    public static boolean isVersionAfterM() {
        // Below API 23 (M), permissions are granted at install time, so run-time checks matter
        // only from M on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void startPermissionsActivity(Activity activity, String[] permissions) {
        // Always tagged REQUEST_STORAGE, whatever permissions are passed in.
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_STORAGE);
    }

    public boolean checkCameraPermission(Context context) {
        return granted(context, Manifest.permission.CAMERA);
    }

    public void requestCameraPermission(Context context) {
        // Like the other casts here, this needs an Activity context.
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    /**
     * Whether storage may be read and written; when not, it is asked for and false is returned.
     */
    public boolean isStoragePermissionGiven(Context context) {
        // Read and write must both be granted; a partial grant still triggers a request for both.
        if (granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                && granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }
        // A non-Activity context cannot show the system dialog, so the caller only gets false.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
        return false;
    }

    public boolean checkReadSmsPermission(Context context) {
        // Both READ_SMS and RECEIVE_SMS are required, the same pair that requestSms asks for.
        return granted(context, Manifest.permission.READ_SMS) && granted(context, Manifest.permission.RECEIVE_SMS);
    }

    /**
     * Says why the OTP screen wants to read SMS, then asks (request code 1).
     */
    public void displaySmsPermissionAlert(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.sms_permission_title)
                .setMessage(R.string.sms_permission_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> requestSms(activity, REQUEST_SMS))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * After a refusal: the OTP is to be typed by hand, or the permission asked for again with
     * requestCode.
     */
    public void displaySMSAlert(final Activity activity, final int requestCode) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.sms_permission_title)
                .setMessage(R.string.sms_permission_denied)
                .setPositiveButton(R.string.allow, (dialog, which) -> requestSms(activity, requestCode))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private static void requestSms(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS}, requestCode);
    }
}
