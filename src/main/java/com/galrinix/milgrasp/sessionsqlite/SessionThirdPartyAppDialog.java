/*
 * Keeps boolean settings for a third-party app dialog in the private
 * "MilGraspThirdPartyAppDialogPref" file. They are read through isDontShow and isReadTandC and
 * written through their setters. The file and key names are public constants, so other classes can
 * use them directly.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

@SuppressWarnings("WeakerAccess")
public class SessionThirdPartyAppDialog {

    Context context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    int PRIVATE_MODE = 0;

    public static final String PREF_NAME = "MilGraspThirdPartyAppDialogPref";
    public static final String KEYdontshow = "milgrasptpadontshow";
    public static final String key_read_tandc = "milgrasptpadontshow";
    public static String TAG = SessionThirdPartyAppDialog.class.getSimpleName();

    public SessionThirdPartyAppDialog(Context context) {
        this.context = context;
        this.pref = this.context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        this.editor = this.pref.edit();

    }


    /**
     * commit() writes synchronously, and its boolean result is not checked.
     */
    public void setDontShow(boolean isDontShow) {
        editor.putBoolean(KEYdontshow, isDontShow);

        editor.commit();
        Log.d(TAG, "User dont show session modified!");
    }



    public boolean isDontShow() {
        // Returns false when the key is absent.
        return pref.getBoolean(KEYdontshow, false);
    }



    public void setReadTandC(boolean isReadTandC){
        editor.putBoolean(key_read_tandc, isReadTandC);
        editor.commit();
        Log.d(TAG, "User tandc session modified!");

    }

    public boolean isReadTandC(){
        return this.pref.getBoolean(key_read_tandc, false);
    }



    /**
     * Empties the whole file, so both readers return false afterwards.
     */
    public void deletePref() {
        editor.clear();
        editor.commit();
    }

}
