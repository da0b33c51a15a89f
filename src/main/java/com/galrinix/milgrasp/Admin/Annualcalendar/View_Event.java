/*
 * Shows one annual-calendar event taken from intent extras. It can add the event to the device
 * calendar, share it as plain text, or copy its meeting link. While filling the views, onCreate
 * builds one share string, s, in display order: summary, date, link, description, location, owner
 * mail, then a footer holding the calendar id from shared preferences. The calendar button
 * re-reads the date extras through putTime rather than reusing the displayed text.
 */
package com.galrinix.milgrasp.Admin.Annualcalendar;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class View_Event extends AppCompatActivity {
    TextView Summary, date, hangout, loac, desc, owner_mail, nodata, back;
    LinearLayout linearLayout, meet, desc_lin, loc_lin;
    Button save;
    ImageView share;

    /**
     * Read from the "MySharedPref" preferences and empty when unset.
     */
    String cid, apikey;
    /**
     * Sent after the heading "Event Details:". It stays empty when no "Summary" extra arrived, so
     * only the heading is shared.
     */
    String s = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_event);
        SharedPreferences preferences = getSharedPreferences("MySharedPref", Context.MODE_APPEND);
        cid = preferences.getString("cid", "");
        apikey = preferences.getString("apikey", "");
        final Intent intent = getIntent();
        Summary = findViewById(R.id.Summary);
        date = findViewById(R.id.date);
        hangout = findViewById(R.id.hangout);
        loac = findViewById(R.id.loac);
        desc = findViewById(R.id.desc);
        owner_mail = findViewById(R.id.owner_mail);
        desc_lin = findViewById(R.id.desc_lin);
        loc_lin = findViewById(R.id.loc_lin);
        meet = findViewById(R.id.meet);
        save = findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the calendar app's event editor prefilled with these extras; the event is
                // saved only if the user confirms there.
                Intent calendar = new Intent(Intent.ACTION_EDIT);
                calendar.setType("vnd.android.cursor.item/event");
                // The begin and end times are parsed from the extras and passed as milliseconds.
                putTime(calendar, CalendarContract.EXTRA_EVENT_BEGIN_TIME, intent.getStringExtra("date"));
                // Marked all-day and repeating yearly.
                calendar.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
                calendar.putExtra(CalendarContract.Events.RRULE, "FREQ=YEARLY");
                putTime(calendar, CalendarContract.EXTRA_EVENT_END_TIME, intent.getStringExtra("end"));
                calendar.putExtra(CalendarContract.Events.TITLE, Summary.getText().toString());

                startActivity(calendar);
            }
        });
        share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Event Details:\n" + s);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);

            }
        });


        linearLayout = findViewById(R.id.event_data);
        nodata = findViewById(R.id.nodata);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Only in this branch is the event layout shown and the no-data view hidden. Otherwise
        // both keep their layout defaults.
        if (intent.hasExtra("Summary")) {
            linearLayout.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            Summary.setText(intent.getStringExtra("Summary"));
            s += Summary.getText().toString() + "\n";
            // The "date" extra is expected in yyyy-MM-dd form and is shown as weekday, day, short
            // month and year.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date Selected_date = null;
            try {
                String dateExtra = intent.getStringExtra("date");
                if (dateExtra != null) {
                    Selected_date = sdf.parse(dateExtra);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat sdf1 = new SimpleDateFormat("E, dd MMM yyyy");
            // If parsing failed, Selected_date is still null and the date is left blank.
            if (Selected_date != null) {
                String current_date1 = sdf1.format(Selected_date);
                date.setText(current_date1);
            }

            // Appended even when the date is blank, which adds an empty line to the share text.
            s += date.getText().toString() + "\n";

            // The link, description and location sections are made visible, and appended to the
            // share text, only when their extras are present.
            if (intent.hasExtra("HangoutLink")) {
                meet.setVisibility(View.VISIBLE);
                hangout.setText(intent.getStringExtra("HangoutLink"));
                meet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Copies the displayed link text, not the raw extra.
                        ClipData clip = ClipData.newPlainText("key", hangout.getText().toString());
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
                    }
                });
                s += hangout.getText().toString() + "\n";

            }
            if (intent.hasExtra("desc")) {
                desc_lin.setVisibility(View.VISIBLE);
                desc.setText(intent.getStringExtra("desc"));
                s += desc.getText().toString() + "\n";
            }
            if (intent.hasExtra("loac")) {
                loc_lin.setVisibility(View.VISIBLE);
                loac.setText(intent.getStringExtra("loac"));
                s += loac.getText().toString() + "\n";
            }

            owner_mail.setText(intent.getStringExtra("owner_mail"));
            // No newline follows the owner mail, because the footer begins with its own blank
            // line.
            s += owner_mail.getText().toString();
            // The footer placeholders are appended literally, and an empty cid leaves the link
            // ending at "cid=".
            s += "\n \nFor more details sync ##schoolname##,##branch## Annual calendar with your google calendar by clicking on https://calendar.google.com/calendar/b/2/r?cid=" + cid;
        }
    }

    /**
     * A null value leaves the extra unset, and so does a parse failure, which is only logged. A
     * parsed date becomes the milliseconds at local midnight of that day in the device's default
     * time zone.
     */
    private static void putTime(Intent calendar, String key, String value) {
        if (value == null) {
            return;
        }
        try {
            calendar.putExtra(key, new SimpleDateFormat("yyyy-MM-dd").parse(value).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
