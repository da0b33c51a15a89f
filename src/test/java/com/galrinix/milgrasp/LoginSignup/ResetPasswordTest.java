/*
 * Exercises the change-password form as the staff settings screen opens it. fill builds
 * AdminSetting, taps its change-password row, builds ResetPassword from the intent that row
 * started, types the three fields and submits. The current password is checked through the login
 * endpoint before the update is sent. A confirmation that differs is refused on the spot, with no
 * request.
 */
package com.galrinix.milgrasp.LoginSignup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.galrinix.milgrasp.Admin.StaffHomeTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ResetPasswordTest extends StaffHomeTestBase {

    /** The password form as the settings' Change Password row opens it, filled and submitted. */
    private ResetPassword fill(String current, String next, String confirm) {
        // The form is reached through settings, so it gets whatever extras the settings row puts
        // on its intent.
        android.app.Activity settings = Robolectric.buildActivity(com.galrinix.milgrasp.Admin.AdminSetting.AdminSetting.class).setup().get();
        settings.findViewById(R.id.changepassword).performClick();
        android.content.Intent form = org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(ResetPassword.class.getName(), form.getComponent().getClassName());
        ResetPassword screen = Robolectric.buildActivity(ResetPassword.class, form).setup().get();
        ((EditText) screen.findViewById(R.id.currentpassword)).setText(current);
        ((EditText) screen.findViewById(R.id.newpassword)).setText(next);
        ((EditText) screen.findViewById(R.id.confirmpassword)).setText(confirm);
        screen.findViewById(R.id.submit).performClick();
        return screen;
    }

    @Test
    public void theCurrentPasswordIsCheckedThenTheNewOneSaved() {
        // Only the update needs an answer here. The login check accepts this current password
        // without setup, and the next test shows it refusing a wrong one.
        server.ok("Common/updateuserpassword");
        ResetPassword screen = fill("admin123", "new456", "new456");
        assertTrue(await(screen::isFinishing));
        // The username comes from the signed-in staff session and is sent to both calls, under
        // "getusername" in the update.
        assertEquals("admin", server.last("Login/checkusernamepassword").field("username"));
        assertEquals("new456", server.last("Common/updateuserpassword").field("password"));
        assertEquals("admin", server.last("Common/updateuserpassword").field("getusername"));
    }

    @Test
    public void aWrongCurrentPasswordSavesNothing() {
        ResetPassword screen = fill("guess", "new456", "new456");
        EditText current = screen.findViewById(R.id.currentpassword);
        // A wrong current password sets an error on that field, and no update request is ever
        // sent.
        assertTrue(await(() -> current.getError() != null));
        assertTrue(server.requests("Common/updateuserpassword").isEmpty());
    }

    @Test
    public void aConfirmationThatDiffersIsRefusedBeforeAnyCall() {
        ResetPassword screen = fill("admin123", "new456", "new457");
        // The mismatch is caught before the login check, so the server receives nothing at all.
        assertEquals("Passwords do not match", ((EditText) screen.findViewById(R.id.confirmpassword)).getError().toString());
        assertNull(server.last("Login/checkusernamepassword"));
    }
}
