/*
 * Activity hosting the signup flow: it sets the layout, keeps the soft keyboard hidden, and places
 * SignupMainFragment into R.id.fragment_frame the first time it is created.
 */
package com.galrinix.milgrasp.EndUserSignup;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

public class SignupStepper extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_stepper);

        // Keep the soft keyboard hidden
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        SignupMainFragment ldf=new SignupMainFragment();
        // After recreation the fragment manager restores the earlier fragment on its own, so the
        // fragment is added only when savedInstanceState is null. This avoids stacking a
        // duplicate.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frame,ldf,ldf.getClass().getSimpleName()).commit();
    }
}
