/*
 * onCreate copies the launching extras into one Bundle, adds the user's subdomain, branch and
 * academic year, and trims the date to month/year. Each tab then gets its own copy of that Bundle
 * as arguments. Because the tabs take arguments rather than constructor values, the fragment
 * manager can recreate them with the same data.
 */
package com.galrinix.milgrasp.Admin.AdminStudentAttendance;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.google.android.material.tabs.TabLayout;

/**
 * One student's attendance for a month (extras barcode, classdiv, date, name, img): the month's
 * calendar marked present/absent/holiday, and the month's totals as a chart.
 */
public class AdminStudentAttendanceTabView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_attendance_tab_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("name"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Copied so the changes below never reach the launching intent's extras; with no extras,
        // the tabs still get the three session keys.
        final Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        UserDataSQLite userData = new UserDataSQLite(this);
        args.putString("burl", CommonSubdomain.getSubdomain(this));
        args.putString("branch", userData.getBranch());
        args.putString("academicyear", userData.getAcademicyear());
        // The tabs read the month as month/year; a class record hands its day (day/month/year).
        String[] day = args.getString("date", "").split("\\s*/\\s*");
        // Anything not in three parts, such as a value already in month/year form, is kept as
        // given.
        if (day.length == 3) {
            args.putString("date", day[1] + "/" + day[2]);
        }

        ViewPager viewPager = findViewById(R.id.viewpager);
        // With this behaviour only the visible tab is resumed; the tab beside it is created but
        // held at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                Fragment tab = position == 0 ? new AdminStudentAttendanceFragmentOne() : new AdminStudentAttendanceFragmentTwo();
                // A separate copy per tab, so a tab changing its arguments cannot affect the
                // other.
                tab.setArguments(new Bundle(args));
                return tab;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles follow getItem's order, with position 0 as the calendar tab.
                return position == 0 ? "Calendar" : "Chart";
            }
        });
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
