/*
 * Shows the admin leave screen as tabs. onCreate reads session values from UserDataSQLite,
 * installs the toolbar as the action bar, links the TabLayout to the ViewPager and then calls
 * checkPermission. checkPermission asks the server whether this user may view the approval
 * feature. Its callback calls setViewPagerAdapter, which always adds a "My Leave" tab and adds a
 * "For Approve" tab only when that permission is granted. No adapter is set until that callback
 * runs, so the pager stays empty while offline or when no permission answer is received.
 */
package com.galrinix.milgrasp.Admin.AdminLeave;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class AdminLeaveApplication extends AppCompatActivity {

    private Context context;
    Toolbar toolbar;
    private TabLayout tabLayout;
    ViewPagerAdapter adapter;
    private ViewPager viewPager;
    /**
     * Session values filled in onCreate; branch, academicyear and usertype are sent with the
     * permission request.
     */
    String username, usertype, branch, academicyear;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_leave_application);

        context = AdminLeaveApplication.this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(" Employee");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();

        context = AdminLeaveApplication.this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Once the toolbar is the action bar, the "Leave Application" title set next is the one
        // shown on screen, replacing " Employee".
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Leave Application");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The tabs are linked before any adapter exists; they are built from the adapter's page
        // titles once setViewPagerAdapter assigns one.
        tabLayout.setupWithViewPager(viewPager);
        // This must run after viewPager is looked up, because the permission callback calls
        // setViewPagerAdapter, which uses it.
        checkPermission();


    }

    public void setViewPagerAdapter(boolean isViewForApprove) {

        // A new adapter is built on each call, so calling this again replaces the tab set instead
        // of adding to it.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        //adds the fragment to the viewPager
        adapter.addFragment(new AdminMyLeaveFragment(), "My Leave");

        if (isViewForApprove) {
            adapter.addFragment(new AdminForApproveLeaveFragment(), "For Approve");
        }

        // setting the adapter to the viewPager
        viewPager.setOffscreenPageLimit(2);
        // With at most two tabs and a limit of 2, both fragments stay alive when the user switches
        // tabs.
        viewPager.setAdapter(adapter);
    }

    public void checkPermission() {
        if (CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermission(context, CommonFeature.leave_application_for_approve_tab, CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                    // When isReceived is false nothing happens, so no adapter is set and no tabs
                    // appear. The tab choice depends only on the view flag being "1", compared
                    // ignoring case.
                    if (isReceived) {
                        if (view.equalsIgnoreCase("1"))
                            setViewPagerAdapter(true);
                        else
                            setViewPagerAdapter(false);
                    }

                }
            });

        } else {
            // No request is sent while offline; the retry dialog and the flash message are shown
            // instead.
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }
    }

    /**
     * Keeps fragments and tab titles in two parallel lists. Position n in one list matches
     * position n in the other, and getCount uses the fragment list's size.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> mFragmentList = new ArrayList<>();
        List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {

            super(fm);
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
         * Both lists are appended together so that titles stay aligned with fragments; tabs appear
         * in the order they were added.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}
