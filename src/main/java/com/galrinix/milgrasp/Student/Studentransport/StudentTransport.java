/*
 * Shows a "coming soon" countdown for the transport feature. onCreate sets up the toolbar and a
 * role-specific drawer, and wires a button that opens this app's store page. It then uses
 * SessionComingSoon and the connection state to decide whether to save a launch date and start
 * countDownStart, or to close the screen. countDownStart runs a Handler loop that redraws days,
 * hours, minutes and seconds every second until the stored date passes, then hides the timer and
 * shows the event layout. onDestroy stops that loop.
 */
package com.galrinix.milgrasp.Student.Studentransport;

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

public class StudentTransport extends AppCompatActivity {
    SessionComingSoon sessionComingSoon;


    Toolbar toolbar;
    private TextView txtTimerDay;
    private TextView desc;
    private TextView txtTimerHour;
    private TextView txtTimerMinute;
    private TextView txtTimerSecond;
    private Handler handler;
    private Runnable runnable;


    String classdiv;


    private RelativeLayout tvEvent;
    private TextView cominsoon;
    String usertype;
    /**
     * Key under which the launch date is both saved to and read back from SessionComingSoon.
     */
    String featureName = "Transport";
    Button btndwnload;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_transport);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Transport");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        UserDataSQLite session = new UserDataSQLite(this);
        usertype = session.getUsertype();
        // The comparison is case-sensitive, and a user type other than these two gets no drawer.
        if (usertype.equals("Parent")) {
            new CommonDrawerParent(StudentTransport.this, savedInstanceState).setupDrawer();
        } else if (usertype.equals("Student")) {
            new CommonDrawerOther(StudentTransport.this, savedInstanceState).setupDrawer();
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
        btndwnload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String appPackageName = getPackageName();
                try {
                    // Tries the store app through the market scheme first. If no activity handles
                    // it, the ActivityNotFoundException is caught and the same page opens as a web
                    // URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });

        // A stored date lets the countdown run offline. Without one the screen cannot count, so it
        // is closed after an error dialog. When online, both branches save the date again before
        // counting.
        if (sessionComingSoon.isComingSoonSaved(featureName)) {
            //get internet connection
            if (CommonInternetChecker.isOnline(StudentTransport.this)) {
                //if yes=webcall ,save data to session
                //then start countdown
                new CommonComingSoon(this).saveComingSoonDate(featureName);
                countDownStart();
            } else {
                //if no= start count down
                countDownStart();
            }
        } else {
            //date not saved yet

            if (CommonInternetChecker.isOnline(StudentTransport.this)) {

                //save date to shared pref
                //start count down
                new CommonComingSoon(this).saveComingSoonDate(featureName);
                countDownStart();

            } else {
                //show alert box
                //on ok close this activity
                CommonInternetChecker.showConnectionErrorDialogWithActivityClose(StudentTransport.this);
            }
        }
    }


    /**
     * Creates the handler and schedules the first tick one second out. Each tick reposts itself
     * before doing any work, so the loop keeps running after the date has passed or parsing fails,
     * until onDestroy removes it.
     */
    public void countDownStart() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 1000);
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                            "dd/MM/yyyy");
                    // The stored string is parsed as dd/MM/yyyy, so the target is the start of
                    // that day in the device's time zone. Errors land in the catch below, and the
                    // next tick tries again.
                    Date event_date = dateFormat.parse(sessionComingSoon.getComingSoon(featureName));
                    Date current_date = new Date();
                    if (!current_date.after(event_date)) {
                        long diff = event_date.getTime()
                                - current_date.getTime();
                        // Splits the remaining milliseconds into units, each taken modulo the next
                        // larger one. For diff = 90,061,000 ms this gives days 1, hours 25 % 24 =
                        // 1, minutes 1501 % 60 = 1 and seconds 90061 % 60 = 1. The day constant,
                        // 86,400,000, fits in an int.
                        long Days = diff / (24 * 60 * 60 * 1000);
                        long Hours = diff / (60 * 60 * 1000) % 24;
                        long Minutes = diff / (60 * 1000) % 60;
                        long Seconds = diff / 1000 % 60;
                        txtTimerDay.setText(""
                                + String.format("%02d", Days));
                        txtTimerHour.setText(""
                                + String.format("%02d", Hours));
                        txtTimerMinute.setText(""
                                + String.format("%02d", Minutes));
                        txtTimerSecond.setText(""
                                + String.format("%02d", Seconds));
                    } else {
                        // Once the date has passed, the event layout is shown and the timer is
                        // hidden. Because the loop continues, this repeats every second.
                        tvEvent.setVisibility(View.VISIBLE);
                        textViewGone();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        handler.postDelayed(runnable, 1 * 1000);
    }

    public void textViewGone() {
        findViewById(R.id.LinearLayout10).setVisibility(View.GONE);
        findViewById(R.id.LinearLayout11).setVisibility(View.GONE);
        findViewById(R.id.LinearLayout12).setVisibility(View.GONE);
        findViewById(R.id.LinearLayout13).setVisibility(View.GONE);
        findViewById(R.id.textView1).setVisibility(View.GONE);
        findViewById(R.id.textView2).setVisibility(View.GONE);
        // Using INVISIBLE rather than GONE keeps the label's space in the layout.
        cominsoon.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        // handler is null when the screen closes before countDownStart ran, as on the offline
        // dialog path. Removing the callbacks stops the ticks from touching this activity's views
        // after it is destroyed.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
