/*
 * Stores academic year strings by key in the private SharedPreferences file
 * MilGraspAdmissionEnquiry. setFlag writes a value under the given key, getFlag reads it back with
 * "" when absent, and deleteFlag wipes every key in the file.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SessionAdmissionEnquiryAcademicYear {

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    /**
     * The log tag is SessionHomework's simple name, so these log lines appear under that tag.
     */
    private static String TAG = SessionHomework.class.getSimpleName();
    private static final String PREF_NAME = "MilGraspAdmissionEnquiry";

    public SessionAdmissionEnquiryAcademicYear(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFlag(String app, String academicyear) {
        editor.putString(app, academicyear);
        // commit writes synchronously, so a getFlag that follows sees the new value.
        editor.commit();
        Log.d(TAG, "User Admission Enquiry session modified!");
    }

    public String getFlag(String app) {
        return pref.getString(app, "");
    }

    public void deleteFlag(){
        editor.clear();
        editor.commit();
    }
}
