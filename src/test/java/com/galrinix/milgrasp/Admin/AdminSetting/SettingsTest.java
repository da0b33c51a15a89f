package com.galrinix.milgrasp.Admin.AdminSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSetTimeWidgetUpdate;
import com.galrinix.milgrasp.sessionsqlite.SessionTwoStepVerification;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The staff settings: two-step verification, a feature's SMS alerts, the widgets' update interval. */
public class SettingsTest extends ExamsTestBase {

    private Activity openSettings() {
        return openFeature("Admin.AdminSetting.AdminSetting", "Settings");
    }

    @Test
    public void turnsTwoStepVerificationOn() {
        server.ok("Common/settwostepverification");
        openSettings().findViewById(R.id.otpsetting).performClick();
        assertTrue(await(() -> new SessionTwoStepVerification(context).isTwoStepSaved()));
        assertEquals("true", server.last("Common/settwostepverification").field("twostep"));
        assertEquals("admin", server.last("Common/settwostepverification").field("username"));
    }

    @Test
    public void aRefusedTwoStepChangeIsNotKept() {
        server.answer("Common/settwostepverification", "{\"error\":true,\"error_msg\":\"Not allowed\"}");
        openSettings().findViewById(R.id.otpsetting).performClick();
        assertTrue(await(() -> server.last("Common/settwostepverification") != null));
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
        row(features, 1).findViewById(R.id.card).performClick();
        assertTrue(await(() -> "Alerts for Notice turned off".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("sms", server.last("Setting/setnoalertsforfeature").field("alertsfor"));
        assertEquals("Notice", server.last("Setting/setnoalertsforfeature").field("feature"));
        assertEquals("1", server.last("Setting/setnoalertsforfeature").field("action"));
    }

    @Test
    public void setsHowOftenTheWidgetsUpdate() {
        openSettings().findViewById(R.id.linwidgetsetting).performClick();
        choose(1);
        assertEquals("4000000", new SessionSetTimeWidgetUpdate(context).getTimeIntervalWidget());
    }
}
