/*
 * Shows the "feature_name" extra as the screen title and closes when the back button is pressed.
 */
package com.galrinix.milgrasp.ErrorPage;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

/**
 * Opened for a feature whose screen is not in this app (a dashboard tile or a search result whose
 * link names no class): says so under the feature's name ("feature_name") and goes back.
 */
public class PageNotFoundActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the push notification detail layout, which provides btn_back.
        setContentView(R.layout.push_notification_detailed_view);

        String featureName = getIntent().getStringExtra("feature_name");
        // Without the extra, the activity's default title stays.
        if (featureName != null) {
            setTitle(featureName);
        }
        Button btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(v -> finish());
    }
}
