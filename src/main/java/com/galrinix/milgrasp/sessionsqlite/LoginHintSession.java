/*
 * Remembers login hints in the "milgrasp-LoginHint" preferences file: an image URL and user name,
 * a branch, and boolean flags under any caller key. Every write commits at once.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginHintSession {

    private static final String PREF_NAME = "milgrasp-LoginHint";

    SharedPreferences.Editor editor;
    Context _context;

    // shared pref mode
    int PRIVATE_MODE = 0;

    SharedPreferences pref;
    public LoginHintSession(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }


    /**
     * Returns true for a key that was never set.
     */
    public  boolean isShowStay(String data) {

        return pref.getBoolean(data, true);
    }

    public void setStayFlag(boolean isFirstTime,String data) {
        editor.putBoolean(data, isFirstTime);
        editor.commit();
    }


    /**
     * Saved under "image" and "username", which getData reads back with those keys.
     */
    public void storedata(String Url,String name) {
        editor.putString("image",Url);
        editor.putString("username",name);
        editor.commit();
    }


    /**
     * Returns "" for a missing key.
     */
    public String getData(String key) {
        if(pref!=null){
            return pref.getString(key, "");
        }
        return "";
    }




    public void storedata(String branch) {
        editor.putString("branch",branch);
        editor.commit();
    }


    /**
     * Like getData but without the null check; pass "branch" to read the value stored by
     * storedata(String).
     */
    public String getBranch(String key) {
            return pref.getString(key, "");

    }

    public void deleteFirstTimePref() {
        editor.clear();
        editor.commit();
    }

    }
