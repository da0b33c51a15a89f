/*
 * Handles Firebase messages for the app. onMessageReceived reads the data map and checks
 * featuretype and updatetype in a fixed order. It either starts a screen at once through startNow
 * or posts a notification through showNotification. Both paths copy the whole data map into the
 * intent extras with putData, adding "id" from featureid. Session state is written to
 * SessionAppUpdate before the suspend and update screens start, and onNewToken re-registers
 * through SubscribeToFCM only while a user is logged in.
 */
package com.galrinix.milgrasp.FirbasePushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.galrinix.milgrasp.Admin.AdminAppUsers.UpdateAlertDialogActivity;
import com.galrinix.milgrasp.Common.CommonDrawerOffline;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.LostActivityView;
import com.galrinix.milgrasp.LoginSignup.OneLoginDialog;
import com.galrinix.milgrasp.LoginSignup.OneLoginReturnDialog;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionAppUpdate;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives the school's pushes. A push carries the keys of PushNotificationData in its data
 * ("title", "message", "featuretype", "featureid", "notificationid", "androidlink", ...).
 * <ul>
 * <li>featuretype "Force Logout" / "Suspended": the suspend screen at once (the type is kept for
 * its text).</li>
 * <li>"updatetype" ForceUpdate / NormalUpdate: the update prompt at once.</li>
 * <li>featuretype "Academic Year": the switch-year prompt at once ("year").</li>
 * <li>featuretype "OneLoginDialog" / "OneLoginReturnDialog": the other-device prompts at once
 * (their extras tit, des, fro, ope, dev, mod, ime, ipa come in the data).</li>
 * <li>anything else: a notification; a tap opens the class "androidlink" names (full class name,
 * as in the notification list) with the data as extras and "id" = featureid; no or an unknown link
 * opens the page-not-found screen. featuretype "Sidebar" also drops the cached drawer.</li>
 * </ul>
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * The same id is used to create the channel and to build each notification; on Android 8 and
     * later, a notification whose channel does not exist is not shown.
     */
    public static final String CHANNEL_ID = "milgrasp";

    @Override
    public void onNewToken(@NonNull String token) {
        // a logged-in user's new token is registered with the school at once
        if (new SessionManager(this).isLoggedIn()) {
            SubscribeToFCM.subscribeToPushService(this, "subscribe");
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String featuretype = CommonValidation.getNonNullStringCustom(data.get("featuretype"), "");
        String updatetype = CommonValidation.getNonNullStringCustom(data.get("updatetype"), "");
        String title = data.get("title"), message = data.get("message");
        // The title and message in the data map are read first; when the push also has a
        // notification block, its title and body are offered through getNonNullStringCustom.
        if (remoteMessage.getNotification() != null) {
            title = CommonValidation.getNonNullStringCustom(title, remoteMessage.getNotification().getTitle());
            message = CommonValidation.getNonNullStringCustom(message, remoteMessage.getNotification().getBody());
        }
        SessionAppUpdate sessionAppUpdate = new SessionAppUpdate(this);

        // The order decides pushes that match several cases: a "Suspended" featuretype wins over
        // any updatetype, and an update wins over "Academic Year". Only the first two types are
        // compared ignoring case, so "academic year" falls through to a plain notification.
        if (featuretype.equalsIgnoreCase("Force Logout") || featuretype.equalsIgnoreCase("Suspended")) {
            // Written before the screen starts, so the logout type and popup flag are already in
            // SessionAppUpdate when it opens.
            sessionAppUpdate.setMessage("isLogoutType", featuretype);
            sessionAppUpdate.setFlag("isPopup", true);
            startNow(new Intent(this, SuspendActivity.class), data);
        } else if (updatetype.equals("ForceUpdate") || updatetype.equals("NormalUpdate")) {
            // Exactly one of the two flags ends up true, which clears whichever flag an earlier
            // push had set.
            sessionAppUpdate.setFlag("ForceUpdate", updatetype.equals("ForceUpdate"));
            sessionAppUpdate.setFlag("NormalUpdate", updatetype.equals("NormalUpdate"));
            sessionAppUpdate.setMessage("u_msg", CommonValidation.getNonNullStringCustom(message, ""));
            startNow(new Intent(this, UpdateAlertDialogActivity.class), data);
        } else if (featuretype.equals("Academic Year")) {
            startNow(new Intent(this, CurrentStudentRefreshActivity.class), data);
        } else if (featuretype.equals("OneLoginDialog")) {
            startNow(new Intent(this, OneLoginDialog.class), data);
        } else if (featuretype.equals("OneLoginReturnDialog")) {
            startNow(new Intent(this, OneLoginReturnDialog.class), data);
        } else {
            if (featuretype.equals("Sidebar")) {
                // The cached drawer is dropped, and the push is still shown as a notification.
                new CommonDrawerOffline(this).clearDrawerPrefs();
            }
            showNotification(title, message, data);
        }
    }

    private void startNow(Intent intent, Map<String, String> data) {
        putData(intent, data);
        // A service has no activity task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private static void putData(Intent intent, Map<String, String> data) {
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        // A push with its own "id" keeps it; otherwise id is featureid, e.g. featureid "42" gives
        // id "42", or null when neither is present.
        if (!data.containsKey("id")) {
            intent.putExtra("id", data.get("featureid"));
        }
    }

    /** The notification of a push; tapping it opens the screen its androidlink names. */
    void showNotification(String title, String message, Map<String, String> data) {
        // androidlink must be a full class name such as com.galrinix.milgrasp.X; an empty or
        // unknown name leaves LostActivityView as the target.
        Class<?> screen = LostActivityView.class;
        String androidlink = CommonValidation.getNonNullStringCustom(data.get("androidlink"), "");
        if (!androidlink.isEmpty()) {
            try {
                screen = Class.forName(androidlink);
            } catch (ClassNotFoundException e) {
                screen = LostActivityView.class;
            }
        }
        Intent intent = new Intent(this, screen);
        putData(intent, data);
        intent.putExtra("isFromNotification", "yes");
        // CLEAR_TOP brings an existing instance of the target in the task to the front and closes
        // the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notificationid gives both the PendingIntent request code and the notification id.
        // "17" gives 1574, so a second push with id 17 replaces the first, and FLAG_UPDATE_CURRENT
        // gives its intent the new extras. Without an id the current time is hashed instead, so
        // each such push gets its own notification.
        int requestCode = CommonValidation.getNonNullStringCustom(data.get("notificationid"), "" + System.currentTimeMillis()).hashCode();
        // FLAG_IMMUTABLE is set because Android 12 and later require every PendingIntent to state
        // whether it is mutable.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 on; creating a channel again with an existing id
        // keeps the user's settings for it, so doing this on every push does not reset them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "MilGrasp", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.milgrasplogo)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(CommonValidation.getNonNullStringCustom(data.get("longmessage"), CommonValidation.getNonNullStringCustom(message, ""))))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(requestCode, builder.build());
    }
}
