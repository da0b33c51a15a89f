/*
 * Checks that the profile screen shows the details of the user the base class signs in, and that
 * its edit button starts the edit-profile form.
 */
package com.galrinix.milgrasp.Student.StudentProfile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galrinix.milgrasp.LoginSignup.EditProfile;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Test;

/** The signed-in user's profile: the stored details, and its edit button opens the profile form. */
public class StudentProfileTest extends RolesTestBase {

    @Test
    public void theProfileShowsTheStoredDetailsAndOpensTheForm() {
        // Signs in the parent account, whose stored name, username and email the profile is
        // expected to show.
        signInParent();
        Activity profile = openFeature("Student.StudentProfile.StudentProfile");
        assertEquals("Meena Kumar", text(profile.getWindow().getDecorView(), R.id.fullname));
        assertEquals("meena.k", text(profile.getWindow().getDecorView(), R.id.username));
        assertEquals("meena.k@greenvalley.example", text(profile.getWindow().getDecorView(), R.id.email));
        profile.findViewById(R.id.btn_edit_profile).performClick();
        // `launchNextOf` starts the activity that the profile itself asked for, so the class check
        // proves where the edit button leads.
        assertEquals(EditProfile.class, launchNextOf(profile).getClass());
    }
}
