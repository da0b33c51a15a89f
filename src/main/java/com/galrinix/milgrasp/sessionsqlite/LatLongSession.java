/*
 * Opens the "milgrasp-latlong" preferences file and an editor on it. The class has no methods of
 * its own that read or write it, so any use goes through the package-visible pref and editor
 * fields.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class LatLongSession {

    /**
     * These key names have the same values as those in FirstTimeSession, but they live in a
     * separate file, so the two sets of flags never overlap.
     */
    public static String notify="Notify";
    public static String chart="Chart";
    public static String savechart="savechart";

    public static String menu_left_side="menu_left_side";
    public static String fab="Fab";
    public static String add="Add";
    public static String search="Search";

    public static String library_search="LibSearch";

    public static String library_count="count";
    public static String library_more="more";
    public static String securitybarcode="SecurityBarcode";
    public static String filter="Filter";
    public static String today="today";
    public static String twoverify="twoverify";

    public static String fa_button="fa_button";


    public static String barcode="Barcode";
    public static String edit="Edit";

    public static String datepicker="DatePicker";
    SharedPreferences pref;

    private static final String PREF_NAME = "milgrasp-latlong";
    Set<String> tag;

    SharedPreferences.Editor editor;
    Context _context;
    // shared pref mode
    int PRIVATE_MODE = 0;


    /**
     * The editor is created once here and reused for every write.
     */
    public LatLongSession(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }
}
