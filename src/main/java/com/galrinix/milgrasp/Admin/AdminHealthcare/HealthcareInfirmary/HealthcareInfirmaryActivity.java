/*
 * Sets up the toolbar with an up arrow and a two-page ViewPager whose tab labels come from the
 * adapter's titles array. Page 0 builds a fresh HealthcareOpdFragment, and every other index
 * builds a HealthcareDischargeFragment. The page count is the length of titles, so adding a tab
 * means extending both the array and getItem.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareInfirmary;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The infirmary: patients admitted to the OPD (whose tab adds a new admission) and those
 * discharged, one tab each.
 */
public class HealthcareInfirmaryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthcare_infirmary);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Infirmary");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ViewPager viewPager = findViewById(R.id.viewpager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps the off-screen tab's fragment below the
        // resumed state, so only the visible tab runs its resume work.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            private final String[] titles = {"OPD", "Discharged"};

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter keeps the fragments it has made and calls getItem only for
                // a page that has none yet.
                return position == 0 ? new HealthcareOpdFragment() : new HealthcareDischargeFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager reads getPageTitle for the tab labels, so it has to come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
