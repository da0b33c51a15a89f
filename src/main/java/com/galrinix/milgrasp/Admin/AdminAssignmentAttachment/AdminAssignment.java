/*
 * Hosts a two-page swipe view of assignments, with "My" at index 0 and "All" at index 1, under a
 * toolbar titled AssignmentCommon.feature_name. setupViewPager must run before
 * tabLayout.setupWithViewPager, because the tab labelling reads tabs 0 and 1, which exist only
 * once the adapter holds both fragments. CommonApis.CheckHeadByUsertype answers through a
 * callback: true relabels both tabs and reselects tabPosToLoad, false rewrites only the first
 * tab's text. setupTabIcons is also called straight after the check is started, so the tabs are
 * labelled without waiting for its answer.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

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

public class AdminAssignment extends CommonPermission {

    public static String TAG="AdminAssignment";
    Context context;
    boolean loading ;
    ProgressDialog progressDialog;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    String classvalue="";
    String subjectvalue="";
    FirstTimeSession firstTimeSession;
    /**
     * Stays 0 in this code, so setupTabIcons always selects the "My" page.
     */
    int tabPosToLoad=0;
    boolean isFilterOn;
    SubjectDDSP subjectDDSP;
    String burl;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_assignment);
        context=this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(AssignmentCommon.feature_name);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        context=this;
        loading=false;
        firstTimeSession=new FirstTimeSession(context);
        isFilterOn=false;
        classvalue = "";
        subjectvalue = "";
        subjectDDSP = new SubjectDDSP(context);
        burl = CommonSubdomain.getSubdomain(this);
        progressDialog = new ProgressDialog(context);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // The callback's outcome picks which labelling routine runs; nothing else here depends on
        // it.
        CommonApis.CheckHeadByUsertype(context, new CommonResponseStringListener() {
            @Override
            public void onResponseRecieved(Boolean aBoolean, String s) {
                if(aBoolean){
                    setupTabIcons();
                }else{
                    setupTabIcons1();
                }
            }
        });
        setupTabIcons();
    }

    private void setupTabIcons() {
        tabLayout.getTabAt(0).setText("My");
        tabLayout.getTabAt(1).setText("All");
        // The second argument animates the scroll to the selected page.
        setCurrentItem(tabPosToLoad,true);
    }

    public void setCurrentItem(int item, boolean b){
        this.viewPager.setCurrentItem(item,b);
    }

    private void setupTabIcons1(){
        // Relabels only the first tab, with a trailing space; the second tab keeps whatever text
        // it had.
        tabLayout.getTabAt(0).setText("My ");
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AdminAssignmentMyFragment(), "ONE");
        adapter.addFragment(new AdminAssignmentAllFragment(), "TWO");

        // A limit of 2 covers both pages, so neither fragment's view is torn down while switching
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);


    }

    /**
     * Keeps fragments and their titles in two parallel lists, where index i of each describes page
     * i; addFragment order is the page order.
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

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        // Tab texts are set in setupTabIcons instead
        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // There is no break, so after finish the call still falls through to the superclass
            // handler.
            case android.R.id.home:
                AdminAssignment.this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
