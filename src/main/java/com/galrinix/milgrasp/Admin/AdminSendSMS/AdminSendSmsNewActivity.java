/*
 * Builds the Send SMS screen as a ViewPager of tabs, one fragment per permission feature the
 * current user type holds. The features arrive asynchronously from CommonPermission, and only then
 * are the tabs and titles filled and the pager adapter attached. Launch extras can choose the tab
 * that opens first. The fragments register refresh listeners through the public setters, and
 * onResume calls each listener that is set. This reloads the open tabs every time the activity
 * comes back to the foreground.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Sent SMS by recipient type, one tab per "Send SMS|~|<type>" feature the user type holds (Student,
 * Staff, Visitor, Admission Enquiry, Custom, Alumni, SMS Report), in the server's order; an int extra
 * named after a type ("visitor", ...) opens that tab's position. On each return here the tabs
 * reload through the listeners they register.
 */
public class AdminSendSmsNewActivity extends AppCompatActivity {

    /**
     * Each recipient tab has its own listener type, so each setter holds one fragment's callback
     * in its own field.
     */
    public interface FragmentParentRefreshListener { void onRefresh(); }

    public interface FragmentStaffRefreshListener { void onRefresh(); }

    public interface FragmentVisitorRefreshListener { void onRefresh(); }

    public interface FragmentAdmissionEnqRefreshListener { void onRefresh(); }

    public interface FragmentCustomRefreshListener { void onRefresh(); }

    public interface FragmentAlumniRefreshListener { void onRefresh(); }

    /**
     * These stay null until the matching fragment registers, and onResume skips any that are null.
     */
    private FragmentParentRefreshListener parentRefresh;
    private FragmentStaffRefreshListener staffRefresh;
    private FragmentVisitorRefreshListener visitorRefresh;
    private FragmentAdmissionEnqRefreshListener admissionEnqRefresh;
    private FragmentCustomRefreshListener customRefresh;
    private FragmentAlumniRefreshListener alumniRefresh;
    /**
     * The two lists are parallel: addTab appends to both in one step, so tabs.get(i) always has
     * its label at titles.get(i).
     */
    private final List<Fragment> tabs = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_send_email_main_tabview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Send SMS");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();

        final ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // The features are fetched for the user type stored in UserDataSQLite, and every later
        // step runs inside this callback.
        CommonPermission.getPermissionsFeaturebyUsertype(this, new UserDataSQLite(this).getUsertype(), (isReceived, features) -> {
            // When the features are not received, no adapter is set and the pager stays empty with
            // no tabs.
            if (!isReceived) {
                return;
            }
            // Tabs appear in the order the features are returned. For example, features ["Send
            // SMS|~|Staff", "Send SMS|~|Student"] give Staff at position 0 and Student at position
            // 1.
            for (String feature : features) {
                addTab(feature);
            }
            // The adapter reads the lists live, so it must be set only after every addTab call has
            // finished.
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return tabs.get(position);
                }

                @Override
                public int getCount() {
                    return tabs.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titles.get(position);
                }
            });
            // An extra named after a type carries a tab position, defaulting to 0. If several of
            // these extras are present, the last one in this array wins.
            for (String type : new String[]{"student", "staff", "visitor", "admission enquiry", "custom", "alumni"}) {
                if (getIntent().hasExtra(type)) {
                    // The value is used as a page index, not looked up by type. It therefore
                    // points at whichever tab sits at that position in the user's feature order.
                    viewPager.setCurrentItem(getIntent().getIntExtra(type, 0));
                }
            }
        });
    }

    /**
     * Each call builds all seven fragments but keeps only the one whose type matches. A feature
     * that matches no type adds nothing, and a feature repeated in the list adds a second
     * identical tab.
     */
    private void addTab(String feature) {
        String[] types = {"Student", "Staff", "Visitor", "Admission Enquiry", "Custom", "Alumni", "SMS Report"};
        Fragment[] fragments = {new AdminSendSmsFragmentStudent(), new AdminSendSmsFragmentStaff(), new AdminSendSmsFragmentVisitor(),
                new AdminSendSmsFragmentAdmissionEnquiry(), new AdminSendSmsFragmentCustom(), new AdminSendSmsFragmentAlumni(),
                new AdminSendSmsFragmentSmsReport()};
        for (int i = 0; i < types.length; i++) {
            // The match is case-insensitive, so "send sms|~|staff" also selects the Staff tab.
            if (feature.equalsIgnoreCase("Send SMS|~|" + types[i])) {
                tabs.add(fragments[i]);
                titles.add(types[i]);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (parentRefresh != null) parentRefresh.onRefresh();
        if (staffRefresh != null) staffRefresh.onRefresh();
        if (visitorRefresh != null) visitorRefresh.onRefresh();
        if (admissionEnqRefresh != null) admissionEnqRefresh.onRefresh();
        if (customRefresh != null) customRefresh.onRefresh();
        if (alumniRefresh != null) alumniRefresh.onRefresh();
    }

    /**
     * Each setter replaces any listener already held, so only the most recently registered
     * fragment of each type is refreshed.
     */
    public void setFragmentParentRefreshListener(FragmentParentRefreshListener listener) {
        parentRefresh = listener;
    }

    public void setFragmentStaffRefreshListener(FragmentStaffRefreshListener listener) {
        staffRefresh = listener;
    }

    public void setFragmentVisitorRefreshListener(FragmentVisitorRefreshListener listener) {
        visitorRefresh = listener;
    }

    public void setFragmentAdmissionEnqRefreshListener(FragmentAdmissionEnqRefreshListener listener) {
        admissionEnqRefresh = listener;
    }

    public void setFragmentCustomRefreshListener(FragmentCustomRefreshListener listener) {
        customRefresh = listener;
    }

    public void setFragmentAlumniRefreshListener(FragmentAlumniRefreshListener listener) {
        alumniRefresh = listener;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
