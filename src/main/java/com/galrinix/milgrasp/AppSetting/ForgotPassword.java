package com.galrinix.milgrasp.AppSetting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Host of the password-recovery fragments, started from the login screen. The fragments put each
 * next step over android.R.id.content themselves; this screen starts with the choice of route.
 */
public class ForgotPassword extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ForgotPasswordFragment())
                    .commit();
        }
    }
}
