/*
 * Persists drawer state in a private SharedPreferences file: a flag saying whether the server's
 * feature list is cached, and the identifier of the last tapped item. whenSaved lets other code
 * defer work until that flag is set, running it at once or after the dashboard-refresh broadcast.
 * clearDrawerPrefs wipes this file and the cached list so the next drawer fetches again.
 */
package com.galrinix.milgrasp.Common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galrinix.milgrasp.Features.CommonFeature;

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
        // commit writes synchronously, so a new instance created right after already reads the
        // updated flag.
        pref.edit().putBoolean(KEY_SAVED, isSaved).commit();
    }

    public long getDrawerSelectionIdentifier() {
        // Returns -1 when nothing was tapped yet, which matches none of the identifiers the
        // drawers assign.
        return pref.getLong(KEY_SELECTION, -1);
    }

    public void setDrawerSelectionSaved(long identifier) {
        pref.edit().putLong(KEY_SELECTION, identifier).commit();
    }

    /**
     * Runs then now when the feature list is saved, else once the drawer has saved it (it then
     * tells the dashboard: "refreshDashboard" for the features).
     */
    public static void whenSaved(Context context, final Runnable then) {
        if (new CommonDrawerOffline(context).isDrawerSaved()) {
            then.run();
            return;
        }
        // Until the list is saved, a receiver waits for the local "refreshDashboard" broadcast.
        // Broadcasts whose "dash_refresh" extra is some other value are ignored, and the receiver
        // stays registered.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (CommonFeature.feature.equals(intent.getStringExtra("dash_refresh"))) {
                    // Unregistering before running then means each whenSaved call runs it at most
                    // once.
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                    then.run();
                }
            }
        }, new IntentFilter("refreshDashboard"));
    }

    /**
     * Drops the cached feature list and the selection, so the next drawer is fetched again.
     */
    public void clearDrawerPrefs() {
        context.getSharedPreferences("drawerprefs", Context.MODE_PRIVATE).edit().clear().commit();
        // After both clears, isDrawerSaved falls back to false and the selection to -1.
        pref.edit().clear().commit();
    }
}
