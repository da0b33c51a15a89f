/*
 * Builds the class diary screen: a toolbar plus a tab strip tied to a view pager whose tabs depend
 * on what the signed-in usertype may see. Setup runs as a chain of callbacks. checkTabPermission
 * fills tabViewList, then calls checkPermission, which copies add, edit and delete flags into
 * ClassDiaryCommon's static fields, then calls setViewPagerAdapter, which creates only the allowed
 * tabs. Each step calls the next even when offline or when a request fails, so the pager is always
 * built, possibly with no tabs. onActivityResult later refreshes every tab's fragment after an
 * add, edit or detail-view return.
 */
package com.galrinix.milgrasp.Admin.AdminClassDiary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class ClassDiaryActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private TabLayout tabLayout;

    /**
     * Feature keys for the usertype, replaced whole by the server list. It stays empty when
     * offline or when the response fails, which leaves every tab out.
     */
    private List<String> tabViewList = new ArrayList<>();

    /**
     * Each of these titles has two jobs. It is the suffix of a feature key, as in "Class
     * Diary|~|My", and it is the page title that onActivityResult matches to decide which fragment
     * class sits at a position.
     */
    private final String TAB_MY = "My";
    private final String TAB_OTHER = "Other";
    private final String TAB_ALL = "All";

    /**
     * Read once in onCreate from local storage and passed to the permission requests.
     */
    private String academicyear, branch, usertype, username;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_diary);
        this.context = this;

        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Class Diary");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // Linking before any adapter exists is fine, because the tab layout picks up pages once
        // setViewPagerAdapter sets the adapter.
        tabLayout.setupWithViewPager(viewPager);

        // Starts the permission chain, and only the end of that chain creates the adapter.
        checkTabPermission();
    }

    /**
     * Each call builds a new adapter. Tabs always come in the order My, Other, All, whatever the
     * order of the list. For example, a list holding only "Class Diary|~|All" gives one page,
     * titled All, at position 0.
     */
    public void setViewPagerAdapter(){
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        if (tabViewList.contains("Class Diary|~|"+TAB_MY)) {
            adapter.addFragment(new ClassDiaryTabMy(), TAB_MY);
        }

        if (tabViewList.contains("Class Diary|~|"+TAB_OTHER)){
            adapter.addFragment(new ClassDiaryTabOther(), TAB_OTHER);
        }

        if (tabViewList.contains("Class Diary|~|"+TAB_ALL)) {
            adapter.addFragment(new ClassDiaryTabAll(), TAB_ALL);
        }

        // With at most three tabs, a limit of three keeps every page created, so onActivityResult
        // can reach and refresh tabs that are not on screen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);

        // The access-denied dialog appears only when online, because the offline path has already
        // shown a connection dialog.
        if (adapter.getCount()==0 && CommonInternetChecker.isOnline(context))
            CommonDialogs.showAccessDeniedDialog(context);
    }

    /**
     * Fragments and titles sit in two parallel lists that share positions. addFragment must fill
     * both at once, or getItem and getPageTitle would disagree.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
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


        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * onActivityResult calls this to get the fragment at a position. For a page that already
         * exists, FragmentPagerAdapter returns the attached fragment rather than a new one.
         */
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5005 is the one the adapter uses when it opens ClassDiaryDetailView.
        if ((requestCode == ClassDiaryCommon.ADD_REQUEST_CODE && resultCode == ClassDiaryCommon.ADD_RESULT_CODE) ||
                (requestCode == ClassDiaryCommon.EDIT_REQUEST_CODE && resultCode == ClassDiaryCommon.EDIT_RESULT_CODE) ||
                requestCode == 5005 && resultCode == 5006 ){
            // The adapter is null if a result arrives before the permission chain has finished.
            if (adapter!=null){
                for (int i=0;i<adapter.getCount();i++){
                    // The cast is chosen by the page title, so each title must match the fragment
                    // class that setViewPagerAdapter added under it.
                    if (adapter.getPageTitle(i).equals(TAB_MY)){
                        ClassDiaryTabMy f1 = (ClassDiaryTabMy) adapter.instantiateItem(viewPager, i);
                        f1.onRefresh();
                    }
                    if (adapter.getPageTitle(i).equals(TAB_OTHER)){
                        ClassDiaryTabOther f1 = (ClassDiaryTabOther) adapter.instantiateItem(viewPager, i);
                        f1.onRefresh();
                    }
                    if (adapter.getPageTitle(i).equals(TAB_ALL)){
                        ClassDiaryTabAll f1 = (ClassDiaryTabAll) adapter.instantiateItem(viewPager, i);
                        f1.onRefresh();
                    }
                }
            }
        }
    }

    /**
     * If the response fails, ClassDiaryCommon keeps its earlier values. The view and approval
     * strings are not stored.
     */
    public void checkPermission(){
        if(CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermission(context, CommonFeature.class_diary, CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isReceived, String str_add, String str_edit, String str_view, String str_delete, String str_approval) {
                    if (isReceived) {
                        ClassDiaryCommon.add_permission = str_add;
                        ClassDiaryCommon.edit_permission = str_edit;
                        ClassDiaryCommon.delete_permission = str_delete;
                    }
                    setViewPagerAdapter();
                }
            });
        }else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
            setViewPagerAdapter();
        }
    }

    /**
     * Runs first in the chain. A successful response replaces tabViewList, and checkPermission
     * runs either way.
     */
    public void checkTabPermission(){
        if (CommonInternetChecker.isOnline(context)){
            CommonPermission.getPermissionsFeaturebyUsertype(context, usertype, new CommonResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> list) {
                    if (isReceived){
                        tabViewList = list;
                    }
                    checkPermission();
                }
            });

        }else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context, true);
            checkPermission();
        }
    }
}
