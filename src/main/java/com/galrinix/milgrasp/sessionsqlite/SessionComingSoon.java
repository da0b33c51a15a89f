/*
 * Stores per-feature "coming soon" data in the private "MilGraspComingSoon" file, keyed by the
 * feature name the caller passes. A feature named F uses three keys: F holds the date string,
 * F+"des" holds the description and F+"d" holds the saved flag.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

@SuppressWarnings("WeakerAccess")
public class SessionComingSoon {
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    int PRIVATE_MODE = 0;
    private static final String PREF_NAME = "MilGraspComingSoon";
    private static String TAG = SessionComingSoon.class.getSimpleName();

    public SessionComingSoon(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void saveComingSoon(String featurename, String date) {
        editor.putString(featurename, date);
        editor.commit();
        Log.d(TAG, "User coming soon session modified!");
    }
    public String getComingSoon(String featurename)
    {
        return pref.getString(featurename,"");
    }

    public void saveComingSoonDes(String featurename, String des) {
        // The suffix keeps the description apart from the date; for example, feature "exam" uses
        // the keys "exam", "examdes" and "examd".
        editor.putString(featurename+"des", des);
        editor.commit();
        Log.d(TAG, "User coming soon session modified!");
    }
    public String getComingSoonDes(String featurename)
    {
        return pref.getString(featurename+"des","");
    }

    public void setComingSoonSaved(String featurename, boolean isComingSoonSaved) {
        editor.putBoolean(featurename+"d", isComingSoonSaved);

        editor.commit();
        Log.d(TAG, "User child session modified!");
    }
    public boolean isComingSoonSaved(String featurename){
        // Returns false for any feature that has never been flagged.
        return pref.getBoolean(featurename+"d", false);
    }

    /**
     * Clears the date, description and flag of every feature at once.
     */
    public void deleteComingSoonPref() {
        editor.clear();
        editor.commit();
    }


}
