/*
 * Records, for each homework id, whether an alarm has been set, using the id string itself as the
 * key in the private "MilGraspHomeworkAlarmChecker" file.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

@SuppressWarnings("WeakerAccess")
public class SessionHomework {
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    int PRIVATE_MODE = 0;
    private static final String PREF_NAME = "MilGraspHomeworkAlarmChecker";
    private static String TAG = SessionHomework.class.getSimpleName();

    public SessionHomework(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setHWAlarmset(String id, boolean alarmset ) {
        editor.putBoolean(id, alarmset);

        editor.commit();
        Log.d(TAG, "User homework alarm session modified!");
    }

    public boolean isHWAlarmSaved(String id) {
        // An id that was never stored reads as false, so an unknown homework counts as having no
        // alarm.
        return pref.getBoolean(id, false);
    }

    /**
     * Clears the flags of all homework ids, not of a single one.
     */
    public void deleteHWAlarmPref() {
        editor.clear();
        editor.commit();
    }
}
