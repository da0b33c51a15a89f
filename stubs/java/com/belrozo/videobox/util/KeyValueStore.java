// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the engine's key-value store of settings and keys.
package com.belrozo.videobox.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrozo.videobox.VideoBoxApplication;

public class KeyValueStore {
    private static SharedPreferences store() {
        return VideoBoxApplication.getGlobalContext().getSharedPreferences("videobox_kv", Context.MODE_PRIVATE);
    }

    public static String readStringValue(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }

    public static void saveStringValue(String key, String value) {
        store().edit().putString(key, value).apply();
    }

    public static void removeValue(String key) {
        store().edit().remove(key).apply();
    }
}
