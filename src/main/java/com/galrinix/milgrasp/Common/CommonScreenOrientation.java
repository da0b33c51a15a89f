/*
 * Pins or releases an activity's orientation by setting its requested orientation. Each lock
 * should be paired with an unlock when the request ends, or the screen stays fixed.
 */
package com.galrinix.milgrasp.Common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

/**
 * Keeps a screen from turning (and being made anew) while a request it waits for runs.
 */
public class CommonScreenOrientation {

    /**
     * SCREEN_ORIENTATION_LOCKED keeps whatever orientation is current at the time of the call.
     */
    public static void lockScreenOrientation(Context context) {
        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    /**
     * UNSPECIFIED hands the orientation choice back to the system.
     */
    public static void unlockScreenOrientation(Context context) {
        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
