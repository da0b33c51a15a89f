/*
 * Keeps app update state in the private SharedPreferences file MilGraspAppUpdate. Boolean flags go
 * through setFlag and getFlag, defaulting to false, and message strings go through setMessage and
 * getMessage. Both kinds share one editor and one key space, so a flag and a message need
 * different keys, since reading a stored string with getBoolean throws. deleteFlag clears both
 * kinds at once.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SessionAppUpdate {
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    int PRIVATE_MODE = 0;
    private static String TAG = SessionHomework.class.getSimpleName();
    private static final String PREF_NAME = "MilGraspAppUpdate";

    public SessionAppUpdate(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFlag(String app, boolean alarmset) {
        editor.putBoolean(app, alarmset);
        editor.commit();
        Log.d(TAG, "User homework alarm session modified!");
    }
    public boolean getFlag(String app) {
        return pref.getBoolean(app, false);
    }
    public void setMessage(String key, String des) {
        editor.putString(key, des);
        editor.commit();
        Log.d(TAG, "User homework alarm session modified!");
    }
    public String getMessage(String key) {
        // The default text holds a literal backslash followed by n, not a line break.
        return pref.getString(key, "This app needs to be updated\\nPlease click on Update button ...!");
    }
    public void deleteFlag(){
        editor.clear();
        editor.commit();
    }
}
