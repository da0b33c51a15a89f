/*
 * Shows a countdown screen for the "Maintenance" feature, with the school logo, timer fields and a
 * button to the app's store page. onCreate reads school details from local SQLite to pick the logo
 * and sets up the drawer. It then calls CommonComingSoon.saveComingSoonDate when online. Offline,
 * it still counts down if a date was saved before, and otherwise shows a connection error dialog
 * that closes the activity. countDownStart ticks once a second against the saved date until it
 * passes, then hides the timer and shows the event layout, and onDestroy removes the pending tick.
 */
package com.galrinix.milgrasp.Admin.AdminMaintenance;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Common.CommonComingSoon;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionComingSoon;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AdminMaintenance extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * One key serves as the toolbar title, the coming-soon session lookup and the saved date's
     * name.
     */
    String featureName="Maintenance";
    private Handler handler;
    private Runnable runnable;
    String usertype;
    private TextView txtTimerDay;
    private TextView cominsoon;
    private TextView txtTimerHour;
    private TextView txtTimerMinute;
    private TextView txtTimerSecond;
    private RelativeLayout tvEvent;
    private TextView desc;
 Button btndwnload;
    String classdiv;
   ImageView img_logo;
    String school_white_labeling, school_logo;
    SchoolSQLiteHandler schoolSQLiteHandler;
    SessionComingSoon sessionComingSoon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_maintenance);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(featureName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        usertype=new UserDataSQLite(AdminMaintenance.this).getUsertype();

        CommonDrawerOther commonDrawerOther=new CommonDrawerOther(AdminMaintenance.this,savedInstanceState);
        commonDrawerOther.setupDrawer();
        sessionComingSoon=new SessionComingSoon(AdminMaintenance.this);
        img_logo = findViewById(R.id.image);
        schoolSQLiteHandler = new SchoolSQLiteHandler(this);
        // Every key of the school-details map is compared case-insensitively; only "logo" and
        // "school_white_labeling" are kept, and a missing key leaves its field null.
        Map<String, String> schooldata = schoolSQLiteHandler.getSchoolDetails();

        Set<String> keysset = schooldata.keySet();
        final Iterator<String> iterator = keysset.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String values = schooldata.get(key);

            if(key.equalsIgnoreCase("logo")) {
                school_logo = (values);
            } else if(key.equalsIgnoreCase("school_white_labeling")) {
                school_white_labeling = (values);
            }
        }
        CommonPicasso.showImageWithPicasso(AdminMaintenance.this, img_logo, school_logo, 60, 100, CommonPicasso.logo);
        txtTimerDay=findViewById(R.id.txtTimerDay);
        txtTimerHour=findViewById(R.id.txtTimerHour);
        txtTimerMinute=findViewById(R.id.txtTimerMinute);
        txtTimerSecond=findViewById(R.id.txtTimerSecond);
        tvEvent=findViewById(R.id.tvhappyevent);
        btndwnload=findViewById(R.id.btndwnload);
        desc=findViewById(R.id.description);
        cominsoon=findViewById(R.id.cominsoon);
        btndwnload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        // Online, both branches save and start the countdown the same way; they differ only
        // offline, where a previously saved date lets the countdown run and no saved date ends the
        // activity.
        if(sessionComingSoon.isComingSoonSaved(featureName)){
            if(CommonInternetChecker.isOnline(AdminMaintenance.this)) {
                CommonComingSoon commonComingSoon =new CommonComingSoon(AdminMaintenance.this);
                commonComingSoon.saveComingSoonDate(featureName);
                countDownStart();
            }
            else {
                countDownStart();
            }
        }
        else{
            if(CommonInternetChecker.isOnline(AdminMaintenance.this)) {
                CommonComingSoon commonComingSoon =new CommonComingSoon(AdminMaintenance.this);
                commonComingSoon.saveComingSoonDate(featureName);
                countDownStart();
            }
            else {
                CommonInternetChecker.showConnectionErrorDialogWithActivityClose(AdminMaintenance.this);
            }

        }
    }
    public void countDownStart() {

        // A new Handler and Runnable are made on each call; the tick keeps running until
        // onDestroy removes the callbacks.
        handler = new Handler();
        runnable = new Runnable() {

            @Override

            public void run() {

                // The next tick is posted before parsing, so it stays scheduled even when parsing
                // throws; a missing or unparseable date is only printed, once per second.
                handler.postDelayed(this, 1000);

                try {

                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    // With the dd/MM/yyyy pattern the target is midnight at the start of that day
                    // in the device's time zone.
                    Date event_date = dateFormat.parse(sessionComingSoon.getComingSoon(featureName));

                    Date current_date = new Date();

                    // An exact match with the target still counts as not passed.
                    if (!current_date.after(event_date)) {

                        long diff = event_date.getTime()

                                - current_date.getTime();

                        // Each unit is taken from the whole difference and wrapped by the next
                        // unit up, e.g. 90,061,000 ms gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1
                        // minute and 90061 % 60 = 1 second.
                        long Days = diff / (24 * 60 * 60 * 1000);

                        long Hours = diff / (60 * 60 * 1000)

                                % 24;

                        long Minutes = diff / (60 * 1000) % 60;

                        long Seconds = diff / 1000 % 60;

                        // %02d pads to at least two digits, so 1 shows as "01" and a count of 100
                        // days or more shows all its digits.
                        txtTimerDay.setText("" + String.format("%02d", Days));

                        txtTimerHour.setText("" + String.format("%02d", Hours));

                        txtTimerMinute.setText("" + String.format("%02d", Minutes));

                        txtTimerSecond.setText("" + String.format("%02d", Seconds));

                    } else {

                        // Once the date has passed this branch runs again on every tick, because
                        // the runnable keeps re-posting itself; repeating the visibility changes
                        // leaves the screen the same.
                        tvEvent.setVisibility(View.VISIBLE);

                        textViewGone();

                    }

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

        };

        // The first tick comes one second after the start, so the timer fields show their layout
        // defaults until then.
        handler.postDelayed(runnable, 1 * 1000);

    }
    /**
     * Hides the four timer layouts and two labels; the coming-soon text is made INVISIBLE rather
     * than GONE, so it keeps its space in the layout.
     */
    public void textViewGone() {

        findViewById(R.id.LinearLayout10).setVisibility(View.GONE);

        findViewById(R.id.LinearLayout11).setVisibility(View.GONE);

        findViewById(R.id.LinearLayout12).setVisibility(View.GONE);

        findViewById(R.id.LinearLayout13).setVisibility(View.GONE);

        findViewById(R.id.textView1).setVisibility(View.GONE);

        findViewById(R.id.textView2).setVisibility(View.GONE);

        cominsoon.setVisibility(View.INVISIBLE);

    }
    @Override
    protected void onDestroy() {
        // The handler stays null if countDownStart never ran, as on the offline path without a
        // saved date; each onCreate path starts at most one countdown, so the stored runnable is
        // the only one pending.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
