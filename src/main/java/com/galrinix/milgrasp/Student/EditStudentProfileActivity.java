package com.galrinix.milgrasp.Student;

import com.galrinix.milgrasp.LoginSignup.EditUserProfileWithCrop;

/**
 * A student's or parent's own profile to edit: the user's profile form.
 */
public class EditStudentProfileActivity extends EditUserProfileWithCrop {
}
