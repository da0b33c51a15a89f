/*
 * Hosts the staff online-exam feature as two swipeable tabs, "My" then "All", each a fragment held
 * by a small pager adapter. The title comes from the "feature_name" extra when one is given. The
 * tab strip takes its labels from the adapter.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Online exams of the staff side (the sidebar's feature): the "My" tab lists the exams the user
 * set, the "All" tab the classes with their exams. Each tab adds exams through its button.
 */
public class OnlineExam extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exam);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String title = getIntent().getStringExtra("feature_name");
        // Without a "feature_name" extra the title falls back to "Online Exam".
        getSupportActionBar().setTitle(title == null ? "Online Exam" : title);
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();

        viewPager = findViewById(R.id.viewpager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order fragments are added sets the tab positions: 0 is "My", 1 is "All".
        adapter.addFragment(new OnlineExamMyFragment(), "My");
        adapter.addFragment(new OnlineExamAllFragment(), "All");
        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.tabs);
        // The tab labels come from `getPageTitle`, so the titles list must match the fragments.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Keeps fragments and titles in two parallel lists; an index picks the same tab in both.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Tabs must be added before the adapter is given to the pager.
         */
        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
