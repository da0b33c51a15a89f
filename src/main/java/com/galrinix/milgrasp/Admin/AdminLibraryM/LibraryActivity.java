/*
 * Hosts the library admin screen, with tabs that depend on what the server permits for the user's
 * type. onCreate reads the session values from UserDataSQLite, sets up a portrait toolbar and
 * binds the TabLayout to the ViewPager, then asks the server for the user type's permitted
 * features. When that answer arrives, setViewPagerAdapter adds one fragment per permitted feature
 * in a fixed order and records the same keys in tabListForRefresh. The broadcast receiver uses
 * that list to find the page positions of the My Book and Library Book fragments and reload them.
 * The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminLibraryM.DashboardTab.LibraryTabDashboard;
import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueTab.LibraryTabIssue;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryBookTab.LibraryTabLibraryBook;
import com.galrinix.milgrasp.Admin.AdminLibraryM.MyBookTab.LibraryTabMyBook;
import com.galrinix.milgrasp.Admin.AdminLibraryM.RequestTab.LibraryTabRequest;
import com.galrinix.milgrasp.Admin.AdminLibraryM.ReturnTab.LibraryTabReturn;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class LibraryActivity extends AppCompatActivity {

    private Context context;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String branch, academicyear, usertype;

    /**
     * Permission keys returned by the server. The callback replaces this list wholesale. If no
     * response is received it stays empty, which yields no tabs.
     */
    private List<String> tabViewList = new ArrayList<>();
    /**
     * Runs parallel to the adapter's pages: both are appended in the same branch, so entry i is
     * the key of the page at position i.
     */
    private List<String> tabListForRefresh = new ArrayList<>();

    /**
     * Keys matched by exact equality against the server's list (feature group and tab joined by
     * "|~|"), so they must match the server's spelling exactly.
     */
    private final String P_Dashboard_TAB="Library Mang|~|Dashboard";
    private final String P_Issue_TAB = "Library Mang|~|Issue";
    private final String P_Return_TAB = "Library Mang|~|Return";
    private final String P_Requested_TAB = "Library Mang|~|Requested";
    private final String P_Library_TAB = "Library Mang|~|Library Books";
    private final String P_My_TAB = "Library Mang|~|My Books";

    /**
     * Tab titles for display only; matching always uses the P_ keys above.
     */
    private final String TAB_DASHBOARD = "Dashboard";
    private final String TAB_ISSUE = "Issue";
    private final String TAB_RETURN = "Return";
    private final String TAB_REQUEST = "Request";
    private final String TAB_LIBRARY_BOOK = "Library Book";
    private final String TAB_MY_BOOK = "My Book";

    private String username;
    private ViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);
        context = this;

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Library");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tabLayout.setupWithViewPager(viewPager);

        // The permission call is asynchronous, so the receiver is registered before any adapter
        // exists. Until then tabListForRefresh is empty, so an early refresh broadcast loops over
        // nothing and never reaches the null adapter.
        checkTabPermission();
        refreshReceiver();
    }

    public void setViewPagerAdapter() {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // The order of these checks fixes the tab order. For example, if the server returns only
        // the Issue and My Books keys, Issue is page 0 and My Book is page 1, and
        // tabListForRefresh is [P_Issue_TAB, P_My_TAB].
        if (tabViewList.contains(P_Dashboard_TAB)) {
            adapter.addFragment(new LibraryTabDashboard(), TAB_DASHBOARD);
            tabListForRefresh.add(P_Dashboard_TAB);
        }
        if (tabViewList.contains(P_Issue_TAB)){
            adapter.addFragment(new LibraryTabIssue(), TAB_ISSUE);
            tabListForRefresh.add(P_Issue_TAB);
        }
        if (tabViewList.contains(P_Return_TAB)){
            adapter.addFragment(new LibraryTabReturn(), TAB_RETURN);
            tabListForRefresh.add(P_Return_TAB);
        }
        if (tabViewList.contains(P_Requested_TAB)){
            adapter.addFragment(new LibraryTabRequest(), TAB_REQUEST);
            tabListForRefresh.add(P_Requested_TAB);
        }
        if (tabViewList.contains(P_Library_TAB)){
            adapter.addFragment(new LibraryTabLibraryBook(), TAB_LIBRARY_BOOK);
            tabListForRefresh.add(P_Library_TAB);
        }
        if (tabViewList.contains(P_My_TAB)){
            adapter.addFragment(new LibraryTabMyBook(), TAB_MY_BOOK);
            tabListForRefresh.add(P_My_TAB);
        }

        // There are at most six pages, so a limit of 7 keeps every created page's fragment
        // attached instead of destroying distant ones.
        viewPager.setOffscreenPageLimit(7);
        viewPager.setAdapter(adapter);
        // No permitted tabs and a working connection means the user lacks access, so the denial
        // dialog is shown instead of an empty pager.
        if(adapter.getCount()==0 && CommonInternetChecker.isOnline(context)){
            CommonDialogs.showAccessDeniedDialog(context);
        }

    }

    /**
     * Keeps fragments and titles in two lists indexed by page position. addFragment calls must
     * finish before setAdapter.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            // With this behavior only the visible page's fragment is resumed, and off-screen ones
            // stop at started.
            super(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    /**
     * The adapter is built only on the online path. The callback builds it even when isReceived is
     * false, using the current list, which leads to the access-denied dialog. Offline, the retry
     * dialog is shown and no adapter is set.
     */
    public void checkTabPermission(){
        if (CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermissionsFeaturebyUsertype(context, usertype,new CommonResponseListener(){
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response) {
                    if (isReceived)
                        tabViewList = response;
                    setViewPagerAdapter();
                }
            } );
        }else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
    }

    public void refreshReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equalsIgnoreCase(LibraryCommon.RefreshAll)) {
                    Log.e("tab","Activity");
                    // Index i is the page position because tabListForRefresh mirrors the adapter
                    // order. That is what makes the casts below match the fragment type.
                    for (int i = 0; i < tabListForRefresh.size(); i++) {
                        if (tabListForRefresh.get(i).equals(P_My_TAB)) {
                            LibraryTabMyBook libraryTabMyBook = (LibraryTabMyBook) adapter.instantiateItem(viewPager, i);
                            libraryTabMyBook.reload();
                        }
                        if (tabListForRefresh.get(i).equals(P_Library_TAB)) {
                                LibraryTabLibraryBook libraryTabLibraryBook = (LibraryTabLibraryBook) adapter.instantiateItem(viewPager, i);
                                libraryTabLibraryBook.reload();
                        }
                    }
                }
            }
        };
        // Registered on the activity context and paired with unregisterReceiver in onDestroy.
        context.registerReceiver(broadcastReceiver, new IntentFilter(LibraryCommon.RefreshAll));
    }

    private BroadcastReceiver broadcastReceiver;

    @Override
    public void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

}
