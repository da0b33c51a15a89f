/*
 * Drives the admin's Online Classes path end to end. A routing activity finishes and hands over to
 * an SDK start-up activity, which finishes and opens the meeting sign-in, and a successful sign-in
 * opens the instant meeting list. Every test registers a meeting account and stubs the feature
 * lookup in @Before, then stubs the meeting endpoints before signIn, since each screen calls the
 * stub as soon as it starts. launchNext takes the next started activity in order, so each screen
 * is awaited to finish before the next is launched.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.StaffHomeTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import us.zoom.sdk.ZoomSDK;

/** Online classes from the drawer, for the admin (not teaching staff): the meeting sign-in, then the meetings assigned to him. */
public class OnlineClassesTest extends StaffHomeTestBase {

    /**
     * Runs before each test. The account registered here is the one signIn types, and the feature
     * reply names the Online Classes view with category 0 for the routing screen's lookup.
     */
    @Before
    public void freshMeetingSdk() {
        ZoomSDK.getInstance().addAccount("classes@greenvalley.example", "zoom123");
        server.answer("MobileCommon/getFeatureDetailsByName", "{\"error\":false,\"result\":[{\"ViewName\":\"Online Classes\",\"MobileCategory\":\"0\"}]}");
    }

    /** The drawer's Online Classes link, up to the meeting sign-in, where password is typed. */
    private Activity signIn(String password) {
        // Opened with no extras, like the drawer link; the routing screen must finish on its own
        // before the next screen is taken.
        Activity route = Robolectric.buildActivity(AdminOnlineClassesInstantMeetingActivity.class,
                new Intent(context, AdminOnlineClassesInstantMeetingActivity.class)).setup().get();
        assertTrue(await(route::isFinishing));
        Activity init = launchNext();
        assertTrue(await(init::isFinishing));
        Activity login = launchNext();
        ((EditText) login.findViewById(R.id.userName)).setText("classes@greenvalley.example");
        ((EditText) login.findViewById(R.id.password)).setText(password);
        // The click only starts the sign-in. Callers then either wait for the login screen to
        // finish (success) or check that it stays (failure).
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void theAdminSeesTheMeetingsAssignedToHim() {
        // Stubbed before sign-in because the meetings screen asks for its list as soon as it
        // starts.
        server.answer("OnlineClasses/getAssignedMeeting", "{\"error\":false,\"result\":["
                + "{\"id\":\"1\",\"class\":\"5-A\",\"subject\":\"Maths\",\"start_time\":\"10:00\",\"end_time\":\"10:45\",\"mobile_join_link\":\"N/A\"},"
                + "{\"id\":\"2\",\"class\":\"6-B\",\"subject\":\"Science\",\"start_time\":\"11:00\",\"end_time\":\"11:45\",\"mobile_join_link\":\"N/A\"}]}");
        Activity login = signIn("zoom123");
        assertTrue(await(login::isFinishing));
        Activity meetings = launchNext();
        // The title Instant Meeting shows that the sign-in led to the admin's instant meeting
        // list.
        assertEquals("Instant Meeting", ((AppCompatActivity) meetings).getSupportActionBar().getTitle());
        RecyclerView list = meetings.findViewById(R.id.recycler_view);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertEquals("admin", server.last("OnlineClasses/getAssignedMeeting").field("username")); // sent from the screen's start, off the main thread
        list.scrollToPosition(1);
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(1) != null));
        assertEquals("Science", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_subjectf)).getText().toString());
    }

    @Test
    public void aWrongMeetingPasswordKeepsTheSignIn() {
        Activity login = signIn("wrong");
        // When the SDK account does not match, the sign-in toasts the SDK's failure code (2 here),
        // and the login screen must not finish.
        assertTrue(await(() -> "Login failed result code = 2".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
    }

    /** A period among the meetings assigned to him is scheduled with the meeting SDK, checked with the timetable and saved. */
    @Test
    public void theAdminSchedulesAnAssignedPeriod() {
        // Each assigned meeting now also carries subject_id and teacher, which scheduling sends
        // on. Row 1 (class 6-B, subject 8, 11:00) is the one scheduled below.
        server.answer("OnlineClasses/getAssignedMeeting", "{\"error\":false,\"result\":["
                + "{\"id\":\"1\",\"class\":\"5-A\",\"subject\":\"Maths\",\"subject_id\":\"7\",\"teacher\":\"Asha Rao\",\"start_time\":\"10:00\",\"end_time\":\"10:45\",\"mobile_join_link\":\"N/A\"},"
                + "{\"id\":\"2\",\"class\":\"6-B\",\"subject\":\"Science\",\"subject_id\":\"8\",\"teacher\":\"Asha Rao\",\"start_time\":\"11:00\",\"end_time\":\"11:45\",\"mobile_join_link\":\"N/A\"}]}");
        // With an empty timetable-check result, the test expects scheduling to go on to saving
        // through add_instant_meeting.
        server.answer("OnlineClasses/check_timetable_data", "{\"error\":false,\"result\":[]}");
        server.answer("OnlineClasses/add_instant_meeting", "{\"error\":false}");
        Activity login = signIn("zoom123");
        assertTrue(await(login::isFinishing));
        Activity meetings = launchNext();
        RecyclerView list = meetings.findViewById(R.id.recycler_view);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        list.scrollToPosition(1);
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(1) != null));
        // The second row's schedule button books its meeting through the SDK, then checks the
        // timetable and saves it.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rel_schedule_meeting).performClick();
        assertTrue(await(() -> "Scheduled successfully".equals(ShadowToast.getTextOfLatestToast())));
        // The check and the save both carry row 1's own class, start time and subject id, which
        // proves the clicked row's data was used.
        assertEquals("6-B", server.last("OnlineClasses/check_timetable_data").field("class[]"));
        assertEquals("11:00", server.last("OnlineClasses/add_instant_meeting").field("start_time"));
        assertEquals("8", server.last("OnlineClasses/add_instant_meeting").field("subject[]"));
        assertEquals("1000000001", server.last("OnlineClasses/add_instant_meeting").field("meeting_id"));
    }
}
