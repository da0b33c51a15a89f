/*
 * Builds and posts one notification each time the alarm broadcast arrives, with its title and text
 * read from resources. Its notification id is the request code that NotificationScheduler also
 * uses for the alarm.
 */
package com.galrinix.milgrasp.Reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galrinix.milgrasp.R;

/**
 * Fires the homework reminder that a student set for a due date.
 */
public class AlarmReceiver extends BroadcastReceiver {

    static final String CHANNEL_ID = "milgrasp_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 on, a notification on an unregistered channel is not shown, so the
        // channel is registered on every broadcast. Creating it again with the same id does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 0 means a new reminder replaces one that is still shown instead of stacking
        // beside it.
        manager.notify(NotificationScheduler.REMINDER_REQUEST_CODE, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.milgrasplogo)
                .setContentTitle(context.getString(R.string.reminder_title))
                .setContentText(context.getString(R.string.reminder_text))
                .setAutoCancel(true)
                .build());
    }
}
