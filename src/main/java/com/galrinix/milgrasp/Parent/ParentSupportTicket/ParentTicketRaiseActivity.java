/*
 * Hosts the open and closed ticket tabs. It reads the student-search extras into public fields and
 * chooses the drawer by user type. Each tab fragment registers a refresh callback through its
 * setter, and onRestart calls whichever callbacks are set. This lets the activity trigger reloads
 * without holding references to the fragments.
 */
package com.galrinix.milgrasp.Parent.ParentSupportTicket;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.google.android.material.tabs.TabLayout;

/**
 * The support tickets a parent (or student) raised, in two tabs: open and closed. Staff open it
 * from student search (extras isFromStudentSearch=yes, barcode, username) to see that student's
 * tickets; the tabs read those from here.
 */
public class ParentTicketRaiseActivity extends AppCompatActivity {

    /**
     * Each of these is null when its extra is absent.
     */
    public String isFromStudentSearch, barcode, username;

    public interface FragmentOpenRefreshListener {
        void onRefresh();
    }

    public interface FragmentClosedRefreshListener {
        void onRefresh();
    }

    /**
     * There is one slot per tab. Registering again for the same tab replaces the earlier listener.
     */
    private FragmentOpenRefreshListener fragmentOpenRefreshListener;
    private FragmentClosedRefreshListener fragmentClosedRefreshListener;

    public void setFragmentOpenRefreshListener(FragmentOpenRefreshListener listener) {
        fragmentOpenRefreshListener = listener;
    }

    public void setFragmentClosedRefreshListener(FragmentClosedRefreshListener listener) {
        fragmentClosedRefreshListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parent_tabs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Support Tickets");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        isFromStudentSearch = intent.getStringExtra("isFromStudentSearch");
        barcode = intent.getStringExtra("barcode");
        username = intent.getStringExtra("username");
        // "Parent".equals is null-safe: any other user type, or no stored type at all, gets the
        // other drawer.
        if ("Parent".equals(new UserDataSQLite(this).getUsertype())) {
            new CommonDrawerParent(this, savedInstanceState).setupDrawer();
        } else {
            new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        }

        ViewPager viewPager = findViewById(R.id.viewpager);
        // Only the visible tab is resumed. FragmentPagerAdapter creates each tab once through
        // getItem and then reuses it.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new SupportTicketOpenFragment() : new SupportTicketClosedFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Open" : "Closed";
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    /** Back from raising a ticket: both lists load again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Either listener may be unset, for example before its tab has registered, so each one is
        // checked on its own.
        if (fragmentOpenRefreshListener != null) {
            fragmentOpenRefreshListener.onRefresh();
        }
        if (fragmentClosedRefreshListener != null) {
            fragmentClosedRefreshListener.onRefresh();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the screen and marks the tap as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
