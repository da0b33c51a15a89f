/*
 * Activity that shows logs in two tabs, "My" and "Other", each backed by its own fragment inside a
 * ViewPager that is linked to a TabLayout. onCreate sets up the toolbar with up navigation,
 * connects the tabs to the pager, and then installs the adapter through setViewPagerAdapter. Tab
 * labels come from the adapter's getPageTitle. AddTutorial, when the per-TAG first-launch flag is
 * set, waits for the toolbar to lay out its filter view, shows a spotlight tutorial on it, and
 * then clears the flag so the tutorial appears only once.
 */
package com.galrinix.milgrasp.Admin.AdminLogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

public class AdminLogs extends AppCompatActivity {

    public static String TAG = "AdminLogs";
    RealmConfiguration realmConfiguration;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    CommonPermission commonPermission;
    CommonSpinner commonSpinner;
    FirstTimeSession firstTimeSession;
    Realm logsRealm;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private boolean userScrolled = true;
    int mYear, mMonth, mDay;
    String academicyear, classs, board, medium, department, teachingstaff, id, burl, isFromNotification
            , name, designation, usertype, notificationId, activity;
    View mFilterView;
    Button btnGoBack,
            reloadbtn;
    LinearLayout loadMoreProgress, nodatafoundview;
    int count, curSize;
    String dateto, datefrom, loginfrom, user, branch, ip;
    List<AdminLogsData> newLogsDatas;
    Toolbar toolbar;
    UserDataSQLite userDataSQLite;
    Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    boolean isFilterOn, loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_logs);

        context = this;

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Logs");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // This call comes before the adapter is set. TabLayout listens for adapter changes on the
        // pager, so the tabs are filled in once setAdapter runs in setViewPagerAdapter.
        tabLayout.setupWithViewPager(viewPager);
        setViewPagerAdapter();
    }


    public void setViewPagerAdapter() {
        AdminLogs.ViewPagerAdapter adapter = new AdminLogs.ViewPagerAdapter(getSupportFragmentManager());

        // The order of addFragment calls fixes the tab order: "My" is tab 0 and "Other" is tab 1.
        adapter.addFragment(new AdminLogsMy(), "My");
        adapter.addFragment(new AdminLogsOther(), "Other");

        // Keeps pages beyond the visible one alive, so switching between the two tabs does not
        // tear down either fragment's view.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
    }

    public void AddTutorial() {

        // The flag is keyed by TAG, so this tutorial is tracked separately from other screens'
        // tutorials.
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            // The filter view may not exist until the toolbar has been laid out, so the search is
            // retried on every layout pass until the view is found.
            View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    mFilterView = v.findViewById(R.id.filter);
                    if (mFilterView != null) {
                        String headline = getString(R.string.filter_title);
                        String explain = getString(R.string.filter_disc);
                        AdminCommonTutorial.showSportLightFilter(firstTimeSession, 0, AdminLogs.this, mFilterView, headline, explain, FirstTimeSession.filter);
                        // Clearing the flag and then removing this listener makes sure the
                        // tutorial is shown only on the first successful layout, not on later
                        // passes.
                        firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
                        toolbar.removeOnLayoutChangeListener(this);
                    }


                }
            };
            toolbar.addOnLayoutChangeListener(onLayoutChangeListener);
        }

    }





    /**
     * Holds fragments and their titles in two parallel lists. addFragment appends to both
     * together, so a single position indexes matching entries in each.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> mFragmentList = new ArrayList<>();
        List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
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

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the title stored at the same index as the fragment that getItem returns for
            // this position.
            return mFragmentTitleList.get(position);
        }
    }
}
