/*
 * Stores the tuck shop counter's choices in its own preferences file, and every setter commits at
 * once. Warehouse and category read as "" and direct RFID reads as false until they are set.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Tuck shop counter settings: the chosen warehouse and category, whether an RFID card is charged
 * directly, and the order-close setting (mode, time in milliseconds).
 */
public class TuckShopStorePrefSession {

    private static final String PREF_NAME = "MilGraspTuckShop";
    private static final String KEY_WAREHOUSE = "warehouse";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_DIRECT_RFID = "directrfid";
    private static final String KEY_SETTING_MODE = "settingmode";
    private static final String KEY_SETTING_TIME = "settingtime";

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    int PRIVATE_MODE = 0;

    public TuckShopStorePrefSession(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setStoreWarehouse(String warehouse) {
        editor.putString(KEY_WAREHOUSE, warehouse);
        editor.commit();
    }

    /**
     * Returns the stored warehouse text, or "" when no warehouse has been chosen yet.
     */
    public String isStoreWarehouse() {
        return pref.getString(KEY_WAREHOUSE, "");
    }

    public void setStoreCategory(String category) {
        editor.putString(KEY_CATEGORY, category);
        editor.commit();
    }

    public String isStoreCategory() {
        return pref.getString(KEY_CATEGORY, "");
    }

    public void setDirectRfid(boolean directRfid) {
        editor.putBoolean(KEY_DIRECT_RFID, directRfid);
        editor.commit();
    }

    public boolean isDirectRfid() {
        // Returns false on a fresh install, so the RFID card is not charged directly until
        // setDirectRfid(true) is called.
        return pref.getBoolean(KEY_DIRECT_RFID, false);
    }

    /**
     * Both keys go into one commit, so a reader of this file never sees a new mode alongside an
     * old time. The time is text holding a number of milliseconds.
     */
    public void setSeting(String mode, String time) {
        editor.putString(KEY_SETTING_MODE, mode);
        editor.putString(KEY_SETTING_TIME, time);
        editor.commit();
    }
}
