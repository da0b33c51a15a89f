// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the engine's settings store.
package com.belrozo.videobox.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrozo.videobox.VideoBoxApplication;

public class PreferenceUtil {
    private static SharedPreferences prefs() {
        return VideoBoxApplication.getNonNullInstance().getSharedPreferences("videobox_settings", Context.MODE_PRIVATE);
    }

    /** The key as stored for the signed-in user. */
    public static String resolveKey(String key) {
        return key;
    }

    public static void saveString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String readString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }
}
