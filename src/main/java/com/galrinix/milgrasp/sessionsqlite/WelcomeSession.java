/*
 * Holds two first-run flags in their own preferences file, each written with a synchronous commit.
 * The intro flag defaults to true and the popup flag defaults to false.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * First-run state: whether the intro slides are still to be shown, and the tuck shop's
 * "don't show this popup again" choice.
 */
public class WelcomeSession {

    private static final String PREF_NAME = "milgrasp-welcome";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String IS_DONT_SHOW = "IsDontShow";

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    int PRIVATE_MODE = 0;

    public WelcomeSession(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * True on a fresh install (or after deleteFirstTimePref) until the intro sets it false.
     */
    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public boolean isdontshow() {
        // Returns false until setpopupdontshow(true) is called, so by default the popup is shown.
        return pref.getBoolean(IS_DONT_SHOW, false);
    }

    public void setpopupdontshow(boolean dontShow) {
        editor.putBoolean(IS_DONT_SHOW, dontShow);
        editor.commit();
    }

    public void deleteFirstTimePref() {
        // clear() also removes the don't-show choice. Afterwards isdontshow is false again, so the
        // popup returns along with the intro.
        editor.clear();
        editor.commit();
    }
}
