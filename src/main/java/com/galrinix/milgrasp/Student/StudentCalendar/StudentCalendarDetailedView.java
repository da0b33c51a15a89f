/*
 * Shows one calendar remark passed in by StudentCalendarAdapterFinal as intent extras, with the
 * same layout roles as the list row: text, sender photo, thumb icon and row tint. The up button
 * finishes the screen, and the share icon sends the note with a link from CommonSubdomain.
 */
package com.galrinix.milgrasp.Student.StudentCalendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;

public class StudentCalendarDetailedView extends AppCompatActivity{

    Context context;
    private TextView tv_subject,tv_date,tv_user,tv_posted_by,tv_posted_by_usertype,tv_description;
    private RelativeLayout subject_bg;
    ImageView userpic,share_calender,three_dot,ic_remarktype;
    /**
     * remarktype starts as a single space but is replaced by the extra in onCreate; the other
     * strings stay null until then.
     */
    String tv_posted_bys,tv_posted_by_usertypes,pic,id,fullname,tv_dates,calender_titles,tv_student,tv_classs,tv_users,tv_users_type,burl,remarktype=" ";
    int color;
    private TextView calender_title;
    TextView tv_sentby;
    private RelativeLayout ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.student_calendar_detailed_view);

        getSupportActionBar().setTitle("Remark Calendar Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context=this;

        Intent intent=getIntent();
        if (intent !=null){

            // These keys mirror those put by the adapter. A missing string extra yields null, and
            // a missing "remarktype" then makes the equals check below throw.
            tv_student=intent.getStringExtra("stu");
            tv_classs=intent.getStringExtra("cla");
            tv_users=intent.getStringExtra("use");
            tv_users_type=intent.getStringExtra("uty");
            tv_dates=intent.getStringExtra("dat");
            calender_titles=intent.getStringExtra("not");
            pic=intent.getStringExtra("spi");
            // fullname comes from "sfu", the record's user field, and is what tv_user shows.
            fullname=intent.getStringExtra("sfu");
            id=intent.getStringExtra("idd");
            burl=intent.getStringExtra("burl");
            remarktype=intent.getStringExtra("remarktype");
            // The adapter sends a resolved color int under "col"; the second argument is returned
            // only when that extra is absent.
            color=intent.getIntExtra("col",R.color.colorPrimary);

        }

        tv_sentby =(TextView)findViewById(R.id.tv_sentby);
        tv_user = (TextView) findViewById(R.id.tv_user);
        tv_posted_by = (TextView) findViewById(R.id.tv_posted_by);
        tv_description = (TextView) findViewById(R.id.tv_description);
        three_dot = findViewById(R.id.three_dot);
        share_calender = findViewById(R.id.share_calender);
        userpic = findViewById(R.id.imageView);
        tv_date = (TextView) findViewById(R.id.tv_date);
        calender_title = findViewById(R.id.calender_title);
        ll = (RelativeLayout)findViewById(R.id.ll);
        ic_remarktype=(ImageView)findViewById(R.id.ic_remarktype);

        tv_description.setText(tv_users_type);
        tv_date.setText(tv_dates);
        calender_title.setText(calender_titles);
        tv_user.setText(fullname);
        tv_sentby.setText(tv_classs);

        // Same rule as the list row: exactly "1" gives thumb up and any other value gives thumb
        // down. Unlike the adapter, there is no empty-to-"1" fallback here.
        if (remarktype.equals("1")){
            ic_remarktype.setImageResource(R.drawable.thumb_up);
        }else{
            ic_remarktype.setImageResource(R.drawable.thumb_down);
        }

        // This local shadows the burl field read from the intent, so the shared link comes from
        // CommonSubdomain, not from the extra.
        final String burl= CommonSubdomain.getSubdomain(context);

        final String actualimg=pic;

        // The photo is loaded at 50 by 50, smaller than the 70 by 70 used in the list row.
        CommonPicasso.showImageWithPicasso(context, userpic, actualimg, 50, 50, CommonPicasso.user);

        ll.setBackgroundColor(color);

        share_calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fire off an intent to  share the calender.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Remark");
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "Remark"+ "\n\n"+calender_titles+"\nFor more click here to visit "+ burl);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up navigation finishes without setResult, so the adapter's host receives RESULT_CANCELED
        // for request code 19.
        if ((item.getItemId()) == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
