/*
 * Keeps a message title and body, a sender token and device details in the "milgrasp-Stayflag"
 * preferences file. It also holds boolean flags under caller-chosen keys, which default to true.
 * Every write commits synchronously.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;

public class OneLoginFlagCheckSession {

    private static final String PREF_NAME = "milgrasp-Stayflag";

    SharedPreferences.Editor editor;
    Context _context;

    // shared pref mode
    int PRIVATE_MODE = 0;

    SharedPreferences pref;
    public OneLoginFlagCheckSession(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }


    public  boolean isShowStay(String data) {

        return pref.getBoolean(data, true);
    }

    public void setStayFlag(boolean isFirstTime,String data) {
        editor.putBoolean(data, isFirstTime);
        editor.commit();
    }


    /**
     * Each value goes under a fixed key; name is stored as "device", so read it back with
     * getData("device"). A later call overwrites the earlier values.
     */
    public void storedata(String messageTitle, String messageBody, String fromtoken, String name,String model,
                          String imei,String ip) {
        editor.putString("messageTitle",messageTitle);
        editor.putString("messageBody",messageBody);
        editor.putString("fromtoken",fromtoken);
        editor.putString("device",name);
        editor.putString("model",model);
        editor.putString("imei",imei);
        editor.putString("ip",ip);
        editor.commit();
    }


    /**
     * Returns "" when the key was never stored.
     */
    public String getData(String key) {
        if(pref!=null){
            return pref.getString(key, "");
        }else{
            return "";
        }

    }

    /**
     * Clears both the stored strings and the flags.
     */
    public void deleteFirstTimePref() {
        editor.clear();
        editor.commit();
    }

    }
