/*
 * Shows a countdown to the day the Textbook feature becomes available, then reveals the event
 * panel once that day has passed. onCreate sets up the toolbar, the drawer for the user type and
 * the store button, then decides where the launch date comes from. When online it stores a fresh
 * date for "Textbook" through CommonComingSoon. When offline it uses a date already saved in
 * SessionComingSoon, and with neither it shows an error dialog that closes the activity.
 * countDownStart then ticks once a second on a Handler until onDestroy removes the callback.
 */
package com.galrinix.milgrasp.Student.StudentTextbook;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Common.CommonComingSoon;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionComingSoon;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StudentTextbook extends AppCompatActivity {
    Toolbar toolbar;
    String usertype,classdiv;
    SessionComingSoon sessionComingSoon;
    private TextView txtTimerDay, txtTimerHour, txtTimerMinute, txtTimerSecond,desc,cominsoon;
    private RelativeLayout tvEvent;
    /**
     * Kept as fields so onDestroy can remove the exact runnable that countDownStart posted;
     * handler stays null when no countdown was started.
     */
    private Handler handler;
    private Runnable runnable;
    Button btndwnload;
    String featureName = "Textbook";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_textbook);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Textbook");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        UserDataSQLite userDataSQLite = new UserDataSQLite(StudentTextbook.this);
        usertype = userDataSQLite.getUsertype();

        // Any user type other than Parent or Student gets no drawer.
        if (usertype.equals("Parent")) {
            new CommonDrawerParent(StudentTextbook.this, savedInstanceState).setupDrawer();
        } else if (usertype.equals("Student")) {
            new CommonDrawerOther(StudentTextbook.this, savedInstanceState).setupDrawer();
        }

        sessionComingSoon = new SessionComingSoon(this);
        txtTimerDay = (TextView) findViewById(R.id.txtTimerDay);
        txtTimerHour = (TextView) findViewById(R.id.txtTimerHour);
        txtTimerMinute = (TextView) findViewById(R.id.txtTimerMinute);
        txtTimerSecond = (TextView) findViewById(R.id.txtTimerSecond);
        tvEvent = (RelativeLayout) findViewById(R.id.tvhappyevent);
        btndwnload = (Button) findViewById(R.id.btndwnload);
        desc = (TextView) findViewById(R.id.description);
        cominsoon = (TextView) findViewById(R.id.cominsoon);

        // Opens this app's store page, falling back to the web store
        btndwnload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        // With a saved date the countdown always starts, and being online only refreshes the
        // stored date first. Without a saved date and offline there is nothing to count down to,
        // so the activity is closed instead.
        if (sessionComingSoon.isComingSoonSaved(featureName)) {
            if (CommonInternetChecker.isOnline(StudentTextbook.this)) {
                new CommonComingSoon(StudentTextbook.this).saveComingSoonDate(featureName);
                countDownStart();
            } else {
                countDownStart();
            }
        } else {
            if (CommonInternetChecker.isOnline(StudentTextbook.this)) {
                new CommonComingSoon(StudentTextbook.this).saveComingSoonDate(featureName);
                countDownStart();
            } else {
                CommonInternetChecker.showConnectionErrorDialogWithActivityClose(StudentTextbook.this);
            }

        }
    }

    /**
     * The launch date is re-read from SessionComingSoon on every tick, so a date stored after the
     * countdown starts is picked up on a later tick.
     */
    public void countDownStart() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Rescheduling first keeps the tick alive even when parsing or formatting below
                // throws, so the loop runs every second until the activity is destroyed.
                handler.postDelayed(this, 1000);
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    // The stored value must be in dd/MM/yyyy form and parses to midnight at the
                    // start of that day in the default time zone; a parse failure is caught below
                    // and that tick skips its update.
                    Date comingsoon = dateFormat.parse((sessionComingSoon.getComingSoon(featureName)));

                    Date etoday = new Date();
                    // Once that midnight has passed, the event panel is shown and the timer views
                    // are hidden, and this repeats on each later tick.
                    if (etoday.after(comingsoon)) {
                        tvEvent.setVisibility(View.VISIBLE);
                        textViewGone();
                    } else {
                        // Splits the remaining milliseconds into whole days, hours, minutes and
                        // seconds by dividing and subtracting each unit in turn. For diff =
                        // 90061000: days = 1, leaving 3661000; hours = 1, leaving 61000; minutes =
                        // 1, leaving 1000; seconds = 1, shown as 01 01 01 01.
                        long diff = comingsoon.getTime() - etoday.getTime();
                        long days = diff / (24 * 60 * 60 * 1000);

                        diff -= days * (24 * 60 * 60 * 1000);
                        try {
                            long hours = diff / (60 * 60 * 1000);
                            diff -= hours * (60 * 60 * 1000);
                            long minutes = diff / (60 * 1000);
                            diff -= minutes * (60 * 1000);
                            long seconds = diff / 1000;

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
        handler.postDelayed(runnable, 1000);
    }

    /**
     * The countdown blocks and their labels become GONE so they take no space, while the
     * coming-soon text becomes INVISIBLE and keeps its place in the layout.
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
        // Stops the once-a-second loop; without this the runnable keeps rescheduling itself and
        // touching views of a destroyed activity. The null check covers the case where the
        // activity closes before any countdown began.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen rather than navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
           finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
