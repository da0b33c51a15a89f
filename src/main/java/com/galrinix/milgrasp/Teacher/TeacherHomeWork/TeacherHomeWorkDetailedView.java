/*
 * Shows one homework's header: the s extra becomes the subject text and the action-bar title, and
 * the int extra c colours the bar, the subject background and the share icon.
 */
package com.galrinix.milgrasp.Teacher.TeacherHomeWork;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

public class TeacherHomeWorkDetailedView extends AppCompatActivity {
    private TextView subject;
    private RelativeLayout subject_bg;
    private ImageView share_homework;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_home_work_detailed_view);



        subject = (TextView) findViewById(R.id.sss);
        subject_bg = (RelativeLayout) findViewById(R.id.subject_bg);

        share_homework = (ImageView) findViewById(R.id.teacher_share_homework);

        String subj = "";
        Intent intent =getIntent();
        if (intent !=null)
        {
            subj = intent.getStringExtra("s");
            String color = intent.getStringExtra("c");


        }
Intent d = getIntent();
        // Defaults to 0 when c is absent, and 0 as an ARGB colour is fully transparent, so the
        // bar, background and icon tint would all vanish.
        int col = d.getIntExtra("c", 0);
        getSupportActionBar().setTitle(subj+" HomeWork");
        subject.setText(subj);
        subject_bg.setBackgroundColor(col);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(col));
        share_homework.setColorFilter(col);
    }

}
