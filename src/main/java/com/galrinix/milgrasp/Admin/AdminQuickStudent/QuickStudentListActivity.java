/*
 * Shows an admin's student list in two swipeable tabs, "All" and "Class", but only once a
 * permission lookup grants view access. onCreate loads the branch, academic year and user type
 * from the local session store, links the TabLayout to the ViewPager, and then calls
 * checkPermission. When online, checkPermission builds the pager adapter from its callback if the
 * view flag is "1". The adapter field stays null until then. onActivityResult needs that null
 * check, and needs the "All" fragment to sit at page 0 so it can reload its list after a returning
 * screen.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.AllStudentFragment;
import com.galrinix.milgrasp.Admin.AdminQuickStudent.ClassWiseTab.ClassWiseStudentFragment;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class QuickStudentListActivity extends AppCompatActivity {

    Toolbar toolbar;
    FloatingActionButton fabForm;
    private Context context;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    String branch, academicyear, usertype, username;

    /**
     * View-permission flag as the permission service returns it. "0" means no access, and it is
     * set back to "0" whenever the lookup fails or the device is offline.
     */
    String p_view = "0";
    /**
     * Stays null until view permission is granted, which is why onActivityResult tests it before
     * touching any page.
     */
    ViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_student_list);

        context = QuickStudentListActivity.this;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // These session values are passed to the permission lookup, so they must be loaded before
        // checkPermission runs.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // Linking before any adapter exists leaves the tab strip empty; the tabs and their titles
        // appear once setViewPagerAdapter sets the adapter.
        tabLayout.setupWithViewPager(viewPager);

        checkPermission();

        // Builds the tabs here only if p_view already reads "1" when checkPermission returns;
        // otherwise the permission callback builds them.
        if (p_view.equalsIgnoreCase("1")) {
            setViewPagerAdapter();
        }
    }

    /**
     * Insertion order fixes the page positions: "All" is page 0 and "Class" is page 1, which
     * onActivityResult relies on when it casts page 0.
     */
    public void setViewPagerAdapter() {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AllStudentFragment(), "All");
        adapter.addFragment(new ClassWiseStudentFragment(), "Class");
        viewPager.setAdapter(adapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (adapter != null && requestCode == 1025 && resultCode == 1026) {
            // Both result pairs (1025/1026 and 1027/1028) reload the "All" tab at position 0.
            // instantiateItem returns the fragment already attached for that position. adapter is
            // null until view permission is granted, so this cast-and-reload path is skipped until
            // the tabs exist.
            AllStudentFragment allStudentFragment = (AllStudentFragment) adapter.instantiateItem(viewPager, 0);
            allStudentFragment.loadJSON();
        }

        if (adapter != null && requestCode == 1027 && resultCode == 1028) {
            AllStudentFragment allStudentFragment = (AllStudentFragment) adapter.instantiateItem(viewPager, 0);
            allStudentFragment.loadJSON();
        }
    }

    public void checkPermission() {

        if (CommonInternetChecker.isOnline(context)) {
            // The lookup is keyed by the existing-student feature together with the session's
            // branch, academic year and user type.
            String feature_name = CommonFeature.existing_student;
            String permission_name = CommonFeature.permission;

            CommonPermission.getPermission(context, feature_name, permission_name, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                    if (isReceived) {
                        // Only the view flag is used here; the add, edit, delete and approval
                        // values are ignored. Any value other than "1" (case ignored) leaves the
                        // pager without an adapter.
                        p_view = view;
                        if (p_view.equalsIgnoreCase("1")) {
                            setViewPagerAdapter();
                        }
                    } else {
                        p_view = "0";
                    }
                }
            });
        } else {
            // Offline, no lookup is made and the tabs are never built; the user gets a retry
            // dialog and a flash message instead.
            p_view = "0";
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }

    }

    /**
     * Keeps fragments and titles in two parallel lists, so pages must be added only through
     * addFragment, keeping index i of both lists on the same tab.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> mFragmentList = new ArrayList<>();
        List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);

        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}
