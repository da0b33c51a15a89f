/*
 * Tests the admin's instant Online Classes entry point, which looks up the feature's
 * MobileCategory and routes on it. route stubs that lookup and builds the routing activity, which
 * finishes and starts the next screen. With "0" the chain passes through an init screen and a Zoom
 * sign-in before the period list. Clicking a period there asks for confirmation, and only after
 * the positive button does it start the join activity. With "1" it opens the period list directly,
 * and clicking a period opens the meeting link in a browser intent. A failed lookup shows an error
 * toast, starts nothing and leaves the routing activity open.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminZoom.ui.LoginUserStartJoinMeetingActivity;
import com.galrinix.milgrasp.Admin.StaffHomeTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import us.zoom.sdk.ZoomSDK;

/** The admin's Online Classes (instant) link: the meeting of a period assigned to him, in a Zoom school or a Google Meet one. */
public class AssignedPeriodMeetingTest extends StaffHomeTestBase {
    private static final String CHECK = "OnlineClasses/check_timetable_data";

    /**
     * Registers the credentials that the sign-in step later types, so that sign-in can succeed.
     */
    @Before
    public void freshMeetingSdk() {
        ZoomSDK.getInstance().addAccount("classes@greenvalley.example", "zoom123");
        // Two periods are stubbed; the tests always click the second one (6-B, Science, subject 8,
        // 11:00), and the field assertions check that its values reach the check request.
        server.answer("OnlineClasses/getAssignedMeeting", "{\"error\":false,\"result\":["
                + "{\"id\":\"1\",\"online_id\":\"71\",\"class\":\"5-A\",\"subject\":\"Maths\",\"subject_id\":\"7\",\"teacher\":\"Asha Rao\",\"start_time\":\"10:00\","
                + "\"end_time\":\"10:45\",\"mobile_join_link\":\"N/A\",\"join_meeting_from_admin\":\"0\"},"
                + "{\"id\":\"2\",\"online_id\":\"72\",\"class\":\"6-B\",\"subject\":\"Science\",\"subject_id\":\"8\",\"teacher\":\"Asha Rao\",\"start_time\":\"11:00\","
                + "\"end_time\":\"11:45\",\"mobile_join_link\":\"N/A\",\"join_meeting_from_admin\":\"0\"}]}");
    }

    /**
     * The mobileCategory string chooses the route: "0" leads through the meeting sign-in and "1"
     * goes straight to the assign-meeting list.
     */
    private Activity route(String mobileCategory) {
        server.answer("MobileCommon/getFeatureDetailsByName", "{\"error\":false,\"result\":[{\"ViewName\":\"Online Classes\",\"MobileCategory\":\"" + mobileCategory + "\"}]}");
        return Robolectric.buildActivity(AdminOnlineClassesInstantMeetingActivity.class,
                new Intent(context, AdminOnlineClassesInstantMeetingActivity.class)).setup().get();
    }

    /**
     * RecyclerView binds only the rows it lays out, so after both items arrive it scrolls to
     * position 1 and waits for that holder before anyone clicks it.
     */
    private static RecyclerView periods(Activity meetings) {
        RecyclerView list = meetings.findViewById(R.id.recycler_view);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        list.scrollToPosition(1);
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(1) != null));
        return list;
    }

    /**
     * peek waits without consuming the intent; getNextStartedActivity then takes it off the queue
     * so later checks see only newer starts.
     */
    private static Intent nextStarted() {
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theAdminJoinsAPeriodsMeetingHostedByItsTeacherOnceHeConfirms() {
        server.answer(CHECK, "{\"error\":false,\"result\":[{\"id\":\"72\",\"featureid\":\"72\",\"host\":\"Asha Rao\","
                + "\"meeting_id\":\"81234500072\",\"meeting_password\":\"4321\",\"mobile_join_link\":\"N/A\"}]}");
        Activity route = route("0");
        assertTrue(await(route::isFinishing));
        Activity init = launchNext();
        assertTrue(await(init::isFinishing));
        Activity login = launchNext();
        ((EditText) login.findViewById(R.id.userName)).setText("classes@greenvalley.example");
        ((EditText) login.findViewById(R.id.password)).setText("zoom123");
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(await(login::isFinishing));
        Activity meetings = launchNext();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { } // starts left from the sign-in
        periods(meetings).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rel_instant_meeting).performClick();
        // A one-element array lets the lambda below keep the dialog it finds, since a lambda
        // cannot assign a local variable.
        AlertDialog[] confirm = new AlertDialog[1];
        assertTrue(await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog && d.isShowing()) confirm[0] = (AlertDialog) d;
            return confirm[0] != null;
        }));
        // Nothing may start before the admin confirms.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        confirm[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent start = nextStarted();
        assertEquals(LoginUserStartJoinMeetingActivity.class.getName(), start.getComponent().getClassName());
        // Building the join activity from the started intent is the step that hands the check
        // answer's meeting_id to the meeting service.
        Robolectric.buildActivity(LoginUserStartJoinMeetingActivity.class, start).setup();
        assertEquals("81234500072", ZoomSDK.getInstance().getMeetingService().getCurrentMeetingNumber());
        // The check request sends class and subject under array-style keys such as "class[]".
        assertEquals("6-B", server.last(CHECK).field("class[]"));
        assertEquals("11:00", server.last(CHECK).field("start_time"));
    }

    @Test
    public void aGoogleMeetSchoolOpensThePeriodsLinkWithoutTheMeetingSignIn() {
        // With an empty meeting id and password, the link is the only way into this period's
        // meeting.
        server.answer(CHECK, "{\"error\":false,\"result\":[{\"id\":\"72\",\"host\":\"Asha Rao\",\"meeting_id\":\"\",\"meeting_password\":\"\","
                + "\"mobile_join_link\":\"meet.google.com/abc-defg-hij\"}]}");
        Activity route = route("1");
        assertTrue(await(route::isFinishing));
        Activity meetings = launchNext();
        assertTrue(meetings instanceof AdminZoomAssignMeetingActivity);
        periods(meetings).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rel_instant_meeting).performClick();
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://meet.google.com/abc-defg-hij", open.getDataString());
        assertEquals("8", server.last(CHECK).field("subject[]"));
    }

    @Test
    public void aFailedFeatureLookupOpensNothing() {
        // The lookup fails with HTTP 500, so no MobileCategory is ever available to route on.
        server.fail("MobileCommon/getFeatureDetailsByName", 500);
        Activity route = Robolectric.buildActivity(AdminOnlineClassesInstantMeetingActivity.class,
                new Intent(context, AdminOnlineClassesInstantMeetingActivity.class)).setup().get();
        assertTrue(await(() -> context.getString(R.string.something_went_wrong_only).equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The routing activity stays open after the failure.
        assertTrue(!route.isFinishing());
    }
}
