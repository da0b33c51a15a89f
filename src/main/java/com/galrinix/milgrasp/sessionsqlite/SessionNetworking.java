/*
 * Keeps a single auth token string in the private "milgrasp_networking" file; setAuthtoken writes
 * it and getAuthToken reads it back.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

@SuppressWarnings("WeakerAccess")
public class SessionNetworking {


    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context context;
    int PRIVATE_MODE=0;

    private static final String PREF_NAME="milgrasp_networking";
    private static final String key_auth_token="authtoken";

    public SessionNetworking(Context context) {
        this.context=context;
        pref=context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor=pref.edit();

    }
    public String getAuthToken(){
        // Returns an empty string when no token has been saved.
        return pref.getString(key_auth_token,"");
    }
    public void setAuthtoken(String authtoken){
        editor.putString(key_auth_token,authtoken);
        editor.commit();
        Log.d("sessionnetwork","session saved");
    }
    /**
     * Removes the token, so getAuthToken returns its empty default afterwards.
     */
    public void deleteNetworkingPref() {
        editor.clear();
        editor.commit();
    }
}
