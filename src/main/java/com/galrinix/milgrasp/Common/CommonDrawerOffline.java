package com.galrinix.milgrasp.Common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * State of the server-driven drawer kept between launches: whether the feature list fetched from
 * Common/Sidebar is cached (the list itself lives under "drawerprefs" in the file of that name)
 * and which drawer item was tapped last.
 */
public class CommonDrawerOffline {

    private static final String PREF_NAME = "milgrasp-drawer-offline";
    private static final String KEY_SAVED = "isDrawerSaved";
    private static final String KEY_SELECTION = "drawerSelection";

    Context context;
    SharedPreferences pref;

    public CommonDrawerOffline(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isDrawerSaved() {
        return pref.getBoolean(KEY_SAVED, false);
    }

    public void setDrawerSaved(boolean isSaved) {
        pref.edit().putBoolean(KEY_SAVED, isSaved).commit();
    }

    public long getDrawerSelectionIdentifier() {
        return pref.getLong(KEY_SELECTION, -1);
    }

    public void setDrawerSelectionSaved(long identifier) {
        pref.edit().putLong(KEY_SELECTION, identifier).commit();
    }

    /**
     * Drops the cached feature list and the selection, so the next drawer is fetched again.
     */
    public void clearDrawerPrefs() {
        context.getSharedPreferences("drawerprefs", Context.MODE_PRIVATE).edit().clear().commit();
        pref.edit().clear().commit();
    }
}
