/*
 * Shows the admin employee screen as three tabs: All, Designation and Department. The tabs are
 * created only once view permission is confirmed. onCreate reads the session, installs the
 * toolbar, links the TabLayout to the ViewPager and calls checkPermission. That method asks
 * CommonPermission for the hrms feature and builds the pager adapter when the reported view value
 * is "1". Activity results from requests 1029 and 1031 reload the All tab through the existing
 * adapter.
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminQuickEmployee.AllStaffTab.AllStaffFragment;
import com.galrinix.milgrasp.Admin.AdminQuickEmployee.DepartmentTab.ContainerFragment;
import com.galrinix.milgrasp.Admin.AdminQuickEmployee.DesignationTab.DesignationStaffCountFragment;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class QuickEmployeeListActivity extends AppCompatActivity {
    String branch, academicyear, usertype, username;
    Toolbar toolbar;
    FloatingActionButton fabForm;
    private TabLayout tabLayout;
    private Context context;
    private ViewPager viewPager;
    ViewPagerAdapter adapter;
    /**
     * p_view holds the view-permission value as text. Only "1" enables the tabs, and it stays "0"
     * until a permission reply says otherwise.
     */
    String p_view="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_employee_list);
        context = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(" Employee");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();


        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // From here the layout's toolbar is the action bar, so home-up is enabled again on the new
        // bar.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The TabLayout is linked before any adapter exists. It picks up the pager's adapter when
        // setViewPagerAdapter sets it later and creates one tab per page title.
        tabLayout.setupWithViewPager(viewPager);
        checkPermission();
        // Builds the pager only if p_view is already "1" once checkPermission returns. Otherwise
        // the permission callback builds it when the reply arrives.
        if (p_view.equalsIgnoreCase("1")) {
            setViewPagerAdapter();
        }
    }

    /**
     * The fragment and title lists are parallel and indexed together. Adding through addFragment
     * keeps them the same length, so getPageTitle(i) always names getItem(i).
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> mFragmentList = new ArrayList<>();
        List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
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
         * Order of calls fixes tab order: the first fragment added becomes position 0.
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

    /**
     * Page 0 must be AllStaffFragment, because onActivityResult casts position 0 to that type.
     */
    public void setViewPagerAdapter() {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AllStaffFragment(), "All");
        adapter.addFragment(new DesignationStaffCountFragment(), "Designation");
        adapter.addFragment(new ContainerFragment(), "Department");
        // With three pages, an off-screen limit of 3 covers every other page, so no tab is
        // destroyed after it is first created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
    }

    /**
     * Both request/result pairs (1029/1030 and 1031/1032) reload the All tab. If the permission
     * never arrived, adapter is null and nothing is reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (adapter != null && requestCode == 1029 && resultCode == 1030) {
            // instantiateItem returns the fragment already attached for position 0 rather than a
            // new one, so loadJSON reloads the visible All tab.
            AllStaffFragment fragment = (AllStaffFragment) adapter.instantiateItem(viewPager, 0);
            fragment.loadJSON();
        }

        if (adapter != null && requestCode == 1031 && resultCode == 1032) {
            AllStaffFragment fragment = (AllStaffFragment) adapter.instantiateItem(viewPager, 0);
            fragment.loadJSON();
        }
    }
    /**
     * Offline, p_view is set to "0" and no request is made, so the tabs never appear. Online, the
     * reply arrives through the callback, which decides whether to build the pager.
     */
    public void checkPermission() {
        if (CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermission(context,
                    CommonFeature.hrms,
                    CommonFeature.permission,
                    branch,
                    academicyear,
                    usertype,
                    new CommonPermissionOnPermissionRecieved() {
                        @Override
                        public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                            // Only the view flag is used; the add, edit, delete and approval
                            // values are ignored. A null view would throw NullPointerException at
                            // equalsIgnoreCase.
                            if (isReceived) {
                                p_view = view;
                                if (p_view.equalsIgnoreCase("1")) {
                                    setViewPagerAdapter();
                                }
                            } else {
                                // A failed permission lookup sets p_view to "0", leaving the
                                // adapter null and the screen with the toolbar and no pages.
                                p_view = "0";
                            }
                        }
                    });
        } else p_view = "0";
    }
}
