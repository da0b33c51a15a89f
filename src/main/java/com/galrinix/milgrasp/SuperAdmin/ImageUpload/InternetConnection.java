/*
 * Static pass-through to CommonInternetChecker.isOnline, so this package can check the connection
 * under its own class name.
 */
package com.galrinix.milgrasp.SuperAdmin.ImageUpload;

import android.content.Context;

import com.galrinix.milgrasp.Common.CommonInternetChecker;

/**
 * Whether the device is online before an upload.
 */
public class InternetConnection {

    public static boolean checkConnection(Context context) {
        return CommonInternetChecker.isOnline(context);
    }
}
