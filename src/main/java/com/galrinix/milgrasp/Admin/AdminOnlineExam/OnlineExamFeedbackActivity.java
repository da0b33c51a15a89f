/*
 * Shows the students' feedback on one exam in two swipeable tabs. onCreate sets up the toolbar
 * with an up arrow. It copies the "exam_id" extra into one arguments Bundle that both tab
 * fragments share, and serves those fragments from fixed arrays through a FragmentPagerAdapter.
 * The TabLayout takes its tab labels from the adapter's page titles. onOptionsItemSelected closes
 * the screen when the up arrow is pressed.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Students' feedback on one exam (extra "exam_id"), opened from a row of the "My" list: a tab for
 * the feedback on the exam and one for the feedback on the teacher.
 */
public class OnlineExamFeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exam);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Feedback");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both fragments receive this same Bundle instance, so each reads the exam id under the
        // one key "exam_id".
        Bundle arguments = new Bundle();
        arguments.putString("exam_id", getIntent().getExtras().getString("exam_id"));
        final Fragment exam = new OnlineExamForExamFeedbackFragment();
        exam.setArguments(arguments);
        final Fragment teacher = new OnlineExamForTeacherFeedback();
        teacher.setArguments(arguments);
        // fragments and titles are matched by index: position 0 is the exam tab and position 1 the
        // teacher tab. Both arrays must keep the same length and order.
        final Fragment[] fragments = {exam, teacher};
        final String[] titles = {"Exam", "Teacher"};
        ViewPager viewPager = findViewById(R.id.viewpager);
        // getItem hands back the instances built above rather than creating new fragments, and
        // getCount follows the array length, so adding a tab means extending both arrays.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager makes one tab per page, labelled by getPageTitle, and keeps tab taps
        // and swipes in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home; finishing returns to the
        // screen that opened this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
