/*
 * Stores the last widget update time as a long and an update-interval string in the private
 * "MilGraspSetTimeUpdateWidget" file.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

@SuppressWarnings("WeakerAccess")
public class SessionSetTimeWidgetUpdate {

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    int PRIVATE_MODE = 0;
    private static final String PREF_NAME = "MilGraspSetTimeUpdateWidget";
    private static String TAG = SessionSetTimeWidgetUpdate.class.getSimpleName();
    private static final String Time="time";
    /**
     * Changing this stored key string would leave interval values already saved unreadable.
     */
    private static final String TimeInterval="timeiterval";

    public SessionSetTimeWidgetUpdate(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setLastTimeWidget(long date) {
        editor.putLong(Time, date);

        editor.commit();
        Log.d(TAG, "User homework alarm session modified!");
    }

    public long getLastTimeWidget() {
        // Returns 0 until setLastTimeWidget has committed a value.
        return pref.getLong(Time, 0);
    }

    /**
     * Clears both the timestamp and the interval, so the interval reads "off" again afterwards.
     */
    public void deleteClassPref() {
        editor.clear();
        editor.commit();
    }
    public void setTimeiterval(String timeinterval){
        editor.putString(TimeInterval,timeinterval);
        editor.commit();
    }
    public String getTimeIntervalWidget(){
        // Defaults to "off" rather than an empty string when no interval has been set.
        return pref.getString(TimeInterval,"off");
    }
}
