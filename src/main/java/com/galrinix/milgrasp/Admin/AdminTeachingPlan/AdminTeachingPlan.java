/*
 * Hosts four tab fragments in one ViewPager with a TabLayout bound to it, and adds only a back
 * arrow that finishes the activity. Each tab's data loading lives in its own fragment; this class
 * only fixes their order and lifecycle.
 */
package com.galrinix.milgrasp.Admin.AdminTeachingPlan;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.R;

/**
 * Teaching plans: the "My", "Others", "All" and "For Approval" tabs. Reached through the server's
 * sidebar (androidlink Admin.AdminTeachingPlan.AdminTeachingPlan).
 */
public class AdminTeachingPlan extends CommonPermission {

    /**
     * Titles are indexed by position. getItem's switch must list the fragments in the same order,
     * and the array length sets the tab count.
     */
    private static final String[] TITLES = {"My", "Others", "All", "For Approval"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_teaching_plan);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Teaching Plan");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = findViewById(R.id.viewpager);
        // A limit of four exceeds the three neighbours any tab can have, so all four fragments are
        // created up front and kept instead of being rebuilt on tab switches.
        viewPager.setOffscreenPageLimit(TITLES.length);
        // With this behavior only the visible tab's fragment reaches RESUMED and the others stay
        // STARTED, so work done in onResume runs for a tab only when it is shown.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new AdminTeachingPlanMyFragment();
                    case 1:
                        return new AdminTeachingPlanOthersFragment();
                    case 2:
                        return new AdminTeachingPlanAllFragment();
                    // Position 3, and any position past it, gives the approval tab.
                    default:
                        return new AdminTeachingPlanForApprovalFragment();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
