/*
 * Shows a single holiday full screen from the values passed in the launching intent, without
 * reading any database. onCreate reads the extras written by AdminHolidayDetailedFragment's card
 * click and sets the toolbar title to the holiday title. It fills in the title, description,
 * trimmed date and class-or-designation text, and wires the share and web-search buttons to the
 * same title and description. The toolbar's up button closes the activity.
 */
package com.galrinix.milgrasp.Admin.AdminHoliday;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonWebview.CommonWebview;
import com.galrinix.milgrasp.R;

public class AdminHolidayDetailedView extends AppCompatActivity {
    Toolbar toolbar;
    ImageView info, share_holiday;
    LinearLayout ll;
    RelativeLayout rr;
    ImageView holiday_bg;

    TextView tv_title, tv_description, tv_date,
            tv_title_up, tv_description_up, tv_date_up,
            tv_for;

    /**
     * lpo and pos are the page count and page index sent by the fragment; swipepos starts as a
     * copy of pos.
     */
    int lpo, pos, swipepos;
    /**
     * Extras from the launching intent; a missing string extra stays null, and a missing int extra
     * defaults to 0.
     */
    String rid, tit, des, fro, tod, tri;
    String hol, forc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_holiday_detailed_view);

        Intent intent = getIntent();
        if (intent != null) {
            lpo = intent.getIntExtra("lpo", 0);
            pos = intent.getIntExtra("pos", 0);
            rid = intent.getStringExtra("rid");
            tit = intent.getStringExtra("tit");
            des = intent.getStringExtra("des");
            fro = intent.getStringExtra("fro");
            tod = intent.getStringExtra("tod");
            tri = intent.getStringExtra("tri");
            hol = intent.getStringExtra("hol");
            forc = intent.getStringExtra("for");
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(tit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        swipepos = pos;

        info = (ImageView) findViewById(R.id.info);
        share_holiday = (ImageView) findViewById(R.id.share_holiday);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_for = (TextView) findViewById(R.id.tv_for);
        tv_description = (TextView) findViewById(R.id.tv_description);
        tv_date = (TextView) findViewById(R.id.tv_date);

        tv_title_up = (TextView) findViewById(R.id.tv_title_up);
        tv_description_up = (TextView) findViewById(R.id.tv_description_up);
        tv_date_up = (TextView) findViewById(R.id.tv_date_up);

        ll = (LinearLayout) findViewById(R.id.ll);
        rr = (RelativeLayout) findViewById(R.id.rr);

        holiday_bg = (ImageView) findViewById(R.id.holiday_bg);

        share_holiday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String subdomain = CommonSubdomain.getSubdomain(AdminHolidayDetailedView.this);

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "Holiday");
                // Shares the title and description as plain text, followed by the school
                // subdomain, through the system chooser.
                i.putExtra(Intent.EXTRA_TEXT, "Holiday" + "\n" + "\n" + tit + "\n\n" + des + "\n" + "\n" + "For more click here to visit" + "\n" + subdomain);
                startActivity(Intent.createChooser(i, "Share via"));
            }
        });


        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a web search for the holiday title inside CommonWebview, with the title
                // appended to the query as it is.
                String text = "https://www.google.com/search?q=" + tit;

                Intent intent = new Intent(AdminHolidayDetailedView.this, CommonWebview.class);
                intent.putExtra("url", text);
                startActivity(intent);
            }
        });


        tv_title.setText(tit);
        tv_description.setText(des);
        tv_date.setText(tri);
        tv_for.setText(forc);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes the activity and returns to the previous screen; the call
            // still falls through to the superclass handler afterwards.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
