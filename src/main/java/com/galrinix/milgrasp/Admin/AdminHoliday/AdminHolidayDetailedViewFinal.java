/*
 * Reads the extras once, builds a state pager of lpo pages and jumps to pos. Each page comes from
 * a new AdminHolidayDetailedFragment.create call that gets its own index plus the shared count,
 * title, start position and hol value, so every page receives the start holiday's title.
 * getViewPager returns the pager field, which stays null until onCreate has run.
 */
package com.galrinix.milgrasp.Admin.AdminHoliday;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.R;

/**
 * The cached holidays one page each (AdminHolidayDetailedFragment), swiped or stepped with a page's
 * next card. Extras: lpo (number of holidays), pos (the page to show first), tit (its title) and
 * hol ("staff" for the staff holidays, else the students').
 */
public class AdminHolidayDetailedViewFinal extends AppCompatActivity {

    /**
     * Kept as a field so that getViewPager can hand it out after onCreate.
     */
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_holiday_detailed_view_final);
        // A missing lpo gives 0 pages and an empty pager, and a missing pos starts at 0.
        final int pages = getIntent().getIntExtra("lpo", 0);
        final int position = getIntent().getIntExtra("pos", 0);
        final String title = getIntent().getStringExtra("tit");
        final String holidayfor = getIntent().getStringExtra("hol");

        viewPager = (ViewPager) findViewById(R.id.pager);
        // The state adapter drops the fragments of far-off pages and later rebuilds them through
        // getItem, so create must be able to rebuild a page from its arguments alone.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int page) {
                return AdminHolidayDetailedFragment.create(page, pages, title, position, holidayfor);
            }

            @Override
            public int getCount() {
                return pages;
            }
        });
        // Must follow setAdapter, because the pager has no pages before it.
        viewPager.setCurrentItem(position);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
