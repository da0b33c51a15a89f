/*
 * Shows a countdown screen for the quiz feature until a launch date, then hides the timer and
 * shows the event view. onCreate sets up the toolbar, drawer and school logo, and wires a button
 * that opens the app's store page. It then decides how the date is obtained: when online it always
 * calls saveComingSoonDate before counting; when offline it counts from a date saved earlier, or,
 * if none was saved, shows a dialog that closes the screen. countDownStart ticks once a second on
 * a Handler and reads the date through sessionComingSoon on each tick, and onDestroy removes that
 * callback.
 */
package com.galrinix.milgrasp.Admin.AdminQuiz;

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

public class AdminQuiz extends AppCompatActivity {

    Button btndwnload;
    String usertype;
    Toolbar toolbar;
    ImageView img_logo;
    String school_logo,classdiv,school_white_labeling;
    private TextView txtTimerDay, txtTimerHour, txtTimerMinute, txtTimerSecond,cominsoon,desc;
    private RelativeLayout tvEvent;
    private Handler handler;
    private Runnable runnable;
    /**
     * featureName is both the toolbar title and the key under which the coming-soon date is saved
     * and read, so changing it changes which stored date the countdown uses.
     */
    String featureName = "Quiz Test";
    SessionComingSoon sessionComingSoon;
    SchoolSQLiteHandler schoolSQLiteHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_quiz);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(featureName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        UserDataSQLite dataSQLite = new UserDataSQLite(this);
        usertype = dataSQLite.getUsertype();
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        sessionComingSoon = new SessionComingSoon(this);
        img_logo = findViewById(R.id.image);
        schoolSQLiteHandler = new SchoolSQLiteHandler(AdminQuiz.this);
        // Keys are matched ignoring case; if there is no logo entry, school_logo is still null
        // when it is handed to the image loader below.
        Map<String, String> map = schoolSQLiteHandler.getSchoolDetails();
        String key;
        Set<String> keySet = map.keySet();
        for (Iterator<String> it = keySet.iterator(); it.hasNext();) {
            key = it.next();
            String value = map.get(key);
            if (key.equalsIgnoreCase("logo")) {
                school_logo = value;
            } else if (key.equalsIgnoreCase("school_white_labeling")) {
                school_white_labeling = value;
            }
        }
        CommonPicasso.showImageWithPicasso(this,img_logo,school_logo,60,100,CommonPicasso.logo);
        txtTimerDay = findViewById(R.id.txtTimerDay);
        txtTimerHour = findViewById(R.id.txtTimerHour);
        txtTimerMinute = findViewById(R.id.txtTimerMinute);
        txtTimerSecond = findViewById(R.id.txtTimerSecond);
        tvEvent = findViewById(R.id.tvhappyevent);
        btndwnload=findViewById(R.id.btndwnload);
        desc = findViewById(R.id.description);
        cominsoon = findViewById(R.id.cominsoon);

        btndwnload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // The market scheme opens the store app; if no installed app handles it,
                    // startActivity throws ActivityNotFoundException and the web page for the same
                    // package id opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        // When online, the saved date is always refreshed before counting; when offline, counting
        // starts only if a date was saved earlier, otherwise the error dialog closes the activity
        // and no countdown starts.
        if (sessionComingSoon.isComingSoonSaved(featureName)) {
            if (CommonInternetChecker.isOnline(AdminQuiz.this)) {
                new CommonComingSoon(AdminQuiz.this).saveComingSoonDate(featureName);
                countDownStart();
            } else {
                countDownStart();
            }
        } else {
            if (CommonInternetChecker.isOnline(AdminQuiz.this)) {
                new CommonComingSoon(AdminQuiz.this).saveComingSoonDate(featureName);
                countDownStart();
            } else {
                CommonInternetChecker.showConnectionErrorDialogWithActivityClose(AdminQuiz.this);
            }
        }
    }

    /***************************************************Coming Soon****************************************/
    public void countDownStart() {
        handler = new Handler();
        runnable = new Runnable() {
            @SuppressLint("SetTextI18n")
            public void run() {
                // Reposting first keeps the tick running every second even when parsing throws or
                // the date has passed; in the latter case textViewGone runs again each second, and
                // only onDestroy stops it.
                handler.postDelayed(this, 1000);
                try {
                    // The saved date has no time part, so it parses to midnight local time on that
                    // day and the countdown ends at the start of that day.
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date date2 = sdf.parse(sessionComingSoon.getComingSoon(featureName));
                    Date date1 = new Date();
                    // Check comingSoon time finish or not
                    if (date1.after(date2)) {
                        tvEvent.setVisibility(View.VISIBLE);
                        textViewGone();
                    } else {
                        // Example: a diff of 90,061,000 ms gives Days 1, Hours 25 % 24 = 1,
                        // Minutes 1501 % 60 = 1 and Seconds 90061 % 60 = 1, shown as 01 01 01 01;
                        // Days is not wrapped, so it can exceed two digits.
                        long diff = date2.getTime() - date1.getTime();
                        long Days = diff / (24 * 60 * 60 * 1000);
                        long Hours = diff / (60 * 60 * 1000) % 24;
                        long Minutes = diff / (60 * 1000) % 60;
                        long Seconds = diff / 1000 % 60;
                        txtTimerDay.setText("" + String.format("%02d", Days));
                        txtTimerHour.setText("" + String.format("%02d", Hours));
                        txtTimerMinute.setText("" + String.format("%02d", Minutes));
                        txtTimerSecond.setText("" + String.format("%02d", Seconds));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        };
        handler.postDelayed(runnable,1000);
    }

    /**
     * The coming-soon label is made INVISIBLE rather than GONE, so it keeps its space in the
     * layout while the timer blocks collapse.
     */
    public void textViewGone(){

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
        // handler is null when no countdown was started, as when the offline error dialog closed
        // the screen first.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity, and the call still falls through to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
