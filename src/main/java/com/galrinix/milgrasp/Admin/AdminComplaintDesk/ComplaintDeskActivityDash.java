/*
 * Hosts the admin complaint desk as a two-page swipe view. onCreate builds the toolbar and drawer,
 * fills a ViewPager with two complaint fragments, and binds a TabLayout to it. Tab titles are
 * written by hand after binding, because the pager adapter supplies none. A head-by-usertype check
 * decides whether both tabs are titled or only the first. A notification launch selects the second
 * page, and a matching result from the complaint screen makes the first page reload through its
 * onRefresh.
 */
package com.galrinix.milgrasp.Admin.AdminComplaintDesk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonResponseStringListener;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ComplaintDeskActivityDash extends AppCompatActivity {

    public static String TAG = "ComplaintDeskActivityDash";

    Realm adminComplaintCountRealm;
    RealmConfiguration realmConfigurationcount, realmConfiguration;


    private ViewPager viewPager;
    private TabLayout tabLayout;
    Realm classComplaintRealm;
    RealmResults<ComplaintData> offlineComplaintdata;
    RealmResults<CountData> adminComplaintCountData;
    boolean isFilterOn;
    TextView tv_total, tv_assigned, tv_close, tv_under_process;
    int presentAssigned, presentClose, presentUnder_P;
    String datefrom, dateto;
    String name, username;
    View mFilterView;
    private SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout nodatafoundiew;
    Button reloadbtn;

    ViewPagerAdapter adapter;
    String from;
    private static LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private AdminComplaintAdapterDash mAdapter;
    private PieChart mChart;
    Context context;
    FirstTimeSession firstTimeSession;
    String branch, academicyear, usertype, status1;

    int totalass = 0;
    int totalclo = 0;
    int totalunder = 0;

    String barcode, dept;
    CommonSpinner commonSpinner;

    private static List<ComplaintData> jsondata;

    Toolbar toolbar;
    Button btnGoBack;
    String lebal_assigned = "", lebal_close = "", lebal_under = "";
    String burl, comp_source;

    int mYear;
    int mMonth;
    int mDay;

    private String message;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_desk_dash);

        context = this;

        burl = CommonSubdomain.getSubdomain(this);


        firstTimeSession = new FirstTimeSession(context);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Complaint Desk");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CommonApis commonApis = new CommonApis(context);
        // Reports the work-calendar feature status through CommonApis as the screen opens; nothing
        // here reads a result from it.
        commonApis.getStatus(context, CommonFeature.workcalendar);


        CommonDrawerOther commonDrawer = new CommonDrawerOther(ComplaintDeskActivityDash.this, savedInstanceState);
        commonDrawer.setupDrawer();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager below, because the TabLayout creates
        // one tab per adapter page. Without an adapter there would be no tabs, and getTabAt would
        // return null in the title methods.
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // A true answer titles both tabs. A false answer titles only the first and leaves the
        // second tab's text as it already is.
        CommonApis.CheckHeadByUsertype(context, new CommonResponseStringListener() {
            @Override
            public void onResponseRecieved(Boolean isRecieved, String response) {
                if (isRecieved) {

                    setupTabIcons();
                } else {

                    setupTabIcons1();
                }
            }
        });

        // Titles both tabs without waiting for the check above, so both pages are labelled from
        // the start. If the listener answers afterwards with false, only the first title is
        // rewritten.
        setupTabIcons();

        Bundle b = getIntent().getExtras();
        // The default "no" keeps getString from returning null when the extra is missing. The flag
        // is matched case-insensitively; a match records the branch and selects page 1, the second
        // fragment.
        if (b != null && b.getString("isFromNotification", "no").equalsIgnoreCase("yes")) {
            branch = b.getString("notificationbranch");
            viewPager.setCurrentItem(1);
        }
    }

    private void setupTabIcons() {
        tabLayout.getTabAt(0).setText("My Complaint");
        tabLayout.getTabAt(1).setText("Assign To");
    }

    private void setupTabIcons1() {
        tabLayout.getTabAt(0).setText("My Complaint");
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AdminComplaintDeskFragmentOne(), "ONE");
        adapter.addFragment(new AdminComplaintDeskFragmentTwo(), "TWO");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments in insertion order, so a page's index is the order of its addFragment call:
     * 0 is FragmentOne and 1 is FragmentTwo.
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

        /**
         * Returning null gives the tabs no titles from the pager, so setupTabIcons and
         * setupTabIcons1 supply them instead.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // No break or return follows, so after finish the item still reaches the superclass
            // handler, and its result is what gets returned.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only the complaint-desk request code paired with result code 1122 triggers a reload; any
        // other result is ignored.
        if (requestCode == CommonFeature.rc_mycomplaint_desk && resultCode == 1122) {
            // On a FragmentPagerAdapter, instantiateItem returns the fragment already attached for
            // position 0 when one exists. The refresh therefore runs on the live first page rather
            // than on a new copy.
            AdminComplaintDeskFragmentOne off = (AdminComplaintDeskFragmentOne) adapter.instantiateItem(viewPager, 0);
            off.onRefresh();
        }
    }

}
