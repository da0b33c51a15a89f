/*
 * Adds the first recovery fragment only on a fresh start. A static flag is true between onResume
 * and onPause, so other code can tell whether this screen is in front.
 */
package com.galrinix.milgrasp.AppSetting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Host of the password-recovery fragments, started from the login screen. The fragments put each
 * next step over android.R.id.content themselves; this screen starts with the choice of route.
 */
public class ForgotPassword extends AppCompatActivity {

    /** Whether this screen is in front; an OTP read from an SMS is checked only then. */
    public static boolean isActivityRunning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores its fragments itself, so adding again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ForgotPasswordFragment())
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityRunning = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause, so the flag is false whenever another screen covers this one. Being
        // static, it is shared by every instance.
        isActivityRunning = false;
    }
}
