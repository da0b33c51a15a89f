/*
 * Keeps the unread notification count as a string, not a number, in the private
 * "unreadNotificationsPref" file.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

@SuppressWarnings("WeakerAccess")
public class SessionUnreadNotifications {

    Context context;
    SharedPreferences unreadNotificationsPref;
    SharedPreferences.Editor editor;
    int PRIVATE_MODE = 0;

    public static final String PREF_NAME = "unreadNotificationsPref";
    public static final String KEY_NOTIFICATION_COUNT = "unreadNotificationsCount";
    public static String TAG = SessionUnreadNotifications.class.getSimpleName();

    public SessionUnreadNotifications(Context context) {
        this.context = context;
        this.unreadNotificationsPref = this.context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        this.editor = this.unreadNotificationsPref.edit();
    }

    /**
     * The value is stored exactly as given, with no parsing. Empty or non-numeric strings are kept
     * unchanged, so a caller that needs a number must convert it.
     */
    public void setUnreadNotificationsCount(String unreadNotificationsCount) {
        editor.putString(KEY_NOTIFICATION_COUNT, unreadNotificationsCount);

        editor.commit();
        Log.d(TAG, "unread notifications session modified!");
    }

    public String getUnreadNotificationsCount() {
        // Returns an empty string when no count has been saved, so any numeric conversion of the
        // result must handle that case.
        return unreadNotificationsPref.getString(KEY_NOTIFICATION_COUNT, "");
    }

    public void deletePrefs() {
        editor.clear();
        editor.commit();
    }
}
