/*
 * Shows a countdown to a date saved for the Intrachat feature, plus a button that opens this app's
 * store page. onCreate sets up the toolbar, drawer and school logo, then chooses how to start the
 * timer. Online, it asks CommonComingSoon to save the date and starts the countdown. Offline, it
 * counts down from a previously saved date or, if none is saved, shows a connection dialog
 * instead. countDownStart posts a runnable that reads the saved date from SessionComingSoon every
 * second and fills the timer fields, or swaps in the event view once the date has passed;
 * onDestroy removes that runnable.
 */
package com.galrinix.milgrasp.Admin.AdminCommunication;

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
import java.util.Map;

public class AdminCommunication extends AppCompatActivity {

    private TextView cominsoon;
    private RelativeLayout tvEvent;
    RelativeLayout rr;
    /**
     * Both are set only by countDownStart; they stay null if the timer never starts, which
     * onDestroy checks for.
     */
    private Handler handler;
    private Runnable runnable;

    SchoolSQLiteHandler schoolSQLiteHandler;

    ImageView img_logo;
    String school_logo, school_white_labeling;
    String usertype;
    SessionComingSoon sessionComingSoon;
    Toolbar toolbar;

    private TextView txtTimerDay, txtTimerHour, txtTimerMinute, txtTimerSecond;
    TextView descripion;
    Button btndwnload;

    /**
     * Key under which the coming-soon date and description are saved and read; also used as the
     * toolbar title.
     */
    String featureName = "Intrachat";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_communication);

        // set toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(featureName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // get usertype
        UserDataSQLite userDataSQLite = new UserDataSQLite(AdminCommunication.this);
        usertype = userDataSQLite.getUsertype();

        // setut drawer
        CommonDrawerOther commonDrawerOt = new CommonDrawerOther(AdminCommunication.this, savedInstanceState);
        commonDrawerOt.setupDrawer();

        sessionComingSoon = new SessionComingSoon(AdminCommunication.this);

        //load school white labelling data
        img_logo = findViewById(R.id.image);
        schoolSQLiteHandler = new SchoolSQLiteHandler(AdminCommunication.this);
        // Only the logo and white-labeling entries are picked out, matching keys
        // case-insensitively; other entries are skipped.
        Map<String, String> as = schoolSQLiteHandler.getSchoolDetails();
        for (String key : as.keySet()) {
            String value = as.get(key);
            if (key.equalsIgnoreCase("logo")) {
                school_logo = value;
            } else if (key.equalsIgnoreCase("school_white_labeling")) {
                school_white_labeling = value;
            }
        }

        CommonPicasso.showImageWithPicasso(AdminCommunication.this, img_logo, school_logo, 60, 100, CommonPicasso.logo);


        rr = findViewById(R.id.rr);
        txtTimerDay = findViewById(R.id.txtTimerDay);
        txtTimerHour = findViewById(R.id.txtTimerHour);
        txtTimerMinute = findViewById(R.id.txtTimerMinute);
        txtTimerSecond = findViewById(R.id.txtTimerSecond);
        tvEvent = findViewById(R.id.tvhappyevent);
        btndwnload = findViewById(R.id.btndwnload);
        cominsoon = findViewById(R.id.cominsoon);
        descripion = findViewById(R.id.description);

        btndwnload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getPackageName();
                try {
                    // The market: scheme targets the store app; if no activity can handle it, the
                    // web store page for the same package is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });


        // Both online branches do the same thing; the saved flag only matters offline, where an
        // unsaved date leaves nothing to count down to.
        if (sessionComingSoon.isComingSoonSaved(featureName)) {
            //if internet connect get server current date
            if (CommonInternetChecker.isOnline(AdminCommunication.this)) {
                CommonComingSoon commonComingSoon = new CommonComingSoon(AdminCommunication.this);
                commonComingSoon.saveComingSoonDate(featureName);

                countDownStart();
            } else {

                //if no internet connection then show date from session
                countDownStart();
            }

        } else {
            //if internet connect get server current date
            if (CommonInternetChecker.isOnline(AdminCommunication.this)) {
                CommonComingSoon commonComingSoon = new CommonComingSoon(AdminCommunication.this);
                commonComingSoon.saveComingSoonDate(featureName);

                countDownStart();
                //if internet not connect show popup
            } else {

                // No countdown starts on this path, so handler and runnable stay null.
                CommonInternetChecker.showConnectionErrorDialogWithActivityClose(AdminCommunication.this);

            }
        }

    }


    /**
     * Ticks every second; the loop keeps rescheduling until onDestroy removes the runnable.
     */
    public void countDownStart() {
        // The description is read once, but the date is read again on every tick, so a date stored
        // after this call is picked up on the next second.
        descripion.setText(sessionComingSoon.getComingSoonDes(featureName));
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Rescheduling comes first, so a parse failure or any other exception in this tick
                // does not stop later ticks.
                handler.postDelayed(this, 1000);
                try {
                    // The pattern has no time part, so the saved date parses to midnight at the
                    // start of that day in the device's default time zone.
                    SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");

                    Date event = null;

                    event = df.parse(sessionComingSoon.getComingSoon(featureName));

                    Date date = new Date();
                    // Use the date class to get the current date.

                    if (date.after(event)) {
                        // Once the current time is past the date, the countdown panel is hidden
                        // and the event view shown; this repeats on every later tick because the
                        // loop keeps running.
                        rr.setVisibility(View.INVISIBLE);
                        tvEvent.setVisibility(View.VISIBLE);

                        //textView gone
                        textViewGone();

                    } else {
                        // The remaining milliseconds are split into whole days, hours, minutes and
                        // seconds by dividing and subtracting each unit in turn. For example,
                        // 90,061,000 ms gives 1 day (86,400,000), leaving 3,661,000 for 1 hour,
                        // 61,000 for 1 minute and 1,000 for 1 second, shown as 01 01 01 01.
                        long diff = event.getTime() - date.getTime();
                        long days = diff / (24 * 60 * 60 * 1000);
                        diff -= days * (24 * 60 * 60 * 1000);

                        try {

                            long hours = diff / (60 * 60 * 1000);
                            diff -= hours * (60 * 60 * 1000);

                            long minutes = diff / (60 * 1000);
                            diff -= minutes * (60 * 1000);

                            long seconds = diff / 1000;


                            // %02d pads to two digits; a day count above 99 prints in full.
                            txtTimerDay.setText("" + String.format("%02d", days));
                            txtTimerHour.setText("" + String.format("%02d", hours));
                            txtTimerMinute.setText("" + String.format("%02d", minutes));
                            txtTimerSecond.setText("" + String.format("%02d", seconds));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The first tick runs after one second, so the timer fields show their layout values until
        // then.
        handler.postDelayed(runnable, 1000);

    }

    /**
     * Hides the countdown blocks, their labels, the coming-soon text and the description once the
     * date has passed.
     */
    public void textViewGone() {
        findViewById(R.id.LinearLayout10).setVisibility(View.GONE);
        findViewById(R.id.LinearLayout11).setVisibility(View.GONE);
        findViewById(R.id.LinearLayout12).setVisibility(View.GONE);
        findViewById(R.id.LinearLayout13).setVisibility(View.GONE);
        findViewById(R.id.textView1).setVisibility(View.GONE);
        findViewById(R.id.textView2).setVisibility(View.GONE);
        cominsoon.setVisibility(View.GONE);
        descripion.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // handler is null when countDownStart never ran; removing runnable stops the
        // self-rescheduling loop, which would otherwise keep updating views after the activity is
        // gone.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
