package com.galrinix.milgrasp.FirbasePushNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galrinix.milgrasp.Common.LostActivityView;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.NotificationDetailed.PushEventDetailed;
import com.galrinix.milgrasp.NotificationDetailed.PushHomeworkDetailed;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.Student.StudentTestBase;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Pushes handed to the app's own receiver service, as the push service would. */
public class PushTest extends StudentTestBase {

    private void push(String... keyValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("school@push");
        for (int i = 0; i < keyValues.length; i += 2) message.addData(keyValues[i], keyValues[i + 1]);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message.build());
    }

    /** Taps the one notification posted; returns the screen it opens, set up. */
    private Activity tapNotification(String title) {
        List<Notification> shown = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(title, shadowOf(shown.get(0)).getContentTitle().toString());
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        try {
            return Robolectric.buildActivity(Class.forName(opens.getComponent().getClassName()).asSubclass(Activity.class), opens).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aPushedHomeworkOpensItsDetailFromTheNotification() {
        server.answer("Common/gethomeworkbyid", "{\"error\":false,\"response\":[{\"subject\":\"Maths\",\"title\":\"Fractions\","
                + "\"description\":\"<p>Page 12</p>\",\"user\":\"Asha Rao\",\"datetime\":\"2026-07-01\",\"sub_date\":\"2026-07-03\","
                + "\"pic\":\"\",\"pdfimg\":\"\",\"class\":\"5-A\",\"chapter_name\":\"Fractions\"}]}");
        push("title", "New homework", "message", "Maths: Fractions", "featuretype", "Homework", "featureid", "77",
                "notificationid", "77", "androidlink", PushHomeworkDetailed.class.getName());
        Activity screen = tapNotification("New homework");
        assertTrue(screen instanceof PushHomeworkDetailed);
        TextView title = screen.findViewById(R.id.title);
        assertTrue(await(() -> "Fractions".contentEquals(title.getText())));
        assertEquals("2026-07-03", ((TextView) screen.findViewById(R.id.duedate)).getText().toString());
        assertEquals("77", server.last("Common/gethomeworkbyid").field("featureid"));
    }

    @Test
    public void aPushedEventCanBeMarkedInteresting() {
        server.answer("Common/geteventbyid", "{\"error\":false,\"response\":[{\"title\":\"Sports day\",\"fromdate\":\"2026-09-01\","
                + "\"todate\":\"2026-09-02\",\"forclass\":\"5-A\",\"description\":\"<p>On the field</p>\",\"pdeadline\":\"\","
                + "\"image\":\"\",\"pic\":\"\",\"user\":\"Asha Rao\",\"datetime\":\"2026-08-20\"}]}")
                .answer("Common/updateintrested", "{\"error\":false}");
        push("title", "New event", "message", "Sports day", "featuretype", "Events", "featureid", "12", "notificationid", "12",
                "androidlink", PushEventDetailed.class.getName());
        Activity screen = tapNotification("New event");
        TextView title = screen.findViewById(R.id.tv_event_title);
        assertTrue(await(() -> "Sports day".contentEquals(title.getText())));
        screen.findViewById(R.id.btn_event_interested).performClick();
        assertTrue(await(() -> !screen.findViewById(R.id.btn_event_interested).isEnabled()));
        assertEquals("12", server.last("Common/updateintrested").field("id"));
        assertEquals("ravi.k", server.last("Common/updateintrested").field("username"));
    }

    @Test
    public void aNewAcademicYearPushOffersTheSwitch() {
        push("title", "New academic year", "featuretype", "Academic Year", "year", "2027-28");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(CurrentStudentRefreshActivity.class, next).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> "2027-28".equals(new UserDataSQLite(context).getAcademicyear())));
    }

    @Test
    public void aPushNamingNoScreenOfTheAppOpensPageNotFound() {
        push("title", "Notice", "message", "Tomorrow is a holiday", "androidlink", "com.galrinix.milgrasp.Nowhere");
        assertTrue(tapNotification("Notice") instanceof LostActivityView);
    }

    @Test
    public void aForcedLogoutShowsTheSuspendScreenWhoseButtonLogsOut() {
        push("title", "Force Logout", "message", "Please sign in again", "featuretype", "Force Logout");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SuspendActivity.class.getName(), next.getComponent().getClassName());
        SuspendActivity screen = Robolectric.buildActivity(SuspendActivity.class, next).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.tv_more)).getText().toString().startsWith("You have been logged out"));
        screen.findViewById(R.id.button).performClick();
        assertFalse(new SessionManager(context).isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewTokenOfASignedInUserIsRegisteredWithTheSchool() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-2");
        assertTrue(await(() -> server.last("Notification/subscribe") != null));
        assertEquals("ravi.k", server.last("Notification/subscribe").field("username"));
    }
}
