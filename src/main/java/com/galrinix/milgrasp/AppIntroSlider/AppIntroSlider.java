/*
 * Shows one slide at a time from two parallel string arrays indexed by slide. Next advances until
 * the last slide; then, like Skip, it clears the first-launch flag, opens LoginActivity and
 * finishes this screen.
 */
package com.galrinix.milgrasp.AppIntroSlider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.WelcomeSession;

/**
 * First-run introduction, shown once by the launcher: a few slides, then (or on Skip) the
 * launcher again, which goes on to school selection.
 */
public class AppIntroSlider extends AppCompatActivity {

    String[] titles, descriptions;
    /**
     * Index into both arrays; it starts at 0 and only the Next handler raises it, never past
     * titles.length - 1.
     */
    int slide = 0;
    TextView tv_title, tv_description;
    Button btn_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_intro_slider);
        titles = getResources().getStringArray(R.array.intro_titles);
        // descriptions needs at least as many items as titles, because showSlide reads both at the
        // same index.
        descriptions = getResources().getStringArray(R.array.intro_descriptions);
        tv_title = findViewById(R.id.tv_title);
        tv_description = findViewById(R.id.tv_description);
        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three titles, Next on slides 0 and 1 advances, and Next on slide 2 leaves.
                if (slide < titles.length - 1) {
                    slide++;
                    showSlide();
                } else {
                    launchLogin();
                }
            }
        });
        findViewById(R.id.btn_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchLogin();
            }
        });
        showSlide();
    }

    private void showSlide() {
        tv_title.setText(titles[slide]);
        tv_description.setText(descriptions[slide]);
        // The last slide shows the start label instead of the next label, using the same test as
        // the click handler.
        btn_next.setText(slide < titles.length - 1 ? R.string.intro_next : R.string.intro_start);
    }

    private void launchLogin() {
        // Both Next and Skip pass through here, so either way the flag is saved before leaving.
        new WelcomeSession(this).setFirstTimeLaunch(false);
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing keeps Back from returning to the intro.
        finish();
    }
}
