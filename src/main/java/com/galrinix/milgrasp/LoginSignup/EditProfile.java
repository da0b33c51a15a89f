package com.galrinix.milgrasp.LoginSignup;

/**
 * The signed-in user's own profile to edit, opened from the student's profile screen: the user's
 * profile form.
 */
public class EditProfile extends EditUserProfileWithCrop {
}
