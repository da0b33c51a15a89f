/*
 * Reads the intent extras and the logged-in user's branch, academic year and subdomain once in
 * onCreate. It hands the same values to both tabs through their constructors, so the calendar and
 * the pie always ask about the same member and month. The pager builds each tab on demand through
 * the anonymous adapter, and the tab strip takes its titles from getPageTitle.
 */
package com.galrinix.milgrasp.Admin.AdminStaffAttendance;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.AdminStaffAttendance.StaffAttendanceChart.AdminStaffAttendanceFragmentOne;
import com.galrinix.milgrasp.Admin.AdminStaffAttendance.StaffAttendanceChart.AdminStaffAttendanceFragmentTwo;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.google.android.material.tabs.TabLayout;

/**
 * One staff member's attendance for a month (a member's row of AdminStaffAttendanceDetailed; extras
 * barcode, name, date): the month's calendar marked present/absent/leave/holiday, and its pie.
 * The calendar tells the pie each month it shows (broadcast "staff_attendance_date2").
 */
public class AdminStaffAttendanceTabView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_my_attendance);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A missing name extra becomes an empty title rather than null.
        String name = CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("name"), "");
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserDataSQLite user = new UserDataSQLite(this);
        final String empid = getIntent().getStringExtra("barcode");
        // These are final because the anonymous adapter below reads them when it builds each tab,
        // which may happen after onCreate returns.
        final String burl = CommonSubdomain.getSubdomain(this);
        final String branch = user.getBranch();
        final String academicyear = user.getAcademicyear();
        // The tabs read the month as month/year; a day's attendance hands its day (dd/MM/yyyy).
        String date = CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("date"), "");
        // Splits on slashes with any spaces around them. A three-part day/month/year keeps its
        // second and third parts, while any other value, such as one already in month/year form,
        // passes through unchanged.
        String[] day = date.split("\\s*/\\s*");
        final String month = day.length == 3 ? day[1] + "/" + day[2] : date;

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the calendar and any other position is the pie; only the pie tab
                // also receives the member's name.
                return position == 0
                        ? new AdminStaffAttendanceFragmentOne(empid, month, burl, branch, academicyear)
                        : new AdminStaffAttendanceFragmentTwo(empid, name, month, burl, branch, academicyear);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "CALENDAR" : "GRAPH";
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, yet the item still goes to super, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
