/*
 * Holds two strings for the chosen school in one preferences file: the base URL and the short name
 * used for push. Both read as "" until set.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chosen school: its server's base URL (e.g. "https://school.schoolhub.example/"), to which
 * every request path is joined, and the short name used for its push channel.
 */
public class SubdomainURL {

    private static final String PREF_NAME = "MilGraspSubdomainURL";
    private static final String KEY_URL = "subdomainurl";
    private static final String KEY_PUSH = "subdomainurlforpush";

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    int PRIVATE_MODE = 0;

    public SubdomainURL(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setSubdomainURL(String subdomainURL) {
        // The value is stored exactly as given, and callers append paths to it directly. A base
        // ending in "/" plus a path such as "Student/" therefore gives a single slash between the
        // parts.
        editor.putString(KEY_URL, subdomainURL);
        editor.commit();
    }

    /**
     * "" until a school is chosen.
     */
    public String getSubdomainURL() {
        return pref.getString(KEY_URL, "");
    }

    public void setSubdomainURLForPush(String subdomain) {
        editor.putString(KEY_PUSH, subdomain);
        editor.commit();
    }

    public String getSubdomainURLForPush() {
        return pref.getString(KEY_PUSH, "");
    }

    public void deleteSubdomainPref() {
        // clear() removes both the URL and the push name because they share this file; both then
        // read as "".
        editor.clear();
        editor.commit();
    }
}
