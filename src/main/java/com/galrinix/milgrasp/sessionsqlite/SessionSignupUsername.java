/*
 * Holds a signup username, its id and a saved flag in the private "MilGraspSignupUsername" file.
 * The three values are written by separate calls, and each call commits on its own.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

@SuppressWarnings("WeakerAccess")
public class SessionSignupUsername {
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    int PRIVATE_MODE = 0;
    private static final String PREF_NAME = "MilGraspSignupUsername";
    private static String TAG = SessionSignupUsername.class.getSimpleName();

    public SessionSignupUsername(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void saveSignupUsername(String username) {
        editor.putString("username", username);
        editor.commit();
        Log.d(TAG, "User signup session modified!");
    }

    public String getSignupUsername() {
        return pref.getString("username", "");
    }

    /**
     * Stored under "userid", a key separate from "username".
     */
    public void saveSignupUsernameId(String id) {
        editor.putString("userid", id);
        editor.commit();
        Log.d(TAG, "User signup session modified!");
    }

    public String getSignupUsernameId() {
        return pref.getString("userid", "");
    }

    public void setSignupUsernameSaved( boolean isusernamesaved) {
        editor.putBoolean("isusernamesaved", isusernamesaved);

        editor.commit();
        Log.d(TAG, "User signup session modified!");
    }

    public boolean isSignupUsernameSaved() {
        // The flag is independent of the strings. It stays false, even after a username is saved,
        // unless setSignupUsernameSaved(true) is called.
        return pref.getBoolean("isusernamesaved", false);
    }

    /**
     * Removes the username, the id and the flag together.
     */
    public void deleteSignupUsernamePref() {
        editor.clear();
        editor.commit();
    }
}
