package com.galrinix.milgrasp.Admin.AdminIntraChat.ICSessions;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * IntraChat sign-in by user name (ICLoginActivity.loginCustomUsers): whether a user signed
 * in that way and under which name.
 */
public class IntrachatLoginPrefs {

    private static final String PREF_NAME = "milgrasp-intrachat-login";

    private final SharedPreferences pref;

    public IntrachatLoginPrefs(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setIsUserLogin(boolean isUserLogin) {
        pref.edit().putBoolean("isUserLogin", isUserLogin).commit();
    }

    public void setLoggedInUserName(String userName) {
        pref.edit().putString("loggedInUserName", userName).commit();
    }
}
