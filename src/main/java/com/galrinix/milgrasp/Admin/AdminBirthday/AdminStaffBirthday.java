/*
 * Shows staff birthdays in two tabs, today's and upcoming, each with its own staff fragment. The
 * fragments are hosted in a ViewPager with a TabLayout over it. The activity sets up only the
 * toolbar, the shared drawer and the pager.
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

import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The staff's birthdays: today's and the upcoming ones (the dashboard's "more" on the staff tab).
 */
public class AdminStaffBirthday extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_host);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Staff Birthdays");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        new CommonDrawerOther(this, savedInstanceState).setupDrawer();

        // Pager position n maps to tabs[n] and titles[n], so adding a tab means adding to both
        // arrays at the same place.
        final Fragment[] tabs = {new AdminStaffBirthdayFragmentOne(), new AdminStaffBirthdayFragmentTwo()};
        final String[] titles = {"Today", "Upcoming"};
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only for positions the fragment manager has no fragment for yet. After a
                // configuration change, the restored fragments take the place of these instances.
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
            // Home closes this screen, and super still runs for the item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
