/*
 * Stores a meeting login as six strings plus a logged-in flag in its own preferences file. All of
 * them are written in a single commit, so they change as a set. KEYS fixes both the order in which
 * values are written and the map keys that getUserDetails returns.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The remembered meeting-account login of a staff member.
 */
public class SessionZoom {

    private static final String PREF_NAME = "MilGraspZoom";
    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";
    /**
     * This order must match the values array in createLoginSession. A key added here with no value
     * there makes that loop throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] KEYS = {"login_username", "login_password", "from", "mode",
            "meeting_user_name", "meeting_id"};

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    int PRIVATE_MODE = 0;

    public SessionZoom(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void createLoginSession(String username, String password, String from, String mode,
                                   String meetingUserName, String meetingId) {
        String[] values = {username, password, from, mode, meetingUserName, meetingId};
        for (int i = 0; i < KEYS.length; i++) {
            editor.putString(KEYS[i], values[i]);
        }
        editor.putBoolean(KEY_IS_LOGGED_IN, true);
        editor.commit();
    }

    public boolean isLoggedIn() {
        // Stays false until createLoginSession runs; nothing in this class sets it back to false.
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        for (String key : KEYS) {
            // A key that was never written maps to null, not "", unlike the string getters of the
            // other preference classes in this package.
            user.put(key, pref.getString(key, null));
        }
        return user;
    }
}
