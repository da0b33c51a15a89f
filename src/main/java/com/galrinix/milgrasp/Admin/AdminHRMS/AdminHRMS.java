/*
 * Shows a coming-soon screen for the HRMS feature with a live countdown to a launch date saved per
 * feature name. onCreate sets up the toolbar and drawer, loads the school logo from locally stored
 * school details, and wires a button that opens this app's store listing. Online, it first has
 * CommonComingSoon save the date and then counts down. Offline, it counts from a previously saved
 * date or, with none saved, closes through a connection-error dialog. countDownStart ticks once a
 * second on a Handler, and onDestroy removes the pending tick.
 */
package com.galrinix.milgrasp.Admin.AdminHRMS;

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

public class AdminHRMS extends AppCompatActivity {
    Toolbar toolbar;
    private TextView cominsoon,desc;
    private Handler handler;
    private RelativeLayout tvEvent;
    private Runnable runnable;
    private TextView txtTimerDay;
    private TextView txtTimerHour;
    private TextView txtTimerMinute;
    private TextView txtTimerSecond;


    String usertype,classdiv;


    /**
     * The same string is the toolbar title and the key passed to both saveComingSoonDate and
     * getComingSoon, so changing it changes which stored date the countdown reads.
     */
    String featureName = "HRMS";

    SchoolSQLiteHandler schoolSQLiteHandler;
    SessionComingSoon sessionComingSoon;
    ImageView img_logo;
    Button btndwnload;


    String school_logo;
    String school_white_labeling ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_hrms);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(featureName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        /* Session manager */
        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        usertype = userDataSQLite.getUsertype();

        CommonDrawerOther drawerOther=new CommonDrawerOther(this,savedInstanceState);
        drawerOther.setupDrawer();

        sessionComingSoon=new SessionComingSoon(this);

        img_logo = (ImageView) findViewById(R.id.image);

        schoolSQLiteHandler = new SchoolSQLiteHandler(this);
        Map<String, String> schoolDetails = schoolSQLiteHandler.getSchoolDetails();

        // Keys are matched case-insensitively. A missing "logo" entry leaves school_logo null when
        // it is handed to the image helper.
        for (String key :schoolDetails.keySet()){
            String value = schoolDetails.get(key);
            if (key.equalsIgnoreCase("logo")){
                school_logo = value;
            }else if (key.equalsIgnoreCase("school_white_labeling")){
                school_white_labeling = value;
            }
        }

        CommonPicasso.showImageWithPicasso(this, img_logo,  school_logo, 60, 100, CommonPicasso.logo);

        txtTimerDay = (TextView) findViewById(R.id.txtTimerDay);
        txtTimerHour = (TextView) findViewById(R.id.txtTimerHour);
        txtTimerMinute = (TextView) findViewById(R.id.txtTimerMinute);
        txtTimerSecond = (TextView) findViewById(R.id.txtTimerSecond);
        tvEvent=(RelativeLayout)findViewById(R.id.tvhappyevent);
        btndwnload = (Button)findViewById(R.id.btndwnload);
        desc = (TextView)findViewById(R.id.description);
        cominsoon = (TextView)findViewById(R.id.cominsoon);

        btndwnload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        // With a saved date and a connection, the date is refreshed and then counted. With a saved
        // date and no connection, the stored date is counted. With no saved date and no connection
        // there is nothing to count toward, so the dialog closes the activity and handler stays
        // null.
        if (sessionComingSoon.isComingSoonSaved(featureName)){
            if (CommonInternetChecker.isOnline(this)) {
                CommonComingSoon commonComingSoon = new CommonComingSoon(this);
                commonComingSoon.saveComingSoonDate(featureName);
                countDownStart();
            } else {
                countDownStart();
            }
        }else{
            if (CommonInternetChecker.isOnline(this)) {
                CommonComingSoon commonComingSoon = new CommonComingSoon(this);
                commonComingSoon.saveComingSoonDate(featureName);
                countDownStart();
            } else {
                CommonInternetChecker.showConnectionErrorDialogWithActivityClose(this);
            }
        }
    }
    public void countDownStart() {
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // when called from onCreate, so run() may update views.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Re-posting first keeps the tick running every second, even when parsing below
                // throws and after the date has passed. Only onDestroy stops it.
                handler.postDelayed(this, 1000);
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    // The stored string is read fresh on each tick and parsed as midnight of that
                    // day in the device time zone. A null or malformed value makes parse throw,
                    // and the catch skips that tick.
                    Date futureDate = dateFormat.parse(sessionComingSoon.getComingSoon(featureName));
                    Date currentDate = new Date();
                    // A current time equal to the target still counts as not passed, so every
                    // field shows 00.
                    if (!currentDate.after(futureDate)) {
                        // For example, diff = 90,061,000 ms gives 1 day (86,400,000 ms), leaving
                        // 3,661,000 ms for 1 hour, then 61,000 ms for 1 minute, then 1,000 ms for
                        // 1 second.
                        long diff = futureDate.getTime() - currentDate.getTime();
                        long days = diff / (24 * 60 * 60 * 1000);
                        diff -= days * (24 * 60 * 60 * 1000);
                        long hours = diff / (60 * 60 * 1000);
                        diff -= hours * (60 * 60 * 1000);
                        long minutes = diff / (60 * 1000);
                        diff -= minutes * (60 * 1000);
                        long seconds = diff / 1000;
                        // %02d pads to two digits, so 5 shows as "05", and 100 or more days show
                        // three digits.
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
     * Hides the four timer blocks and their labels entirely. cominsoon is set INVISIBLE, so its
     * space in the layout is kept.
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
        // handler is null when countDownStart never ran (offline with no saved date). Removing the
        // callback stops any further tick from touching views after destruction.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow ends this activity, and other items fall through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
