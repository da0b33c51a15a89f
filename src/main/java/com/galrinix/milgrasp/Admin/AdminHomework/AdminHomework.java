/*
 * Android screen that shows homework in two swipeable tabs, each page backed by its own fragment.
 * onCreate sets up the toolbar with an up button and builds the pager with two fragments before
 * binding the tab strip to it. It then labels the tabs and asks CommonApis.CheckHeadByUsertype
 * which labels to use. A failed check renames only the first tab. The up button closes the screen.
 */
package com.galrinix.milgrasp.Admin.AdminHomework;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonResponseStringListener;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;

import java.util.ArrayList;
import java.util.List;

public class AdminHomework extends CommonPermission {
    public static String TAG = "AdminHomework";

    Context context;
    String academicyear, branch, usertype, username, classdiv, burl, isFromStudentSearch;
    boolean isFilterOn;
    SubjectDDSP subjectDDSP;
    ProgressDialog progressDialog;
    RelativeLayout main_layout;
    View mfilterView;
    FloatingActionButton fab_add;
    Button reloadbtn;
    FirstTimeSession firstTimeSession;
    CommonPermission commonPermission;
    Toolbar toolbar;

    private SwipeRefreshLayout swipeRefreshLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    List<AdminHomeworkData> newHomeworkData;

    int count, pastVisiblesItems, visibleItemCount, totalItemCount;
    boolean loading;
    LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private AdminHomeworkAdapter adapter;
    LinearLayout loadMoreProgress;
    LinearLayout nodatafoundview;
    int curSize;
    private List<AdminHomeworkData> chdata, newchdata;
    private boolean userScrolled = true;
    String classvalue = "", subjectvalue = "";
    /**
     * Page index that setupTabIcons selects; 0 selects the first page (AdminHomeworkFragmentOne).
     */
    int tabPosToLoad = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_homework);
        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Homework");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = this;

        loading = false;

        firstTimeSession = new FirstTimeSession(this);

        isFilterOn = false;
        classvalue = "";
        subjectvalue = "";

        subjectDDSP = new SubjectDDSP(context);
        burl = CommonSubdomain.getSubdomain(AdminHomework.this);

        progressDialog = new ProgressDialog(context);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The pager must get its adapter before setupWithViewPager so the tab strip creates one
        // tab per page; without that, getTabAt(0) and getTabAt(1) in setupTabIcons return null.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // When the listener is called, success relabels both tabs and reselects tabPosToLoad,
        // while failure calls setupTabIcons1, which changes only the first tab's text.
        CommonApis.CheckHeadByUsertype(context, new CommonResponseStringListener() {
            @Override
            public void onResponseRecieved(Boolean success, String res) {
                if (success) {
                    setupTabIcons();
                } else {
                    setupTabIcons1();
                }
            }
        });
        // Labels are set straight away so the tabs have text before the check answers. After a
        // failed check the second tab keeps "Other Homework" and only the first becomes "My ".
        setupTabIcons();
    }

    /**
     * Sets tab text rather than icons, then moves the pager to tabPosToLoad with a smooth scroll.
     * It needs both tabs to exist.
     */
    private void setupTabIcons() {

        tabLayout.getTabAt(0).setText("My Homework");
        tabLayout.getTabAt(1).setText("Other Homework");

        setCurrentItem(tabPosToLoad, true);

    }


    /**
     * Thin public wrapper so other code can switch pages without reaching the pager field.
     */
    public void setCurrentItem(final int position, boolean smoothScroll) {
        viewPager.setCurrentItem(position, smoothScroll);
    }

    private void setupTabIcons1() {
        tabLayout.getTabAt(0).setText("My ");

    }


    /**
     * The order of addFragment calls fixes page positions: 0 is AdminHomeworkFragmentOne and 1 is
     * AdminHomeworkFragmentTwo, matching the tab indices used in setupTabIcons.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AdminHomeworkFragmentOne(), "ONE");

        adapter.addFragment(new AdminHomeworkFragmentTwo(), "TWO");

        viewPager.setAdapter(adapter);

    }

    /**
     * Keeps fragments and titles in two lists that share indices; getItem and getCount read only
     * the fragment list.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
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

        /**
         * Appends to both lists in step, so index i in each refers to the same page.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * Returning null means setupWithViewPager gives the tabs no text from the adapter, so the
         * labels come only from setupTabIcons and setupTabIcons1.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There is no break or early return, so after finish() the home case still falls through
        // to the superclass handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
