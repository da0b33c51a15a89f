/*
 * Builds the attendance screen: the toolbar, the parent drawer, and a two-page ViewPager. The
 * TabLayout takes its tab labels from the adapter's page titles.
 */
package com.galrinix.milgrasp.Parent.ParentAttendance;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The selected child's monthly attendance for a parent, in two tabs: the days (calendar) and the
 * month's chart. Opened from the attendance notification in the logs (extra notificationid).
 */
public class ParentAttendance extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parent_tabs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Attendance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new CommonDrawerParent(this, savedInstanceState).setupDrawer();

        ViewPager viewPager = findViewById(R.id.viewpager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab reach the resumed state;
        // the other tab is kept but held at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it has no fragment for that
                // position yet, so each tab is created once and then reused.
                return position == 0 ? new ParentAttendanceFragmentOne() : new ParentAttendanceFragmentTwo();
            }

            @Override
            public int getCount() {
                // This count must stay in step with getItem and getPageTitle. Both map position 0
                // to the first tab and every other position to the second.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Calendar" : "Graph";
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes the screen and returns true, which marks the tap as handled.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
