/*
 * Sets the toolbar title from the launch intent's feature name, attaches the shared drawer, and
 * fills a ViewPager with four tab fragments whose labels come from a parallel array.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Exam results of the staff side (the sidebar's feature): marks of the user's subjects ("My"),
 * internal-assessment marks, grades of grade subjects, and the generation and declaration of the
 * results, a tab each.
 */
public class AdminExamResultNewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exam);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String title = getIntent().getStringExtra("feature_name");
        // The fixed title "Exam Result" is used when the launching intent carries no feature name.
        getSupportActionBar().setTitle(title == null ? "Exam Result" : title);
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();

        // The fragments are created once in each onCreate and handed out by position. The titles
        // array has to stay in the same order and length as tabs, or the tab labels will point at
        // the wrong pages.
        final Fragment[] tabs = {new My(), new Internal(), new Grade(), new Declare()};
        final String[] titles = {"My", "Internal", "Grade", "Declare"};
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        // One page on each side of the current tab is kept alive, so moving to the next tab along
        // doesn't rebuild it.
        viewPager.setOffscreenPageLimit(1);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // The tab labels come from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }
}
