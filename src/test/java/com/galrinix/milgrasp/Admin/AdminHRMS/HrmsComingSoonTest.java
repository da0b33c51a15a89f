/*
 * Opens the HRMS coming-soon screen with a launch date from the server, and checks the countdown
 * for a future date and the ended state for a past one. openHrms registers the date, waits for the
 * request, then idles the main looper two seconds so the countdown has ticked before any view is
 * read.
 */
package com.galrinix.milgrasp.Admin.AdminHRMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;

import java.time.Duration;

/** The HRMS coming-soon screen, opened from its sidebar feature: a countdown to the launch date the school gives. */
public class HrmsComingSoonTest extends ExamsTestBase {

    private Activity openHrms(String launch) {
        server.answer("MobileCommon/getComingSoonDate", "{\"error\":false,\"Comingsoon\":\"" + launch + "\"}");
        Activity hrms = openFeature("Admin.AdminHRMS.AdminHRMS", "HRMS");
        assertTrue(await(() -> server.last("MobileCommon/getComingSoonDate") != null));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return hrms;
    }

    @Test
    public void countsDownToTheLaunchDate() {
        Activity hrms = openHrms("01/01/2099");
        assertEquals("HRMS", server.last("MobileCommon/getComingSoonDate").field("feature"));
        // A launch decades away is more than 20000 days off.
        assertTrue(Long.parseLong(text(hrms.getWindow().getDecorView(), R.id.txtTimerDay)) > 20000);
    }

    @Test
    public void aPassedLaunchDateEndsTheCountdown() {
        Activity hrms = openHrms("01/01/2020");
        // A past date shows the event text and hides the timer layout.
        assertEquals(View.VISIBLE, hrms.findViewById(R.id.tvhappyevent).getVisibility());
        assertEquals(View.GONE, hrms.findViewById(R.id.LinearLayout10).getVisibility());
    }
}
