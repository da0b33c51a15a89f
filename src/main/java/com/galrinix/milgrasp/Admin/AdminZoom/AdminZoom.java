/*
 * Hosts the online-class tabs and starts the meeting SDK when it is not yet initialised. onCreate
 * requests SDK start-up, whose result arrives later in onZoomSDKInitializeResult. The three tab
 * fragments are built at once and handed to a ViewPager whose adapter keeps them, with their
 * titles, in two parallel lists.
 */
package com.galrinix.milgrasp.Admin.AdminZoom;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminZoom.initsdk.InitAuthSDKCallback;
import com.galrinix.milgrasp.Admin.AdminZoom.initsdk.InitAuthSDKHelper;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomPastFragment;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomTodaysFragment;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomUpcomingFragment;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.ZoomSDK;

/**
 * Online classes: the Today, Upcoming and Past tabs in a ViewPager tied to a TabLayout. The meeting
 * SDK is started here so that the tabs' sign-in and start buttons find it ready.
 */
public class AdminZoom extends AppCompatActivity implements InitAuthSDKCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_zoom);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Online Classes");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Start-up runs only once per process; a later visit finds the SDK initialised and skips
        // it. The outcome comes back through onZoomSDKInitializeResult.
        if (!ZoomSDK.getInstance().isInitialized()) {
            InitAuthSDKHelper.getInstance().initSDK(this, this);
        }

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // Linking the tabs before the adapter is set is fine: the titles appear once setAdapter
        // supplies getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(AdminZoomTodaysFragment.newInstance("", ""), "Today");
        adapter.addFragment(AdminZoomUpcomingFragment.newInstance("", ""), "Upcoming");
        adapter.addFragment(AdminZoomPastFragment.newInstance("", ""), "Past");
        // With three pages and a limit of 3, no tab is ever destroyed while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
        // Zero means success, so only failures are reported, with both codes shown.
        if (errorCode != 0) {
            Toast.makeText(this, "Failed to initialize Zoom SDK. Error: " + errorCode + ", internalErrorCode=" + internalErrorCode, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onZoomAuthIdentityExpired() {
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> mFragmentList = new ArrayList<>();
        List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager fm) {
            // Only the visible tab is moved to RESUMED; the other kept tabs stay STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
         * Fragments and titles go into two lists at the same index, so addFragment order is both
         * the tab order and the title order.
         */
        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
