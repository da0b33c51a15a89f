/*
 * Stores one-time flags in the "milgrasp-firstTime" preferences file: first app launch, first
 * dashboard launch, whether tutorials were skipped, and per-feature flags under any string key,
 * such as the public constants below. Every setter writes through the shared editor and commits
 * synchronously. The launch and per-key flags default to true until set, and the skip flag
 * defaults to false.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstTimeSession {


    /**
     * These constants are key names passed as data to the per-feature methods; for example, chart
     * selects the key "Chart".
     */
    public static String notify="Notify";

    public static String chart="Chart";
    public static String savechart="savechart";

    public static String barcode="Barcode";
    public static String datepicker="DatePicker";
    public static String menu_left_side="menu_left_side";
    public static String fab="Fab";
    public static String search="Search";

    public static String filter="Filter";

    public static String library_search="LibSearch";

    public static String library_count="count";
    public static String library_more="more";
    public static String twoverify="twoverify";

    public static String securitybarcode="SecurityBarcode";

    public static String fa_button="fa_button";


    public static String add="Add";
    public static String edit="Edit";
    public static String today="today";

    SharedPreferences pref;

    private static final String PREF_NAME = "milgrasp-firstTime";

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String IS_FIRST_TIME_Dashboard_LAUNCH = "IsFirstTimeDashboardLaunch";
    private static final String OK_TO_SKIP_ALL = "OkToSKipAll";

    SharedPreferences.Editor editor;
    Context _context;

    // shared pref mode
    int PRIVATE_MODE = 0;

    public FirstTimeSession(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public boolean isFirstTimeLaunch() {

        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public boolean isFirstTimeDashboardLaunch() {

        return pref.getBoolean(IS_FIRST_TIME_Dashboard_LAUNCH, true);
    }

    public void setFirstTimeDashboardLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_Dashboard_LAUNCH, isFirstTime);
        editor.commit();
    }

    public boolean isTutorialSkipped() {
        return pref.getBoolean(OK_TO_SKIP_ALL, false);
    }

    public void setSkipTutorial(boolean okSkipAll) {
        editor.putBoolean(OK_TO_SKIP_ALL, okSkipAll);
        editor.commit();
    }
    /**
     * Returns true for a key that was never written, so a new key counts as a first launch.
     */
    public  boolean isFirstTimeActivityLaunch(String data) {

        return pref.getBoolean(data, true);
    }

    public void setFirstTimeActivityLaunch(boolean isFirstTime,String data) {
        editor.putBoolean(data, isFirstTime);
        editor.commit();
    }
    /**
     * Reads the same keys with the same default as isFirstTimeActivityLaunch, so both pairs of
     * methods share state when given the same key.
     */
    public boolean isAllTutorialsSkipped(String data) {

        return pref.getBoolean(data, true);
    }

    public void setAllTutorialsSkipped(boolean isFirstTime,String data) {
        editor.putBoolean(data, isFirstTime);
        editor.commit();
    }

    /**
     * Removes every key in the file, including the per-feature ones, so all getters return their
     * defaults again.
     */
    public void deleteFirstTimePref() {
        editor.clear();
        editor.commit();
    }
}
