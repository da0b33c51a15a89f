/*
 * Builds the exeat desk: eight tab fragments are added through ViewPagerAdapter in a fixed order,
 * then the adapter is attached to the ViewPager and the TabLayout takes its labels from it.
 */
package com.galrinix.milgrasp.Admin.AdminExeat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Exeat desk: who has gone out (exeat) and who has come back (reporting), for boarders, day scholars and
 * on/off campus staff, one tab each. The exeat/reporting form returns here when it is submitted.
 */
public class AdminExeatDashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_exeat_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The order of the addFragment calls sets the tab order: four exeat tabs, then four
        // reporting tabs, in the same order of boarder, day scholar, on campus and off campus.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AdminExeatBoarderFragment(), "Exeat Boarder");
        adapter.addFragment(new AdminExeatDayScholarFragment(), "Exeat Day Scholar");
        adapter.addFragment(new AdminExeatOnCampusFragment(), "Exeat On Campus");
        adapter.addFragment(new AdminExeatOffCampusFragment(), "Exeat Off Campus");
        adapter.addFragment(new AdminReportingBoarderFragment(), "Reporting Boarder");
        adapter.addFragment(new AdminReportingDayScholarFragment(), "Reporting Day Scholar");
        adapter.addFragment(new AdminReportingOnCampusFragment(), "Reporting On Campus");
        adapter.addFragment(new AdminReportingOffCampusFragment(), "Reporting Off Campus");
        ViewPager viewPager = findViewById(R.id.viewpager);
        // Every fragment is added before the adapter is attached, so the pager sees all eight
        // pages from the start.
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Keeps two parallel lists, fragments and titles. addFragment is the only thing that adds to
     * them, so index i of one always matches index i of the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * The fragment and its title are appended together, which keeps the two lists the same
         * length for getCount and getPageTitle.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position beyond the number of added fragments would throw, but the pager only asks
            // for positions below getCount.
            return mFragmentTitleList.get(position);
        }
    }
}
