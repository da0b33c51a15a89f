/*
 * An activity that hosts four exam-result fragments in a swipeable ViewPager with a TabLayout.
 * onCreate sets up the toolbar, reads session values, builds the pager, then ties the tabs to it
 * and labels them. The order matters: setupWithViewPager creates one tab per page, and
 * setupTabIcons then needs tabs 0 to 3 to exist, which holds only while setupViewPager adds
 * exactly four fragments.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class AdminExamResultDashboardNewActivity extends AppCompatActivity {
    Context context;
    ProgressDialog progressDialog;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    String burl, branch, usertype, username, academicyear, department;
    UserDataSQLite userDataSQLite;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_exam_result_dashboard_new);

        context = AdminExamResultDashboardNewActivity.this;

        // The subdomain for this device is read once and kept in burl.
        burl = CommonSubdomain.getSubdomain(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Crestview");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new ProgressDialog(context);

        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(this.viewPager);
        // With four pages, a limit of 4 keeps every page alive once created, so switching tabs
        // does not recreate fragments.
        this.viewPager.setOffscreenPageLimit(4);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The pager supplies a null title for every page, so tabs start blank until setupTabIcons
        // labels them.
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();

    }

    private void setupTabIcons() {
        // getTabAt returns a tab only for indices below the page count, so these four calls rely
        // on the four fragments added in setupViewPager.
        tabLayout.getTabAt(0).setText("Teacher Subject");
        tabLayout.getTabAt(1).setText("Exam Marks");
        tabLayout.getTabAt(2).setText("Internal Marks");
        tabLayout.getTabAt(3).setText("Grade Subject");
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tab order follows this insertion order. The "ONE" to "FOUR" titles are stored, but
        // getPageTitle does not return them.
        adapter.addFragment(AdminExamResultTeacherSubjectFragment.newInstance(""), "ONE");
        adapter.addFragment(AdminExamResultExamMarksFragment.newInstance(""), "TWO");
        adapter.addFragment(AdminExamResultInternalMarksFragment.newInstance(""), "THREE");
        adapter.addFragment(AdminExamResultGradeSubjectFragment.newInstance(""), "FOUR");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment grows in step, so one
     * position indexes both.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt instance for a position. FragmentPagerAdapter asks only
            // when the fragment manager does not already hold that page.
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
            // Returning null leaves tab text to setupTabIcons.
            return null;
        }
    }

}
