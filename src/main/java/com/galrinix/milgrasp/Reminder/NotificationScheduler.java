/*
 * Finds the reminder alarm by rebuilding the same broadcast PendingIntent that scheduling used,
 * with the same request code and target class.
 */
package com.galrinix.milgrasp.Reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Reminders are alarms that broadcast to a receiver with request code 0.
 */
public class NotificationScheduler {

    static final int REMINDER_REQUEST_CODE = 0;

    /**
     * Cancels the pending reminder alarm for the receiver class, if one is set.
     */
    public static void cancelReminder(Context context, Class<?> cls) {
        // FLAG_NO_CREATE only finds an existing match and returns null otherwise, so calling this
        // when no reminder is set creates nothing.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REMINDER_REQUEST_CODE,
                new Intent(context, cls), PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            // The PendingIntent itself is also cancelled, so a later FLAG_NO_CREATE lookup returns
            // null again.
            pendingIntent.cancel();
        }
    }
}
