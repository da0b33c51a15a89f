/*
 * Hosts the approval screen: a toolbar with an up button, a side drawer, a designation
 * multi-select filled from the server, and a two-page pager holding the requested and completed
 * approval fragments. onCreate builds the pager first, then links the tabs to it and labels them
 * by position. Session values are read from UserDataSQLite only after that, and are passed to the
 * spinner loader. When a launched activity returns with requestCode rc_approval and a true
 * isRefresh extra, the pager gets a new adapter with fresh fragments, and the tab labels are set
 * again.
 */
package com.galrinix.milgrasp.Admin.AdminApproval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminApproval.Completed.AdminApprovalCompletedFragment;
import com.galrinix.milgrasp.Admin.AdminApproval.RequestAprroval.AdminApprovalRequestedFragment;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class AdminApprovalDash extends AppCompatActivity {

    private TabLayout tabLayout;
    Toolbar toolbar;
    private ViewPager viewPager;
    Context context;
    /**
     * These are filled from UserDataSQLite in onCreate after setupViewPager has already run, so
     * the fragments built there cannot receive them.
     */
    String usertype, branch, academicyear, classdiv, username;
    String sp_user;
    MultiSpinnerSearch sp_designation;
    CommonSpinner commonSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_approval);

        sp_designation = (MultiSpinnerSearch) findViewById(R.id.sp_designationnew);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Approval");

        context = AdminApprovalDash.this;
        CommonDrawerOther commonDrawerOther
                = new CommonDrawerOther(this, savedInstanceState);
        commonDrawerOther.setupDrawer();

        commonSpinner = new CommonSpinner(context);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager rebuilds the tabs from the adapter, and the adapter's getPageTitle
        // returns null, so the text set in setupTabIcons must come after this call or the tabs
        // stay blank.
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        classdiv = userDataSQLite.getClassdiv();
        username = userDataSQLite.getUsername();

        // This must run after the session values above are read, because they are passed straight
        // to the loader.
        commonSpinner.getapprovingusers(branch, academicyear, usertype, sp_designation, "", "", false);
    }

    /**
     * This needs at least two tabs to exist: getTabAt returns null for a missing index, so calling
     * it before setupWithViewPager, or with fewer pages, throws a NullPointerException.
     */
    private void setupTabIcons() {

        tabLayout.getTabAt(0).setText("Requested");

        tabLayout.getTabAt(1).setText("Completed");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CommonFeature.rc_approval) {
            // hasExtra gives a boolean, so its string form is always "true" or "false" and this
            // check passes whenever data is non-null; a null data leaves the flag false.
            Boolean flag = data != null && CommonValidation.isNotNull(String.valueOf(data.hasExtra("isRefresh")));
            Log.d("flag", String.valueOf(flag));
            if (flag) {
                // The flag alone does not prove the extra exists, so the extra is checked here
                // before it is read.
                if (data.hasExtra("isRefresh")) {
                    Boolean isRefresh = data.getExtras().getBoolean("isRefresh");
                    if (isRefresh) {
                        // A new adapter means new fragment instances. The tabs are relabelled
                        // because the adapter change makes the linked TabLayout repopulate its
                        // tabs from the adapter's null titles.
                        setupViewPager(viewPager);
                        setupTabIcons();
                    }
                }
            }
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AdminApprovalRequestedFragment(sp_user), "ONE");
        adapter.addFragment(new AdminApprovalCompletedFragment(), "TWO");
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        // Home only finishes the activity; every item still falls through to the superclass.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Keeps fragments and titles in two parallel lists that are always appended together, so index
     * i in one matches index i in the other and the pager position. Tab labels come from
     * setupTabIcons.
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

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }
}
