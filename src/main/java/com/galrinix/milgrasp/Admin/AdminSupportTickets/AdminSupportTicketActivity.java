/*
 * Each tab fragment registers itself through the matching setter. onResume skips its very first
 * call and on later calls runs every registered listener, so all three lists reload whenever the
 * screen returns. The pager keeps all three tabs alive, which keeps their listeners valid while
 * the user swipes between them.
 */
package com.galrinix.milgrasp.Admin.AdminSupportTickets;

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
 * Support tickets for staff in three tabs: my own tickets (My), other staff members' (Staff) and
 * parents' and end users' (Parents). Each tab registers a refresh listener and is reloaded when the
 * screen comes back to the front, e.g. after a ticket was raised.
 */
public class AdminSupportTicketActivity extends AppCompatActivity {

    /**
     * One interface per tab, so each fragment implements only its own refresh hook and registers
     * through its own setter.
     */
    public interface FragmentMyRefreshListener {
        void onRefresh();
    }

    public interface FragmentAllRefreshListener {
        void onRefresh();
    }

    public interface FragmentParentRefreshListener {
        void onRefresh();
    }

    /**
     * The order must match getItem: My at 0, Staff at 1, Parents at 2. The tab count is taken from
     * this array.
     */
    private static final String[] TABS = {"My", "Staff", "Parents"};

    private FragmentMyRefreshListener fragmentMyRefreshListener;
    private FragmentAllRefreshListener fragmentAllRefreshListener;
    private FragmentParentRefreshListener fragmentParentRefreshListener;
    /**
     * False until the first onResume after creation. It lives only in the instance, so a recreated
     * screen skips its first resume again.
     */
    private boolean resumedOnce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_support_ticket);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Support Tickets");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = findViewById(R.id.viewpager);
        // A limit of two keeps both neighbours of any page, so with three tabs none is destroyed
        // while swiping and each stays registered.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) return new AdminSupportTicketMyFragment();
                if (position == 1) return new AdminSupportTicketAllFragment();
                return new AdminSupportTicketParentFragment();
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

    /**
     * Each setter keeps only the latest listener, so a recreated fragment that registers again
     * replaces the previous one.
     */
    public void setFragmentMyRefreshListener(FragmentMyRefreshListener fragmentMyRefreshListener) {
        this.fragmentMyRefreshListener = fragmentMyRefreshListener;
    }

    public void setFragmentAllRefreshListener(FragmentAllRefreshListener fragmentAllRefreshListener) {
        this.fragmentAllRefreshListener = fragmentAllRefreshListener;
    }

    public void setFragmentParentRefreshListener(FragmentParentRefreshListener fragmentParentRefreshListener) {
        this.fragmentParentRefreshListener = fragmentParentRefreshListener;
    }

    /** The tabs load themselves when first shown; coming back later reloads them. */
    @Override
    protected void onResume() {
        super.onResume();
        if (!resumedOnce) {
            resumedOnce = true;
            return;
        }
        // A tab that has not registered yet is simply skipped.
        if (fragmentMyRefreshListener != null) fragmentMyRefreshListener.onRefresh();
        if (fragmentAllRefreshListener != null) fragmentAllRefreshListener.onRefresh();
        if (fragmentParentRefreshListener != null) fragmentParentRefreshListener.onRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen, and the item still goes to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
