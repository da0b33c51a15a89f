/*
 * Shows the academic-year dialog from CommonDialogs on top of the lock screen and passes it the
 * year taken from the launching intent. The activity sets no layout of its own and keeps no state
 * beyond that year.
 */
package com.galrinix.milgrasp.FirbasePushNotification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;

import java.util.HashMap;

public class CurrentStudentRefreshActivity extends AppCompatActivity {

    TextView button;
    TextView year;
    String usertype, ac_year;
    HashMap<String, String> user;
    private SQLiteHandler db;
    SchoolSQLiteHandler school_db;
    String department;
    ImageView lin_ic_logo;
    TextView tv_attention;

    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Touches outside the window do not finish the activity, so it can only be left through
        // the dialog or Back.
        this.setFinishOnTouchOutside(false);
        context = this;
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the "year" extra is absent, and that null is passed
            // on to dialogyear unchanged.
            ac_year = intent.getStringExtra("year");
        }

        CommonDialogs.dialogyear(CurrentStudentRefreshActivity.this, ac_year);

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
