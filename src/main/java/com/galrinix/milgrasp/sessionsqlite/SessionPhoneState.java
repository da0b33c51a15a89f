/*
 * Stores one device identifier string under the key "milgraspimeino" in the private
 * "MilGraspPhoneStatePref" file. PREF_NAME and KEY_imei are public, so other classes can reach the
 * same file and key directly.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

@SuppressWarnings("WeakerAccess")
public class SessionPhoneState {



    Context context;
    SharedPreferences phonestatepref;
    SharedPreferences.Editor editor;
    int PRIVATE_MODE = 0;

    public static final String PREF_NAME = "MilGraspPhoneStatePref";
    public static final String KEY_imei = "milgraspimeino";
    public static String TAG = SessionPhoneState.class.getSimpleName();

    public SessionPhoneState(Context context) {
        this.context = context;
        this.phonestatepref = this.context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        this.editor = this.phonestatepref.edit();
    }

    public void setIMEINo(String imeiNo) {
        editor.putString(KEY_imei, imeiNo);

        editor.commit();
        Log.d(TAG, "User phone state session modified!");
    }

    public String getIMEINo(){
        // Returns an empty string until setIMEINo has committed a value.
        return this.phonestatepref.getString(KEY_imei, "");
    }

    /**
     * Empties the file, so getIMEINo returns its empty default afterwards.
     */
    public void deletePhoneStatePref() {
        editor.clear();
        editor.commit();
    }
}
