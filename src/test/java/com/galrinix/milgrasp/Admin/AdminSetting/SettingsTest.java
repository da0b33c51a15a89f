/*
 * Exercises the staff settings screen and the screens it opens. Each test registers server
 * answers, opens the feature, clicks an entry and, where a new screen starts, reaches it with
 * launchNextOf. Results are checked in two places: the fields of the last request to a path, and
 * the values kept by the session classes, read back through a fresh instance. Widget intervals are
 * set without any server answer and are read only from the session.
 */
package com.galrinix.milgrasp.Admin.AdminSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionSetTimeWidgetUpdate;
import com.galrinix.milgrasp.sessionsqlite.SessionTwoStepVerification;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The staff settings: two-step verification, a feature's SMS alerts, the widgets' update interval, muting a channel, the security questions. */
public class SettingsTest extends ExamsTestBase {

    private Activity openSettings() {
        return openFeature("Admin.AdminSetting.AdminSetting", "Settings");
    }

    @Test
    public void turnsTwoStepVerificationOn() {
        server.ok("Common/settwostepverification");
        // Clicking the OTP entry on the main settings screen sends the change, and the request
        // carries twostep true and username admin.
        openSettings().findViewById(R.id.otpsetting).performClick();
        // Awaits the saved flag, because it changes only once the reply is handled, as the refused
        // case below shows.
        assertTrue(await(() -> new SessionTwoStepVerification(context).isTwoStepSaved()));
        assertEquals("true", server.last("Common/settwostepverification").field("twostep"));
        assertEquals("admin", server.last("Common/settwostepverification").field("username"));
    }

    @Test
    public void aRefusedTwoStepChangeIsNotKept() {
        server.answer("Common/settwostepverification", "{\"error\":true,\"error_msg\":\"Not allowed\"}");
        openSettings().findViewById(R.id.otpsetting).performClick();
        assertTrue(await(() -> server.last("Common/settwostepverification") != null));
        // Settles after the refused request is seen, so the reply is handled before the saved flag
        // is checked as false.
        settle();
        assertFalse(new SessionTwoStepVerification(context).isTwoStepSaved());
    }

    @Test
    public void turnsOffAFeaturesSmsAlerts() {
        server.answer("Setting/getonoffsettingfeatures", "{\"error\":false,\"onofffeatures\":[{\"id\":\"1\",\"ViewName\":\"Homework\",\"ischecked\":\"0\"},"
                + "{\"id\":\"2\",\"ViewName\":\"Notice\",\"ischecked\":\"0\"}]}");
        server.answer("Setting/setnoalertsforfeature", "{\"error\":false,\"message\":\"Saved\"}");
        Activity settings = openSettings();
        settings.findViewById(R.id.smssetting).performClick();
        Activity alerts = launchNextOf(settings);
        RecyclerView features = alerts.findViewById(R.id.my_recycler_view);
        // Clicks the card of row 1, the Notice feature with ischecked 0. The request sends action
        // 1, and the toast names that feature.
        row(features, 1).findViewById(R.id.card).performClick();
        assertTrue(await(() -> "Alerts for Notice turned off".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("sms", server.last("Setting/setnoalertsforfeature").field("alertsfor"));
        assertEquals("Notice", server.last("Setting/setnoalertsforfeature").field("feature"));
        assertEquals("1", server.last("Setting/setnoalertsforfeature").field("action"));
    }

    @Test
    public void setsHowOftenTheWidgetsUpdate() {
        openSettings().findViewById(R.id.linwidgetsetting).performClick();
        // Index 1 of the interval list stores the string checked below, because the interval is
        // kept as text rather than as a number.
        choose(1);
        assertEquals("4000000", new SessionSetTimeWidgetUpdate(context).getTimeIntervalWidget());
    }

    @Test
    public void setsTheWidgetsToTwelveHoursAndThenOff() {
        Activity settings = openSettings();
        settings.findViewById(R.id.linwidgetsetting).performClick();
        choose(3);
        assertEquals("43596000", new SessionSetTimeWidgetUpdate(context).getTimeIntervalWidget());
        settings.findViewById(R.id.linwidgetsetting).performClick();
        // Choosing index 0 after index 3 replaces the stored interval with the string off.
        choose(0);
        assertEquals("off", new SessionSetTimeWidgetUpdate(context).getTimeIntervalWidget());
    }

    @Test
    public void mutesTheSmsAlerts() {
        // The mute answer lists only web and email, so email starts checked and sms starts
        // unchecked.
        server.answer("Setting/getMute", "{\"error\":false,\"response\":[{\"on\":\"web\"},{\"on\":\"email\"}]}");
        server.ok("Setting/setmute");
        Activity settings = openSettings();
        settings.findViewById(R.id.mutecard).performClick();
        Activity mute = launchNextOf(settings);
        assertTrue(await(() -> ((CompoundButton) mute.findViewById(R.id.email_checkbox)).isChecked()));
        assertFalse(((CompoundButton) mute.findViewById(R.id.sms_checkbox)).isChecked());
        // Clicking the sms row, not the checkbox itself, checks sms and sends on=sms.
        mute.findViewById(R.id.sms_view).performClick();
        assertTrue(await(() -> ((CompoundButton) mute.findViewById(R.id.sms_checkbox)).isChecked()));
        assertEquals("sms", server.last("Setting/setmute").field("on"));
    }

    @Test
    public void changesTheSecurityQuestionsAndAnswers() {
        StringBuilder asked = new StringBuilder(); // three questions in each set (the user answered the 1st, 2nd and 3rd)
        // Appends nine question objects, three sets of three. A comma goes before every object
        // except the first, so the array stays valid JSON.
        for (String set : new String[]{"Q1", "Q2", "Q3"})
            for (String q : new String[]{"First school?", "First pet?", "Birth town?"})
                asked.append(asked.length() > 0 ? "," : "").append("{\"questionset\":\"").append(set).append("\",\"question\":\"").append(q).append("\"}");
        server.answer("Setting/getsecurityQue", "{\"error\":false,\"security\":[" + asked + "]}");
        server.ok("Setting/setsecurityans");
        Activity settings = openSettings();
        settings.findViewById(R.id.lin_security_qa).performClick();
        Activity questions = launchNextOf(settings);
        Spinner first = questions.findViewById(R.id.sp_sq1);
        // The first spinner holds only the three questions of set Q1.
        assertTrue(await(() -> first.getCount() == 3));
        first.setSelection(1);
        ((TextView) questions.findViewById(R.id.a1)).setText("Rex");
        questions.findViewById(R.id.btn_save).performClick();
        // Saving finishes the screen, and the request fields are checked only after that.
        assertTrue(await(questions::isFinishing));
        // Selection index 1 is sent as Q1-2, which is the set name plus the question's position
        // counted from 1.
        assertEquals("Q1-2", server.last("Setting/setsecurityans").field("sq1"));
        assertEquals("Rex", server.last("Setting/setsecurityans").field("ans1"));
    }

    @Test
    public void setsTheSecurityQuestionsTheFirstTime() {
        new SQLiteHandler(context).updateUserSq(context, "admin", "", "", "", "", "", ""); // none stored yet
        server.answer("Setting/getsecurityQue", "{\"error\":false,\"security\":[{\"questionset\":\"Q1\",\"question\":\"First school?\"},"
                + "{\"questionset\":\"Q2\",\"question\":\"First pet?\"},{\"questionset\":\"Q3\",\"question\":\"Birth town?\"}]}");
        server.ok("Setting/setsecurityans");
        Activity settings = openSettings();
        settings.findViewById(R.id.lin_security_qa).performClick();
        Activity questions = launchNextOf(settings);
        // With one question per set, the first spinner holds one entry, and the untouched
        // selection is sent as Q1-1.
        assertTrue(await(() -> ((Spinner) questions.findViewById(R.id.sp_sq1)).getCount() == 1));
        ((TextView) questions.findViewById(R.id.a1)).setText("Rex");
        questions.findViewById(R.id.btn_save).performClick();
        assertTrue(await(questions::isFinishing));
        assertEquals("admin", server.last("Setting/setsecurityans").field("username"));
        assertEquals("Q1-1", server.last("Setting/setsecurityans").field("sq1"));
    }
}
