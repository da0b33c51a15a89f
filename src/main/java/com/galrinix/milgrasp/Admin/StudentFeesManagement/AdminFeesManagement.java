/*
 * A "coming soon" placeholder screen for the fees dashboard. It sets up the toolbar and drawer,
 * adds a button that opens this app's store listing, and runs a once-per-second countdown to the
 * date saved under featureName. When online, the saved date is refreshed through CommonComingSoon
 * before counting starts. When offline, counting uses a previously saved date, or the screen
 * closes behind a connection-error dialog if no date was saved. When the date has passed, each
 * tick shows the event layout and hides the timer views. onDestroy removes the pending tick.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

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
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionComingSoon;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdminFeesManagement extends AppCompatActivity {
    Toolbar toolbar;
    String usertype;
    private RelativeLayout tvEvent;
    private TextView cominsoon;
    private TextView txtTimerDay;
    private TextView txtTimerHour;
    private TextView txtTimerMinute;
    private TextView txtTimerSecond;
    private Runnable runnable;
    private Handler handler;
    SessionComingSoon sessionComingSoon;
    private TextView desc;
    String classdiv;
    Button btndwnload;
    /**
     * Serves both as the toolbar title and as the key under which the coming-soon date is saved
     * and read.
     */
    String featureName = "Fees Dashboard";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.admin_fees_management);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(featureName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        UserDataSQLite userData = new UserDataSQLite(AdminFeesManagement.this);
        usertype = userData.getUsertype();

        CommonDrawerOther cd = new CommonDrawerOther(AdminFeesManagement.this,
                savedInstanceState);
        cd.setupDrawer();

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
                    final String appPackageName = getPackageName();
                try {
                    // Tries the market: scheme first. If no installed app handles it,
                    // ActivityNotFoundException triggers the web URL for the same package id.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        // Online, both branches refresh the date and then start counting. Offline, counting runs
        // only if a date was saved earlier. Otherwise the dialog closes the activity and no
        // countdown or handler is created.
        if (sessionComingSoon.isComingSoonSaved(featureName)) {
            if (CommonInternetChecker.isOnline(AdminFeesManagement.this)) {
                CommonComingSoon comingSoon = new CommonComingSoon(
                        AdminFeesManagement.this);
                comingSoon.saveComingSoonDate(featureName);
                // Each tick rereads the saved date, so a date stored after saveComingSoonDate
                // returns is still picked up on a later tick.
                countDownStart();
            } else {
                countDownStart();
            }
        } else {
            if (CommonInternetChecker.isOnline(AdminFeesManagement.this)) {
                CommonComingSoon comingSoon = new CommonComingSoon(
                        AdminFeesManagement.this);
                comingSoon.saveComingSoonDate(featureName);
                countDownStart();
            }
            else {
                CommonInternetChecker.showConnectionErrorDialogWithActivityClose(this);
            }
        }
    }

    public void countDownStart() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // The next tick is scheduled before any work is done, so a parse failure or
                // missing date only skips this tick. Ticking continues until onDestroy removes the
                // callback.
                handler.postDelayed(this, 1000);
                try {
                    // The date is parsed with day precision, so the target is midnight (local
                    // time) at the start of that day.
                    @SuppressWarnings("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat(
                            "dd/MM/yyyy");
                    Date futureDate = dateFormat.parse(sessionComingSoon
                            .getComingSoon(featureName));
                    Date currentDate = new Date();
                    // Counts down while the current time is at or before the target instant. The
                    // branch below runs once the target has passed.
                    if (!currentDate.after(futureDate)) {
                        long diff = futureDate.getTime()
                                - currentDate.getTime();
                        // The difference is split into units by division, subtracting each part in
                        // turn. For example, 93,784,000 ms gives 1 day, leaving 7,384,000, then 2
                        // hours, leaving 184,000, then 3 minutes, leaving 4,000, then 4 seconds.
                        long days = diff / (24 * 60 * 60 * 1000);
                        diff -= days * (24 * 60 * 60 * 1000);
                        long hours = diff / (60 * 60 * 1000);
                        diff -= hours * (60 * 60 * 1000);
                        long minutes = diff / (60 * 1000);
                        diff -= minutes * (60 * 1000);
                        long seconds = diff / 1000;

                        // %02d pads each value to at least two digits, giving "01"; day counts of
                        // 100 or more show all their digits.
                        txtTimerDay.setText(""
                                + String.format("%02d", days));
                        txtTimerHour.setText(""
                                + String.format("%02d", hours));
                        txtTimerMinute.setText(""
                                + String.format("%02d", minutes));
                        txtTimerSecond.setText(""
                                + String.format("%02d", seconds));
                    } else {
                        tvEvent.setVisibility(View.VISIBLE);
                        textViewGone();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The first tick runs one second after start, so the timer views show their layout text
        // until then.
        handler.postDelayed(runnable, 1000);
    }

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
        // handler stays null when the connection-error path skipped countDownStart.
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
