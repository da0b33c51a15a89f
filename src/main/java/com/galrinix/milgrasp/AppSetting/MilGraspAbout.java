/*
 * Fills the about screen from two sources: the version label from AppConfig, and the school fields
 * from the map SchoolSQLiteHandler returns, keyed schoolname, school_about, mobile, email and
 * address. A tap on the version opens AboutVersioning with the installed version name in
 * "version_no".
 */
package com.galrinix.milgrasp.AppSetting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Common.CommonAPKUpdate;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.Map;

/**
 * About screen opened from the drawer's version footer: the app version (a tap opens the version
 * history) and the school's own details saved at school selection.
 */
public class MilGraspAbout extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_milgrasp_about);
        // Read once, on create. A key missing from the map yields null, which setText shows as
        // empty text.
        Map<String, String> school = new SchoolSQLiteHandler(this).getSchoolDetails();
        TextView tv_version = findViewById(R.id.tv_version);
        // The shown label comes from AppConfig. The extra sent on a tap uses
        // CommonAPKUpdate.getVersionName, which is "" when unknown.
        tv_version.setText(AppConfig.getMilgraspVersion(this));
        // the version opens the version history, marking the installed one
        tv_version.setOnClickListener(v -> startActivity(new Intent(this, AboutVersioning.class)
                .putExtra("version_no", CommonAPKUpdate.getVersionName(this))));
        ((TextView) findViewById(R.id.tv_school_name)).setText(school.get("schoolname"));
        ((TextView) findViewById(R.id.tv_school_about)).setText(school.get("school_about"));
        ((TextView) findViewById(R.id.tv_school_contact)).setText(
                getString(R.string.about_contact, school.get("mobile"), school.get("email"), school.get("address")));
    }
}
