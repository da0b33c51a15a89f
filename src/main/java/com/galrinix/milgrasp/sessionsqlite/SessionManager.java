/*
 * Holds the login flag, a profile-picture string and the picture's saved flag in the private
 * "MilGraspLogin" file. Each reader returns false or an empty string until the matching setter has
 * committed a value.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

@SuppressWarnings("WeakerAccess")
public class SessionManager {
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    int PRIVATE_MODE = 0;
    private static final String PREF_NAME = "MilGraspLogin";
    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";
    private static final String FINAL_PROFILE_PIC = "profilepic";
    private static final String KEY_IS_PROFILE_PIC_SAVED = "isProfilePicSaved";
    private static String TAG = SessionManager.class.getSimpleName();

    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Passing false stores the key with a false value rather than removing it, and isLoggedIn
     * returns false either way.
     */
    public void setLogin( boolean isLoggedIn) {
        editor.putBoolean(KEY_IS_LOGGED_IN, isLoggedIn);

        editor.commit();
        Log.d(TAG, "User login session modified!");
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    public void setisProfilePicSaved( boolean isProfilePicSaved){
        editor.putBoolean(KEY_IS_PROFILE_PIC_SAVED, isProfilePicSaved);
        editor.commit();
        Log.d(TAG, "User profile session modified!");
    }
    public boolean isProfilePicSaved(){
        return pref.getBoolean(KEY_IS_PROFILE_PIC_SAVED, false);
    }
    public void setProfilePic( String profilePic) {
        editor.putString(FINAL_PROFILE_PIC, profilePic);
        editor.commit();
        Log.d(TAG, "User profile session modified!");
    }

    public String getProfilePic() {
        return pref.getString(FINAL_PROFILE_PIC, "");
    }

    /**
     * clear() empties the whole "MilGraspLogin" file, so the login flag and the picture-saved flag
     * are reset along with the picture.
     */
    public void deleteProfilePicPref() {
        editor.clear();
        editor.commit();
    }
}
