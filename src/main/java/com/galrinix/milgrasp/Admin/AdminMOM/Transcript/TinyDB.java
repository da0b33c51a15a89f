/*
 * Saves string lists under a key in a private SharedPreferences file, flattening each list into
 * one string.
 */
package com.galrinix.milgrasp.Admin.AdminMOM.Transcript;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Lists kept between screens of the minutes of meeting (e.g. the transcript writers' names).
 */
public class TinyDB {

    private static final String PREF_NAME = "MilGraspTinyDB";
    static final String SEPARATOR = "\u241E";

    private final SharedPreferences pref;

    public TinyDB(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The items are kept in order, joined by a separator no name holds.
     */
    public void putListString(String key, ArrayList<String> list) {
        // commit() writes synchronously on the calling thread and its boolean result is ignored.
        // Because the items are joined, an item that contained the separator could not be told
        // apart from two items.
        pref.edit().putString(key, TextUtils.join(SEPARATOR, list)).commit();
    }
}
