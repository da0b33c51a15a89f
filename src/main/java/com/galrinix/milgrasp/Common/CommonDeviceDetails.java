/*
 * Reports the device's screen size in pixels as one width-by-height string, read from the
 * context's current display metrics.
 */
package com.galrinix.milgrasp.Common;

import android.content.Context;
import android.util.DisplayMetrics;

public class CommonDeviceDetails {

    /**
     * "width x height" in pixels, e.g. "1080x2340".
     */
    public static String getDeviceScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
