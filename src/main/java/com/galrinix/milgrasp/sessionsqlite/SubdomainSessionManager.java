/*
 * One boolean flag in its own preferences file, set with a synchronous commit and read as false
 * until it is first set.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether a school has been chosen and confirmed.
 */
public class SubdomainSessionManager {

    private static final String PREF_NAME = "MilGraspSubdomainLogin";
    private static final String KEY_IS_SUBDOMAIN_LOGGED_IN = "isSubdomainLoggedIn";

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    int PRIVATE_MODE = 0;

    public SubdomainSessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setSubdomainLogin(boolean isLoggedIn) {
        editor.putBoolean(KEY_IS_SUBDOMAIN_LOGGED_IN, isLoggedIn);
        editor.commit();
    }

    public boolean isSubdomainLoggedIn() {
        // Returns false both when the flag was never set and after setSubdomainLogin(false), so
        // callers cannot tell those two cases apart.
        return pref.getBoolean(KEY_IS_SUBDOMAIN_LOGGED_IN, false);
    }
}
