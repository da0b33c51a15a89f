/*
 * Shows a countdown screen for the SOS feature, with a button that opens this app's store listing.
 * onCreate decides whether to refresh the saved target date, which needs a connection, or to rely
 * on the stored one. Without a stored date and without a connection, it shows an error that closes
 * the screen. countDownStart parses that date from SessionComingSoon once a second and updates the
 * day, hour, minute and second fields. After the date passes it switches to the event layout.
 * onDestroy stops the ticking.
 */
package com.galrinix.milgrasp.Admin.AdminSOS;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Common.CommonComingSoon;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionComingSoon;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdminSOS extends AppCompatActivity{

    Toolbar toolbar;
    Button btndwnload;

    private TextView txtTimerDay, txtTimerHour, txtTimerMinute, txtTimerSecond, desc, cominsoon;
    private RelativeLayout tvEvent;
    private Handler handler;
    private Runnable runnable;
    SessionComingSoon sessionComingSoon;
    /**
     * Key under which the target date is saved and read through SessionComingSoon and
     * CommonComingSoon.
     */
    String featureName = "Sos";

    String classdiv;
    String usertype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_sos);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("SOS");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        usertype = userDataSQLite.getUsertype();
        new CommonDrawerOther(AdminSOS.this, savedInstanceState).setupDrawer();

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
            public void onClick(View v) {
                // The listing is for this app's own package name.
                final String appPackageName = getPackageName();

                try {
                    Intent j = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName));
                    startActivity(j);
                } catch (ActivityNotFoundException e) {
                    Intent j = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
                    startActivity(j);
                }
            }
        });

        // With a saved date the countdown starts either way, and being online only refreshes the
        // date first. Without a saved date, a connection is required.
        if (sessionComingSoon.isComingSoonSaved(featureName)) {
            if (CommonInternetChecker.isOnline(this)) {
                CommonComingSoon commonComingSoon = new CommonComingSoon(this);
                commonComingSoon.saveComingSoonDate(featureName);
                countDownStart();
            } else {
                countDownStart();
            }
        } else {
            if (CommonInternetChecker.isOnline(this)) {
                CommonComingSoon commonComingSoon = new CommonComingSoon(this);
                commonComingSoon.saveComingSoonDate(featureName);
                countDownStart();
            } else {
                // Only path on which countDownStart never runs, so handler stays null for
                // onDestroy.
                CommonInternetChecker.showConnectionErrorDialogWithActivityClose(this);
            }
        }


    }

    /**
     * Sets up a self-rescheduling runnable on a main-thread Handler. Each tick re-reads the saved
     * date, so a date refreshed in onCreate is picked up.
     */
    public void countDownStart() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Rescheduling first keeps the timer going even when the code below throws.
                handler.postDelayed(this, 1000);
                try {
                    // The pattern has no time part, so the target is midnight at the start of that
                    // day in the default time zone.
                    DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
                    // A stored value that does not match dd/MM/yyyy throws ParseException, which
                    // is caught below and leaves the views unchanged for that tick.
                    Date futureDate = outputFormat.parse(sessionComingSoon.getComingSoon(featureName));
                    Date currentDate = new Date();

                    // Once the date has passed, the timer views are hidden and the event layout is
                    // shown, but the ticking continues until the screen is destroyed.
                    if (currentDate.after(futureDate)) {
                        tvEvent.setVisibility(View.VISIBLE);
                        textViewGone();
                    } else {
                        // The gap is split from largest to smallest unit. For example, 90061000 ms
                        // gives 1 day, leaving 3661000, which gives 1 hour, leaving 61000, which
                        // gives 1 minute and 1 second.
                        long diff = futureDate.getTime() - currentDate.getTime();
                        long days = diff / (24 * 60 * 60 * 1000);
                        diff -= days * (24 * 60 * 60 * 1000);
                        long hours = diff / (60 * 60 * 1000);
                        diff -= hours * (60 * 60 * 1000);
                        long minutes = diff / (60 * 1000);
                        diff -= minutes * (60 * 1000);
                        long seconds = diff / 1000;
                        // %02d pads to two digits, for example 5 becomes 05, and larger counts
                        // such as 120 days show all their digits.
                        txtTimerDay.setText("" + String.format("%02d", days));
                        txtTimerHour.setText("" + String.format("%02d", hours));
                        txtTimerMinute.setText("" + String.format("%02d", minutes));
                        txtTimerSecond.setText("" + String.format("%02d", seconds));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The first tick comes one second after the call, so until then the timer views show their
        // layout values.
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Hides the four timer blocks and two labels, leaving the event layout as the visible content.
     */
    public void textViewGone() {
        this.findViewById(R.id.LinearLayout10).setVisibility(View.GONE);
        this.findViewById(R.id.LinearLayout11).setVisibility(View.GONE);
        this.findViewById(R.id.LinearLayout12).setVisibility(View.GONE);
        this.findViewById(R.id.LinearLayout13).setVisibility(View.GONE);
        this.findViewById(R.id.textView1).setVisibility(View.GONE);
        this.findViewById(R.id.textView2).setVisibility(View.GONE);
        // INVISIBLE, unlike GONE, keeps the label's space in the layout.
        cominsoon.setVisibility(View.INVISIBLE);

    }
    @Override
    protected void onDestroy() {
        // handler is null when countDownStart was never called, which happens in the offline case
        // with no saved date.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

}
