/*
 * Hosts a three-page work calendar screen. It reads branch, academic year, user type, username and
 * barcode from the local user store, sets up the toolbar and drawer, and puts three calendar
 * fragments on a ViewPager tied to a TabLayout. Tab labels are always set by setupTabIcons; when
 * online, a head-by-usertype check can later relabel them through setupTabIcons or setupTabIcons1.
 * Other code can register up to three refresh listeners through the public setters, and onResume
 * calls whichever of them are set, so coming back to the screen asks those listeners to reload.
 */
package com.galrinix.milgrasp.Admin.AdminWorkCalendar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminClassTT.AdminClassTT;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonResponseStringListener;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class AdminWorkCalendar extends AppCompatActivity {

    public static String TAG = AdminClassTT.class.getSimpleName();
    String branch;
    String academicyear;
    FloatingActionButton fab;
    Context context;
    TextView tv_pending_task;
    TextView tv_completed_task;
    TextView tv_total_tasks;
    TextView tv_pending_count;
    String barcode = "";
    String assigned_to = "";
    String status = "";
    String type = "";
    String fromdate = "";
    String todate = "";
    String priority = "";
    int pendingCount;
    int visibleItemCount, totalItemCount,count,curSize,pastVisiblesItems;
    String openCounts;
    int openCount;
    int presentOpenCount, presentPendingCount, presentCompletedCount;
    Toolbar toolbar;
    LinearLayoutManager layoutManager;
    private List<AdminWorkCalendarData> data;
    List<AdminWorkCalendarData> dataNew;
    private AdminWorkCalendarAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    boolean loading;
    String isFromStudentSearch = "";
    private boolean userScrolled = true;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    BroadcastReceiver mMessageReceiver;
    String usertype, username;
    FirstTimeSession firstTimeSession;
    String burl;
    ProgressBar progressBar;
    LinearLayout nodatafoundview;
    LinearLayout loadMoreProgress;
    CoordinatorLayout coordinatorLayout;
    String totalOpen;
    String totalInProcess;
    String totalCompleted;
    String inprocessCounts;
    String completedCounts;
    int completedCount;
    int totalCount;
    View today_view;
    View switch_view;
    private PieChart mChart;
    private FragmentRefreshListener fragmentRefreshListener;
    private FragmentOtherRefreshListener fragmentOtherRefreshListener;
    private FragmentAllRefreshListener fragmentAllRefreshListener;
    /**
     * Each permission flag starts as the string "0" and is public, so any class holding this
     * activity can read or overwrite it.
     */
    public String permissionview = "0",permissionadd="0",permissionedit="0",permissiondelete="0",permissionapproval="0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_work_calendar);

        context = this;
        burl = CommonSubdomain.getSubdomain(this);
        firstTimeSession = new FirstTimeSession(context);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed as the
        // action bar on the line before; moving these calls above setSupportActionBar would throw
        // a NullPointerException.
        getSupportActionBar().setTitle("My Work Calendar");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        UserDataSQLite sessionUtil = new UserDataSQLite(context);
        branch = sessionUtil.getBranch();
        academicyear = sessionUtil.getAcademicyear();
        usertype = sessionUtil.getUsertype();
        username = sessionUtil.getUsername();
        barcode = sessionUtil.getBarcode();
        new CommonApis(context).getStatus(context, CommonFeature.workcalendar);
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        viewPager = findViewById(R.id.viewpager);
        // The adapter has to be attached before setupWithViewPager below, because the tabs are
        // built from the adapter's pages; the setupTabIcons methods then index tabs 0 to 2 and
        // would get null if fewer pages had been added.
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // When offline the head check is skipped, so only the unconditional setupTabIcons call at
        // the end labels the tabs.
        if(CommonInternetChecker.isOnline(context)) {
            CommonApis.CheckHeadByUsertype(context, new CommonResponseStringListener() {
                @Override
                public void onResponseRecieved(Boolean result1, String response) {
                    if (result1) {
                        setupTabIcons();
                    }else{
                        // setupTabIcons1 only renames the first tab; the second and third tabs and
                        // their pages stay in place with whatever text they already carry.
                        setupTabIcons1();
                    }
                }
            });
        }
        // This runs whatever the online check later does, so all three tabs have labels from the
        // start even if the callback never fires.
        setupTabIcons();
    }
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setText("My Calendar");
        tabLayout.getTabAt(1).setText("Other Calendar");
        tabLayout.getTabAt(2).setText("Group Calendar");
    }
    private void setupTabIcons1() {
        tabLayout.getTabAt(0).setText("My Calendar");
    }
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AdminWorkCalendarFragmentOne(), "ONE");
        adapter.addFragment(new AdminWorkCalendarFragmentTwo(), "TWO");
        adapter.addFragment(new AdminWorkCalendarFragmentThree(), "THREE");
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every fragment alive: from page 0, pages 1 and 2
        // are at distances 1 and 2, both within 3, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the activity, but the result of super is still returned rather
        // than true.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each listener stays null until someone calls its setter, and each is checked on its own,
        // so any subset of the three can be registered.
        if(getFragmentRefreshListener()!=null){
            getFragmentRefreshListener().onRefresh();
        }
        if(getFragmentOtherRefreshListener()!=null){
            getFragmentOtherRefreshListener().onRefresh();
        }
        if(getFragmentAllRefreshListener() != null){
            getFragmentAllRefreshListener().onRefresh();
        }
    }

    public FragmentRefreshListener getFragmentRefreshListener() {
        return fragmentRefreshListener;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener fragmentRefreshListener) {
        this.fragmentRefreshListener = fragmentRefreshListener;
    }
    public interface FragmentRefreshListener{
        void onRefresh();
    }
    public FragmentOtherRefreshListener getFragmentOtherRefreshListener() {
        return fragmentOtherRefreshListener;
    }
    public void setFragmentOtherRefreshListener(FragmentOtherRefreshListener fragmentOtherRefreshListener) {
        this.fragmentOtherRefreshListener = fragmentOtherRefreshListener;
    }
    public interface FragmentOtherRefreshListener{
        void onRefresh();
    }
    public FragmentAllRefreshListener getFragmentAllRefreshListener() {
        return fragmentAllRefreshListener;
    }
    public void setFragmentAllRefreshListener(FragmentAllRefreshListener fragmentAllRefreshListener) {
        this.fragmentAllRefreshListener = fragmentAllRefreshListener;
    }
    public interface FragmentAllRefreshListener{
        void onRefresh();
    }
    /**
     * Fragments and titles are kept in two parallel lists filled in addFragment order, so position
     * n is the nth fragment added.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter{
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        public ViewPagerAdapter(FragmentManager manager){
            super(manager);
        }
        @Override
        public Fragment getItem(int position){
            // A position at or beyond the number of added fragments throws
            // IndexOutOfBoundsException from the list.
            return mFragmentList.get(position);
        }
        @Override
        public int getCount(){
            return mFragmentList.size();
        }
        public void addFragment(Fragment fragment, String title){
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Returning null means the titles stored by addFragment never reach the tabs; the
            // visible labels come only from setupTabIcons and setupTabIcons1.
            return null;
        }
    }

}
