/*
 * Keeps per-feature open counts as strings in one preferences file, using the feature name itself
 * as the key. The server's most-used list sits in the same file under one fixed key.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * How often each dashboard feature was opened (feature name -> count), and the server's
 * "mostusefeature" list ("Name-count,Name-count") saved at login.
 */
public class StoreFeatureCount {

    private static final String PREF_NAME = "MilGraspFeatureCount";
    private static final String KEY_MOST_USE_FEATURE = "mostusefeature";

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    int PRIVATE_MODE = 0;

    public StoreFeatureCount(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFeatureCount(String feature, int count) {
        // Counts are stored as text: a count of 3 is saved as "3", and callers turn
        // isFeatureCount's result back into a number themselves.
        editor.putString(feature, String.valueOf(count));
        editor.commit();
    }

    /**
     * The stored count as text, "" when the feature was never counted.
     */
    public String isFeatureCount(String feature) {
        return pref.getString(feature, "");
    }

    public void setMostuseFeature(String mostUseFeature) {
        editor.putString(KEY_MOST_USE_FEATURE, mostUseFeature);
        editor.commit();
    }

    public String isMostuseFeature() {
        return pref.getString(KEY_MOST_USE_FEATURE, "");
    }
}
