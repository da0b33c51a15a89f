/*
 * Shows a "coming soon" countdown screen for the Pantry feature, with a button that opens this
 * app's store page. When online, onCreate asks CommonComingSoon to save the target date and starts
 * the countdown. When offline, it starts the countdown only if SessionComingSoon already holds a
 * date, and otherwise shows a connection error dialog that closes the activity. countDownStart
 * reposts a runnable every second, which reads the stored date and shows the remaining days,
 * hours, minutes and seconds. Once the date has passed, it switches to the event layout through
 * textViewGone. onDestroy removes the pending runnable.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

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

public class AdminPantryOld extends AppCompatActivity {
    /**
     * Serves as both the toolbar title and the key under which the countdown date is saved and
     * read.
     */
    String featureName = "Pantry";
    String classdiv;
    String usertype;
    SessionComingSoon sessionComingSoon;
    Toolbar toolbar;
    private TextView txtTimerDay, txtTimerHour, txtTimerMinute, txtTimerSecond, desc, cominsoon;
    private RelativeLayout tvEvent;
    private Handler handler;
    private Runnable runnable;

    Button btndwnload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_pantry);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(featureName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        usertype = new UserDataSQLite(this).getUsertype();
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        sessionComingSoon = new SessionComingSoon(AdminPantryOld.this);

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
                String appPackageName = getPackageName();
                try {
                    // The market: scheme opens the store app. If no activity handles it, the web
                    // store page for the same package is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        // Both online branches refresh the saved date before counting. Offline, an earlier saved
        // date is enough to start.
        if (sessionComingSoon.isComingSoonSaved(featureName)) {
            if (CommonInternetChecker.isOnline(AdminPantryOld.this)){
                CommonComingSoon commonComingSoon = new CommonComingSoon(AdminPantryOld.this);
                commonComingSoon.saveComingSoonDate(featureName);
                countDownStart();
            }else {
                countDownStart();
            }
        } else {
            if (CommonInternetChecker.isOnline(AdminPantryOld.this)){
                CommonComingSoon commonComingSoon = new CommonComingSoon(AdminPantryOld.this);
                commonComingSoon.saveComingSoonDate(featureName);
                countDownStart();
            }else {
                CommonInternetChecker.showConnectionErrorDialogWithActivityClose(this);
            }
        }
    }

    public void countDownStart() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // The reposting happens before the work, so the loop keeps ticking even when
                // parsing throws or the date has passed. It stops only through onDestroy.
                handler.postDelayed(this, 1000);
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    // The date is read on every tick, so a value saved after the countdown starts
                    // appears within a second. The format has no time part, so the target is
                    // midnight in the device's default time zone. A missing or unparsable value
                    // throws, and the exception is logged by the catch below.
                    Date futureDate = dateFormat.parse(sessionComingSoon.getComingSoon(featureName));
                    Date currentDate = new Date();
                    // A current time equal to the target is not "after", so it shows all zeros for
                    // one tick before the switch.
                    if (!currentDate.after(futureDate)) {
                        long diff = futureDate.getTime() - currentDate.getTime();
                        // The remainder is peeled off unit by unit. For example, 90061000 ms gives
                        // 1 day with 3661000 left, then 1 hour with 61000 left, then 1 minute with
                        // 1000 left, then 1 second, shown as 01 01 01 01.
                        long days = diff / (24 * 60 * 60 * 1000);
                        diff -= days * (24 * 60 * 60 * 1000);
                        long hours = diff / (60 * 60 * 1000);
                        diff -= hours * (60 * 60 * 1000);
                        long minutes = diff / (60 * 1000);
                        diff -= minutes * (60 * 1000);
                        long seconds = diff / 1000;
                        txtTimerDay.setText("" + String.format("%02d", days));
                        txtTimerHour.setText("" + String.format("%02d", hours));
                        txtTimerMinute.setText("" + String.format("%02d", minutes));
                        txtTimerSecond.setText("" + String.format("%02d", seconds));
                    } else {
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
     * Hides the four timer containers and two labels with GONE. The coming-soon text uses
     * INVISIBLE, so it keeps its space in the layout.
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
        // handler is null when the offline path closed the screen before countDownStart ran.
        // Removing the callback ends the self-reposting loop.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        int id = menuitem.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuitem);
    }
}
