/*
 * Shows two swipeable tabs, "My" and "Other", under a toolbar titled "Minutes of Meeting" with an
 * up arrow. It reuses the leave-application layout, which must contain the toolbar, viewPager and
 * tabLayout ids found here. Pressing the up arrow closes the activity.
 */
package com.galrinix.milgrasp.Admin.AdminMOM;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.AdminMOM.Tab.MyMom;
import com.galrinix.milgrasp.Admin.AdminMOM.Tab.OtherMom;
import com.galrinix.milgrasp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Minutes of meeting: the user's own meetings (My, where new ones are written) and other staff's
 * (Other).
 */
public class AdminMomView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_leave_application);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Minutes of Meeting");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The tabs and titles arrays are matched by index, so the tab at position 0 is shown under
        // "My" and the tab at position 1 under "Other". The adapter returns these same two
        // instances every time.
        final Fragment[] tabs = {new MyMom(), new OtherMom()};
        final String[] titles = {"My", "Other"};
        ViewPager viewPager = findViewById(R.id.viewPager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab is moved to the resumed
        // state, so a tab that loads data in onResume loads when it is shown.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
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
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home; it finishes the activity instead of
        // navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
