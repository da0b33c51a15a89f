/*
 * Wraps one private SharedPreferences file. Each setter writes a single key and commits
 * synchronously before returning. Each getter falls back to false or an empty string, so an unset
 * value and a stored empty one look the same to callers.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat.ICSessions;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's intra-chat account, stored at login: whether the user is registered for
 * chat and the chat e-mail and password.
 */
public class IntraChatPrefs {

    /**
     * All four keys share this one file, so destroyChatRegisterPrefs clears the registration flag
     * and both credentials together.
     */
    private static final String PREF_NAME = "milgrasp-intrachat";
    private static final String KEY_REGISTERED = "isUserRegisteredForIntraChat";
    private static final String KEY_EMAIL = "intrachatEmail";
    private static final String KEY_PASSWORD = "intrachatPassword";

    SharedPreferences pref;

    public IntraChatPrefs(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isUserRegisteredForIntraChat() {
        return pref.getBoolean(KEY_REGISTERED, false);
    }

    public void setUserRegisteredForIntraChat(boolean registered) {
        pref.edit().putBoolean(KEY_REGISTERED, registered).commit();
    }

    public String getIntrachatEmail() {
        return pref.getString(KEY_EMAIL, "");
    }

    public void setIntrachatEmail(String email) {
        pref.edit().putString(KEY_EMAIL, email).commit();
    }

    public String getIntrachatPassword() {
        return pref.getString(KEY_PASSWORD, "");
    }

    public void setIntrachatPassword(String password) {
        pref.edit().putString(KEY_PASSWORD, password).commit();
    }

    /**
     * clear empties this file only; IntrachatLoginPrefs keeps its keys in a separate file and is
     * not affected.
     */
    public void destroyChatRegisterPrefs() {
        pref.edit().clear().commit();
    }
}
