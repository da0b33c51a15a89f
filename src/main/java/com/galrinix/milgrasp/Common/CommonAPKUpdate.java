/*
 * Static helpers with no shared state. getDeviceInfo combines the build's manufacturer and model
 * with the Android ID from getIMEI. getVersionName asks the package manager about this package.
 * forceUpdate tries the store app's market link first, then the web address of the same page.
 */
package com.galrinix.milgrasp.Common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The installed app and device as the login and support requests describe them, and the way to
 * the store page for an update.
 */
public class CommonAPKUpdate {

    /**
     * {device (manufacturer), model, device id}.
     */
    public static String[] getDeviceInfo(Context context) {
        // Always three entries in this order; only the third can be "", when the device gives no
        // ID.
        return new String[]{Build.MANUFACTURER, Build.MODEL, getIMEI(context)};
    }

    /**
     * The device's id for this app (Android no longer gives apps the IMEI); "" when there is none.
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        // Since Android 8, ANDROID_ID differs per app signing key and user, and it changes after a
        // factory reset.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The installed version name, "" when unknown.
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 requests no extra package data. versionName can still be null when the
            // manifest sets none.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup gives the same "" as a missing name.
            return "";
        }
    }

    /**
     * Opens the app's store page (the store app, else the web page) and closes the screen.
     */
    public static void forceUpdate(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
        // The calling screen is finished in either case, after the store or browser has been asked
        // to open.
        activity.finish();
    }
}
