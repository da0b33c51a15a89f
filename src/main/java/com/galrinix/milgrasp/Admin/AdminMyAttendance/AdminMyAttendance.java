/*
 * Builds a two-page pager for one staff member's attendance, choosing whose from the intent
 * extras. Both pages get the id, the server subdomain, and the signed-in user's branch and
 * academic year. The pages are created up front and served by position from a fixed list, with
 * titles taken from a matching array.
 */
package com.galrinix.milgrasp.Admin.AdminMyAttendance;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A staff member's attendance: a calendar tab and a graph tab. The staff search sends the
 * member's barcode as "id" and the name as "name"; without them it shows the signed-in user's own.
 */
public class AdminMyAttendance extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_my_attendance);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Staff Attendance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserDataSQLite user = new UserDataSQLite(this);
        String empid = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        // Only a missing id triggers the fallback, and then the name is replaced too, even if a
        // name extra was sent. An id sent without a name leaves name null for the graph page.
        if (empid == null) {
            empid = user.getBarcode();
            name = user.getName();
        }
        String burl = CommonSubdomain.getSubdomain(this);
        final List<Fragment> tabs = new ArrayList<>();
        tabs.add(new AdminMyAttendanceFragmentOne(empid, burl, user.getBranch(), user.getAcademicyear()));
        tabs.add(new AdminMyAttendanceFragmentTwo(empid, name, burl, user.getBranch(), user.getAcademicyear()));
        final String[] titles = {"CALENDAR", "GRAPH"};

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built in onCreate. tabs and titles must keep the same
                // length and order, or a page gets the wrong title or getPageTitle runs past the
                // array.
                return tabs.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
