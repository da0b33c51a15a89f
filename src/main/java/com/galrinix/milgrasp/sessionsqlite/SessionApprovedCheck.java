/*
 * Keeps approval-related values in the private "milgrasp-checkapprove" preference file: a feature
 * id and name that are written together, an access flag and an access-saved flag. Each setter
 * writes through the one editor made in the constructor and commits synchronously, so the value is
 * on disk when the call returns.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionApprovedCheck {
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    int PRIVATE_MODE = 0;
    private static final String PREF_NAME = "milgrasp-checkapprove";

    private static final String isarrpved = "IsApproved";
    private static final String FEATURE = "feature";
    private static final String ISACCESS = "isAccess";
    private static final String FEATUREID = "featureid";


    public SessionApprovedCheck(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }
    /**
     * Stores both strings in one commit. The id is the first parameter and the name the second,
     * the reverse of the getter order below.
     */
    public void setFeatureDeatils(String fid,String f){
        editor.putString(FEATURE,f);
        editor.putString(FEATUREID,fid);
        editor.commit();
    }
    public String getFeature(){
        // Returns a single space, not an empty string, when no feature has been stored.
        return pref.getString(FEATURE," ");
    }
    public String getFeatureid(){
        return pref.getString(FEATUREID," ");
    }


    public void setisAccesss( boolean access) {
        editor.putBoolean(ISACCESS, access);

        editor.commit();
    }

    public boolean getisAccesss() {
        return pref.getBoolean(ISACCESS, false);
    }


    public void setAccessSaved(boolean isAcessaved){
        editor.putBoolean("isAccessSaved", isAcessaved);
        editor.commit();
    }

    public boolean isAcesssSaved(){
        return pref.getBoolean("isAccessSaved", false);
    }

    /**
     * clear() drops every key in this file, so the feature pair and both flags are reset together.
     */
    public void deleteCheckApprovalPref() {
        editor.clear();
        editor.commit();
    }
}
