/*
 * Sets up a screen with a toolbar and two swipeable tabs, each backed by one homework fragment.
 * onCreate builds the private ViewPagerAdapter, fills it with the two fragments in order, gives it
 * to the ViewPager and then binds the TabLayout to that pager, so a tab's index equals the order
 * of the addFragment calls. The toolbar's up arrow closes the activity.
 */
package com.galrinix.milgrasp.Admin.AdminHomeworkAdv;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Advanced homework: the "My Homework" and "Other Homework" tabs (AdminHomeworkAdvFragmentOne and
 * Two), opened from the homework list's advanced-search button.
 */
public class AdminHomeworkAdv extends CommonPermission {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_homework);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Homework");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        viewPager = findViewById(R.id.viewpager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AdminHomeworkAdvFragmentOne());
        adapter.addFragment(new AdminHomeworkAdvFragmentTwo());
        viewPager.setAdapter(adapter);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter; indices 0 and 1 exist only because exactly two fragments were added above.
        tabLayout.getTabAt(0).setText("My Homework");
        tabLayout.getTabAt(1).setText("Other Homework");
    }

    private static class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the pages in the order they were added; getItem and getCount read this list, so a
         * pager position maps straight to a list index.
         */
        private final List<Fragment> fragments = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }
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
