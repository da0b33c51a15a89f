/*
 * Stores a stop-session flag and a stop id in a private SharedPreferences file named by PREF_NAME.
 * The constructor creates one editor, and every writer shares it. Each setter writes one key and
 * commits at once. When a key is absent, the readers fall back to false and "". destorySession
 * wipes every key in the file, so both values return to those defaults.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.TransportSession;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class TransportSession {


    SharedPreferences pref;

    Context _context;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;
    private static String TAG = "TransportSession";

    private static final String PREF_NAME = "MilGraspStopsSession";

    private static final String KEY_IS_SESSION_SAVED = "isStopSessionSaved";
    private static final String FINAL_PROFILE_PIC = "profilepic";
    private static final String KEY_STOP_ID = "stopId";



    /**
     * Every writer reuses this one editor, and each commits right after putting its value.
     */
    SharedPreferences.Editor editor;

    public TransportSession(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }


    public void setStopSessionSaved(boolean isUserSessionSaved) {
        editor.putBoolean(KEY_IS_SESSION_SAVED, isUserSessionSaved);
        editor.commit();
        Log.d(TAG, "User login session modified!");
    }

    public boolean isStopSessionSaved() {
        return pref.getBoolean(KEY_IS_SESSION_SAVED, false);
    }


    public void saveStopId(String stopid) {


        editor.putString(KEY_STOP_ID, stopid);

        // commit changes
        editor.commit();
        Log.d(TAG, "User login session modified!");
    }

    // Get stored session data
    public String getStopId(){
        return pref.getString(KEY_STOP_ID, "");
    }


    public void destorySession() {
        editor.clear();
        editor.commit();
    }

}
