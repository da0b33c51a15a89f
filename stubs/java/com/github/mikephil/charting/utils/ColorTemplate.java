// Stands in for MPAndroidChart (not served by Maven Central at the 3.0.x API): colour helpers.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** The holo blue of the Android light theme. */
    public static int getHoloBlue() { return Color.rgb(51, 181, 229); }

    /** Parses a "#rrggbb" string to an opaque colour. */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        return Color.rgb((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF);
    }
}
