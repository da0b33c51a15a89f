/*
 * Shows student birthdays in two tabs, today's and upcoming. It reuses the teacher birthday
 * fragments inside a ViewPager, and a TabLayout draws the tabs over it. The activity only wires
 * the toolbar, the shared drawer and the pager; the rows themselves come from the fragments.
 */
package com.galrinix.milgrasp.Admin.AdminBirthday;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Teacher.TeacherBirthday.TeacherBirthdayFragmentOne;
import com.galrinix.milgrasp.Teacher.TeacherBirthday.TeacherBirthdayFragmentTwo;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The students' birthdays for staff: today's and the upcoming ones in the user's classes (the dashboard's
 * "more" on the student tab, a birthday log or approval row).
 */
public class AdminBirthday extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_host);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Birthdays");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        new CommonDrawerOther(this, savedInstanceState).setupDrawer();

        // Both arrays are read by the same position, so they must stay the same length and order.
        // The pager asks getCount for the number of pages and getPageTitle for each tab label.
        final Fragment[] tabs = {new TeacherBirthdayFragmentOne(), new TeacherBirthdayFragmentTwo()};
        final String[] titles = {"Today", "Upcoming"};
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the fragment manager holds no
                // fragment for that position. After the activity is recreated, the restored
                // fragments are used instead of these new instances.
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen rather than moving to a parent screen; the item still
            // goes to super afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
