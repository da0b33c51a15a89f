/*
 * Persists one boolean, isChildSaved, in the "MilGraspParentChildChecker" preferences file.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class ParentChildPrefs {

    SharedPreferences pref;

    private static final String PREF_NAME = "MilGraspParentChildChecker";

    SharedPreferences.Editor editor;
    Context _context;

    // shared pref mode
    int PRIVATE_MODE = 0;

    private static String TAG = ParentChildPrefs.class.getSimpleName();

    public ParentChildPrefs(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }


    /**
     * Commits synchronously before logging.
     */
    public void setChildSaved(boolean childSaved){
        editor.putBoolean("isChildSaved",childSaved);
        editor.commit();
        Log.d(TAG, "User child session modified!");
    }

    /**
     * Stays false until setChildSaved(true) is called, and returns to false after
     * deleteParentChildPref.
     */
    public boolean isChildSaved(){
        return pref.getBoolean("isChildSaved",false);
    }

    public void deleteParentChildPref() {
        editor.clear();
        editor.commit();
    }
}
