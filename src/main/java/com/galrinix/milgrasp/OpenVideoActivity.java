/*
 * Looks up the help video for the "feature" extra in YoutubeSqliteHandler. It opens the video with
 * an ACTION_VIEW intent, or shows a toast when nothing is stored. It finishes in either case, so
 * this activity never shows a screen of its own.
 */
package com.galrinix.milgrasp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.sessionsqlite.YoutubeSqliteHandler;

/**
 * Plays the help video of the feature named by the extra "feature" (saved at school selection)
 * in the YouTube app or the browser.
 */
public class OpenVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YoutubeModel video = new YoutubeSqliteHandler(this).getVideo(getIntent().getStringExtra("feature"));
        if (video == null || (CommonValidation.isNull(video.getVideolink()) && CommonValidation.isNull(video.getVideoid()))) {
            Toast.makeText(this, "No help video for this screen yet", Toast.LENGTH_SHORT).show();
        } else {
            String link = CommonValidation.isNull(video.getVideolink())
                    ? "https://www.youtube.com/watch?v=" + video.getVideoid() : video.getVideolink();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
        finish();
    }
}
