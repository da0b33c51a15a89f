package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Lecture attendance records in three tabs: the ones I took (My), those other teachers took
 * (Other) and every class's lectures (All). Each tab registers a refresh listener, and each is
 * reloaded when the screen comes back to the front, e.g. after an attendance was taken or edited.
 */
public class AdminStudentLectureAttendanceDashboardNew extends AppCompatActivity {

    public interface FragmentRefreshListener {
        void onRefresh();
    }

    public interface FragmentOtherRefreshListener {
        void onRefresh();
    }

    public interface FragmentAllRefreshListener {
        void onRefresh();
    }

    private static final String[] TABS = {"My", "Other", "All"};

    private FragmentRefreshListener fragmentRefreshListener;
    private FragmentOtherRefreshListener fragmentOtherRefreshListener;
    private FragmentAllRefreshListener fragmentAllRefreshListener;
    private boolean resumedOnce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture_attendance_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Lecture Attendance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) return new AdminStudentLectureAttendanceMyFragment();
                if (position == 1) return new AdminStudentLectureAttendanceOtherFragment();
                return new AdminStudentLectureAttendanceAllFragment();
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
    }

    public void setFragmentRefreshListener(FragmentRefreshListener fragmentRefreshListener) {
        this.fragmentRefreshListener = fragmentRefreshListener;
    }

    public void setFragmentOtherRefreshListener(FragmentOtherRefreshListener fragmentOtherRefreshListener) {
        this.fragmentOtherRefreshListener = fragmentOtherRefreshListener;
    }

    public void setFragmentAllRefreshListener(FragmentAllRefreshListener fragmentAllRefreshListener) {
        this.fragmentAllRefreshListener = fragmentAllRefreshListener;
    }

    /** The tabs load themselves when first shown; coming back later reloads them. */
    @Override
    protected void onResume() {
        super.onResume();
        if (!resumedOnce) {
            resumedOnce = true;
            return;
        }
        if (fragmentRefreshListener != null) fragmentRefreshListener.onRefresh();
        if (fragmentOtherRefreshListener != null) fragmentOtherRefreshListener.onRefresh();
        if (fragmentAllRefreshListener != null) fragmentAllRefreshListener.onRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
