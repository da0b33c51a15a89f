/*
 * Reads the active network from ConnectivityManager to tell whether the device is online and what
 * kind of link it has, and builds the no-connection dialogs. Every query goes through
 * activeNetwork, so a missing service and no active network both look like offline. The dialogs
 * share one builder that sets the title; each variant adds its own message and buttons. The retry
 * variant checks isOnline again before recreating the activity.
 */
package com.galrinix.milgrasp.Common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.appcompat.app.AlertDialog;

import com.galrinix.milgrasp.R;

/**
 * The device's connection (checked before each request) and the dialogs shown without one.
 */
public class CommonInternetChecker {

    public static boolean isOnline(Context context) {
        // isConnected is checked as well, since an active network can still be connecting.
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null; mapping that to no network lets every caller test a
        // single null.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * "WIFI", "MOBILE" (the name of the active network's type) or "None".
     */
    public static String getCurrentInternetConnection(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() ? info.getTypeName() : "None";
    }

    /**
     * "true" when the active connection is Wi-Fi, else "false".
     */
    public static String isWifiNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // The answer is returned as the text "true" or "false", not a boolean, so callers compare
        // strings.
        return String.valueOf(info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    public static String isMobileNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Uses the same test as isWifiNetworkAvailable, against TYPE_MOBILE; a Wi-Fi link
        // therefore gives "false".
        return String.valueOf(info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * The Wi-Fi link speed as "N Mbps", or the mobile network's subtype name (e.g. "LTE"), or
     * "None" offline.
     */
    public static String getConnectionSpeed(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "None";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return getWifiSpeed(context);
        }
        // Any connected type other than Wi-Fi reports its subtype name, not only mobile networks.
        return info.getSubtypeName();
    }

    public static String getWifiSpeed(Context context) {
        // WifiManager is looked up from the application context, so the manager holds no reference
        // to the calling activity.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // With no Wi-Fi info the speed is 0, so the result is "0 Mbps" rather than null;
        // getLinkSpeed is in the unit that LINK_SPEED_UNITS names.
        return (wifiInfo == null ? 0 : wifiInfo.getLinkSpeed()) + " " + WifiInfo.LINK_SPEED_UNITS;
    }

    public static void showFlash(Context context, String message) {
        CommonToast.showFlash(context, message);
    }

    public static void showConnectionErrorDialog(Context context) {
        connectionDialog(context, context.getString(R.string.no_internet_message))
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public static void showConnectionErrorDialogWithFeatureMessage(Context context, String feature) {
        connectionDialog(context, context.getString(R.string.no_internet_feature_message, feature))
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * OK closes the screen the dialog is shown on.
     */
    public static void showConnectionErrorDialogWithActivityClose(final Context context) {
        // setCancelable(false) leaves OK as the only way out, so the screen always closes; the
        // cast needs an Activity context.
        connectionDialog(context, context.getString(R.string.no_internet_message))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> ((Activity) context).finish())
                .show();
    }

    public static void showConnectionErrorRetryDialog(Context context) {
        showConnectionErrorRetryDialog(context, false);
    }

    /**
     * Retry reloads the screen (the activity is made anew) once a connection is back, else the
     * dialog shows again. cancelable: whether Back closes the dialog.
     */
    public static void showConnectionErrorRetryDialog(final Context context, final boolean cancelable) {
        connectionDialog(context, context.getString(R.string.no_internet_message))
                .setCancelable(cancelable)
                .setPositiveButton(R.string.retry, (dialog, which) -> {
                    // The connection is checked again when Retry is tapped; recreate rebuilds the
                    // activity and so runs its onCreate requests again.
                    if (isOnline(context)) {
                        ((Activity) context).recreate();
                    } else {
                        // Still offline: a new dialog with the same cancelable flag replaces the
                        // dismissed one. This repeats until the device is online or Cancel is
                        // pressed.
                        showConnectionErrorRetryDialog(context, cancelable);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Sets only the shared title and message; each caller adds its own buttons and calls show.
     */
    private static AlertDialog.Builder connectionDialog(Context context, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.no_internet_title)
                .setMessage(message);
    }
}
