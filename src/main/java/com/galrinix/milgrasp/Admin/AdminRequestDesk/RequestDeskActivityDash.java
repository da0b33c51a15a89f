/*
 * Builds the request desk screen: a toolbar with an up arrow, the shared side drawer, and a
 * ViewPager holding two fragments whose tabs are given text by setupTabIcons. A head check through
 * CommonApis relabels the tabs once it answers. A notification extra can open the second tab. A
 * reply from a request screen reloads the fragment that the pager already shows at position 0.
 */
package com.galrinix.milgrasp.Admin.AdminRequestDesk;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonResponseStringListener;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the request desk as two tabs, as the complaint desk does: the user's own requests
 * (AdminRequestDeskFragmentOne) and the requests assigned to the user (AdminRequestDeskFragmentTwo).
 * A request added or edited from here (results 1118, 1120) reloads the first tab.
 */
public class RequestDeskActivityDash extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_host);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Request Desk");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        new CommonDrawerOther(this, savedInstanceState).setupDrawer();

        viewPager = findViewById(R.id.viewpager);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AdminRequestDeskFragmentOne());
        adapter.addFragment(new AdminRequestDeskFragmentTwo());
        // The adapter is filled before it is attached, so setupWithViewPager creates exactly two
        // tabs and getTabAt(0) and getTabAt(1) are never null when setupTabIcons runs.
        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // The adapter does not override getPageTitle, so the tabs start without text and get it
        // only here; this also keeps them labelled while the head check is pending.
        setupTabIcons();

        // Only a department head also gets the requests assigned to the department.
        CommonApis.CheckHeadByUsertype(this, new CommonResponseStringListener() {
            @Override
            public void onResponseRecieved(Boolean isRecieved, String response) {
                // A true reply sets both labels again. Any other reply sets only the first label
                // and leaves the second tab as it is.
                if (isRecieved) {
                    setupTabIcons();
                } else {
                    tabLayout.getTabAt(0).setText("My Request");
                }
            }
        });

        Bundle b = getIntent().getExtras();
        // A missing extra counts as "no", and the comparison ignores case, so "YES" also opens the
        // second tab.
        if (b != null && b.getString("isFromNotification", "no").equalsIgnoreCase("yes")) {
            viewPager.setCurrentItem(1);
        }
    }

    private void setupTabIcons() {
        tabLayout.getTabAt(0).setText("My Request");
        tabLayout.getTabAt(1).setText("Assign To");
    }

    /**
     * Fragments are kept in the order they are added, so a pager position is simply the list index
     * and getCount is the number added.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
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
            // The up arrow closes this screen instead of navigating to a parent activity.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CommonFeature.rc_request_desk && (resultCode == 1118 || resultCode == 1120)) {
            // FragmentPagerAdapter.instantiateItem returns the fragment already attached for
            // position 0, which after recreation may not be the one in the list. The cast holds
            // because position 0 was added as AdminRequestDeskFragmentOne.
            AdminRequestDeskFragmentOne mine = (AdminRequestDeskFragmentOne) adapter.instantiateItem(viewPager, 0);
            mine.onRefresh();
        }
    }
}
