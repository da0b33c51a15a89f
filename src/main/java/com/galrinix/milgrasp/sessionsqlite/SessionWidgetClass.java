/*
 * Keeps two widget choices as strings in a private SharedPreferences file. Each is written with a
 * synchronous commit and read back as "" when unset. Every instance makes one Editor in its
 * constructor, and all setters and deletes share it.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Choices of the home-screen widgets: the class shown by the time-table widgets and the date shown
 * by the pantry widget.
 */
public class SessionWidgetClass {

    private static final String PREF_NAME = "MilGraspWidget";
    private static final String KEY_CLASS = "classttwidget";
    private static final String KEY_DATE = "datewidget";

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    int PRIVATE_MODE = 0;

    public SessionWidgetClass(Context context) {
        this(context, PREF_NAME);
    }

    /**
     * A widget that keeps its choices apart from the others names its own file.
     */
    public SessionWidgetClass(Context context, String prefName) {
        this._context = context;
        // PRIVATE_MODE is 0, the value of Context.MODE_PRIVATE. Two instances built with the same
        // prefName read and write the same values.
        pref = _context.getSharedPreferences(prefName, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setClassTTWidget(String classname) {
        editor.putString(KEY_CLASS, classname);
        editor.commit();
    }

    public String getClassTTWidget() {
        return pref.getString(KEY_CLASS, "");
    }

    public void deleteClassPref() {
        // After the key is removed, getClassTTWidget returns "", the same as when no class was
        // ever set.
        editor.remove(KEY_CLASS);
        editor.commit();
    }

    public void setDateWidget(String date) {
        editor.putString(KEY_DATE, date);
        editor.commit();
    }

    public String getDateWidget() {
        return pref.getString(KEY_DATE, "");
    }

    public void deleteDatePref() {
        editor.remove(KEY_DATE);
        editor.commit();
    }
}
