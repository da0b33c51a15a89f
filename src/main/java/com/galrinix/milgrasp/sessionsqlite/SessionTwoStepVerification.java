/*
 * Persists whether two-step verification is enabled, as one boolean under "istwostepenabled" in
 * the private "TwoStepPrefs" file.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

@SuppressWarnings("WeakerAccess")
public class SessionTwoStepVerification {

    Context context;
    SharedPreferences twosteppref;
    SharedPreferences.Editor editor;
    int PRIVATE_MODE = 0;

    private static final String PREF_NAME = "TwoStepPrefs";
    private static final String KEY_TWO_STEP = "istwostepenabled";
    private static String TAG = SessionTwoStepVerification.class.getSimpleName();

    public SessionTwoStepVerification(Context context) {
        this.context = context;
        // MODE_PRIVATE is the static Context constant, reached here through the instance. Its
        // value equals the 0 that the other classes pass.
        this.twosteppref = this.context.getSharedPreferences(PREF_NAME, this.context.MODE_PRIVATE);
        this.editor = this.twosteppref.edit();
    }

    public void setTwoStep(boolean istwostepenabled) {
        editor.putBoolean(KEY_TWO_STEP, istwostepenabled);
        editor.commit();
        Log.d(TAG, "two step session saved");
    }

    public boolean isTwoStepSaved() {
        // An absent key reads as false, so a file that is new or cleared reports two-step as
        // disabled.
        return this.twosteppref.getBoolean(KEY_TWO_STEP, false);
    }

    public void deleteTwoStepPref() {
        editor.clear();
        editor.commit();
    }
}
