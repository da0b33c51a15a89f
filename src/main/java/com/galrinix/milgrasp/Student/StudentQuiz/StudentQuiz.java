/*
 * Shows a countdown to the launch date of the quiz feature, and a button that opens this app's
 * store listing. onCreate sets up the drawer for the stored user type, makes sure a launch date is
 * stored, and then calls countDownStart. That method posts a Runnable every second which reads the
 * stored date again, splits the remaining time into days, hours, minutes and seconds, and swaps
 * the timer for the event layout once the date has passed. onDestroy removes the pending Runnable.
 */
package com.galrinix.milgrasp.Student.StudentQuiz;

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

public class StudentQuiz extends AppCompatActivity {
    Button btndwnload;
    String classdiv;
    Toolbar toolbar;
    String usertype;
    SessionComingSoon sessionComingSoon;
    /**
     * Key passed to SessionComingSoon and CommonComingSoon to store and read this feature's launch
     * date.
     */
    String featureName = "Quiz Test";
    private Handler handler;
    private Runnable runnable;
    private TextView txtTimerDay, txtTimerHour, txtTimerMinute, txtTimerSecond;
    private RelativeLayout tvEvent;
    private TextView desc, cominsoon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_quiz);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Quiz Test");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        UserDataSQLite db = new UserDataSQLite(this);
        usertype = db.getUsertype();
        // Picks the navigation drawer from the stored user type; any value other than Parent or
        // Student sets up no drawer.
        if (usertype.equals("Parent")) {
            CommonDrawerParent commonDrawer = new CommonDrawerParent(this, savedInstanceState);
            commonDrawer.setupDrawer();
        } else if (usertype.equals("Student")) {
            CommonDrawerOther commonDrawer = new CommonDrawerOther(this, savedInstanceState);
            commonDrawer.setupDrawer();
        }

        sessionComingSoon = new SessionComingSoon(this);
        txtTimerDay = (TextView) findViewById(R.id.txtTimerDay);
        txtTimerHour = (TextView) findViewById(R.id.txtTimerHour);
        txtTimerMinute = (TextView) findViewById(R.id.txtTimerMinute);
        txtTimerSecond = (TextView) findViewById(R.id.txtTimerSecond);
        tvEvent = (RelativeLayout) findViewById(R.id.tvhappyevent);
        btndwnload = findViewById(R.id.btndwnload);
        desc = findViewById(R.id.description);

        cominsoon = findViewById(R.id.cominsoon);

        // Tries the store app's market URI first; if no activity can handle it, the
        // ActivityNotFoundException branch opens the web URL with the same package id.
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




        // The countdown needs a stored date to parse. When online, both branches save the date
        // again before counting; offline, a date saved earlier is reused, and with none saved the
        // connection error dialog closes the activity.
        if (sessionComingSoon.isComingSoonSaved(featureName)) {
            if (CommonInternetChecker.isOnline(StudentQuiz.this)) {
                new CommonComingSoon(this).saveComingSoonDate(featureName);
                countDownStart();
            } else {
                countDownStart();
            }
        } else {
            if (CommonInternetChecker.isOnline(StudentQuiz.this)) {
                new CommonComingSoon(this).saveComingSoonDate(featureName);
                countDownStart();
            } else {
                CommonInternetChecker.showConnectionErrorDialogWithActivityClose(StudentQuiz.this);
            }
        }
    }

    /**
     * Starts a self-rescheduling tick on a Handler; the first run happens one second after this
     * call.
     */
    public void countDownStart() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Rescheduling before the try keeps the tick running every second, even when
                // parsing fails or the date has passed, until onDestroy removes it.
                handler.postDelayed(this, 1000);
                try {
                    //event date
                    Date event_date = new SimpleDateFormat("dd/MM/yyyy").parse(sessionComingSoon.getComingSoon(featureName));
                    Date current_date = new Date();
                    if (!current_date.after(event_date)) {
                        // Splits the remaining milliseconds into whole units, largest first.
                        // Example: a diff of 90,061,000 ms gives 1 day (86,400,000), leaving
                        // 3,661,000; then 1 hour, leaving 61,000; then 1 minute, leaving 1,000;
                        // then 1 second, shown as 01 01 01 01.
                        long diff = event_date.getTime() - current_date.getTime();
                        long days = diff / (24 * 60 * 60 * 1000);
                        diff -= days * (24 * 60 * 60 * 1000);
                        long hours = diff / (60 * 60 * 1000);
                        diff -= hours * (60 * 60 * 1000);
                        long minutes = diff / (60 * 1000);
                        diff -= minutes * (60 * 1000);
                        long seconds = diff / 1000;
                        // %02d pads to at least two digits, so a count above 99 days shows all of
                        // its digits.
                        txtTimerDay.setText("" + String.format("%02d", days));
                        txtTimerHour.setText("" + String.format("%02d", hours));
                        txtTimerMinute.setText(
                                "" + String.format("%02d", minutes)
                        );
                        txtTimerSecond.setText(
                                "" + String.format("%02d", seconds)
                        );
                    } else {
                        // Once the date has passed, the event layout is shown and the timer views
                        // are hidden; this branch runs again on every later tick.
                        tvEvent.setVisibility(View.VISIBLE);
                        textViewGone();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Hides the four timer blocks and two labels with GONE so they give up their space. The
     * coming-soon text uses INVISIBLE, so it keeps its space.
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
        // handler is set only in countDownStart, so it is null when the connection error path
        // closes the activity before any countdown starts.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow finishes this activity, and the item is still passed on to the
        // superclass.
        if (id == android.R.id.home) {
            StudentQuiz.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
