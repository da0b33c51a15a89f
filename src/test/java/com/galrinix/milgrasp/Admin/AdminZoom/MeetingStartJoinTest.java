/*
 * Opens the meeting screens directly with the extras a class card sends, then checks which meeting
 * number the Zoom SDK ends up on. open builds the intent and runs the activity through setup.
 * meeting reads the SDK's current meeting number, which these tests expect to be null when nothing
 * was joined or started. A join needs only the SDK to start. A start as host also needs the SDK
 * initialized and an account signed in through the e-mail login helper before the screen is opened
 * again.
 */
package com.galrinix.milgrasp.Admin.AdminZoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.galrinix.milgrasp.Admin.AdminZoom.startjoinmeeting.UserLoginCallback;
import com.galrinix.milgrasp.Admin.AdminZoom.startjoinmeeting.emailloginuser.EmailUserLoginHelper;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.APIUserStartJoinMeetingActivity;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.LoginUserStartJoinMeetingActivity;
import com.galrinix.milgrasp.Admin.StaffHomeTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import us.zoom.sdk.ZoomSDK;

/** Joining and starting an online class's meeting, as the class cards' buttons open them. */
public class MeetingStartJoinTest extends StaffHomeTestBase {

    /**
     * Every screen gets the same password and display name, so only the class, mode and meeting id
     * vary, and the tests compare meeting() with the id passed here.
     */
    private Activity open(Class<? extends Activity> screen, String mode, String meetingId) {
        Intent intent = new Intent(context, screen).putExtra("mode", mode).putExtra("meeting_id", meetingId)
                .putExtra("meeting_password", "p4ss").putExtra("meeting_user_name", "12_Ravi_VII-A");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String meeting() {
        return ZoomSDK.getInstance().getMeetingService().getCurrentMeetingNumber();
    }

    @Test
    public void aParticipantJoinsAfterTheSdkStarts() {
        Activity join = open(APIUserStartJoinMeetingActivity.class, "join_meeting", "81234567890");
        assertTrue(await(join::isFinishing));
        assertTrue(ZoomSDK.getInstance().isInitialized());
        assertEquals("81234567890", meeting());
    }

    @Test
    public void aJoinWithoutAMeetingNumberIsRefused() {
        // An empty meeting id must still finish the screen, but with an error toast and no current
        // meeting, instead of joining with a blank number.
        Activity join = open(APIUserStartJoinMeetingActivity.class, "join_meeting", "");
        assertTrue(await(join::isFinishing));
        assertEquals("Could not join the meeting, error 1", ShadowToast.getTextOfLatestToast());
        assertNull(meeting());
    }

    @Test
    public void theHostStartsOnlyWhenSignedInToTheMeetingAccount() {
        // Before any sign-in the start screen refuses at once with its own error toast, and no
        // meeting is recorded.
        open(LoginUserStartJoinMeetingActivity.class, "start_meeting", "81234567890");
        assertEquals("Could not open the meeting, error 1", ShadowToast.getTextOfLatestToast());
        assertNull(meeting());

        ZoomSDK sdk = ZoomSDK.getInstance();
        // The steps run in order: initialize the SDK, register the account, get the
        // UserLoginCallback instance, then log in. login returns 0 when the attempt is accepted,
        // but the signed-in state comes later, so the test waits for isLoggedIn before the second
        // open.
        sdk.initialize(context, (error, internal) -> { }, null);
        sdk.addAccount("classes@greenvalley.example", "zoom123");
        UserLoginCallback.getInstance();
        assertEquals(0, EmailUserLoginHelper.getInstance().login("classes@greenvalley.example", "zoom123"));
        assertTrue(await(sdk::isLoggedIn));
        open(LoginUserStartJoinMeetingActivity.class, "start_meeting", "81234567890");
        assertEquals("81234567890", meeting());
    }
}
