/*
 * Shows the student library as tabbed pages, choosing which pages exist from permissions fetched
 * for the user's type. onCreate sets up the toolbar, links the TabLayout to the ViewPager and then
 * requests permissions. The asynchronous reply builds an adapter with a My Book page, a Library
 * Book page, both or neither. A broadcast receiver is registered in onCreate and removed in
 * onDestroy. When the library refresh action is broadcast, it calls reload on each page that was
 * built.
 */
package com.galrinix.milgrasp.Student.StudentLibraryM;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryCommon;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class StudentLibraryActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Context context;
    /**
     * Permission keys returned by the server. A page is built only when its key is in this list.
     * The list starts empty, so if the first fetch fails no pages are built.
     */
    private List<String> tabViewList = new ArrayList<>();
    private ViewPagerAdapter adapter;
    private String usertype = "";
    private Toolbar toolbar;
    private BroadcastReceiver broadcastReceiver;

    private final String TAB_LIBRARY_BOOK = "Library Book";
    private final String TAB_MY_BOOK = "My Book";
    /**
     * Compared with tabViewList entries using equals, so these must match the server's strings
     * exactly.
     */
    private final String P_MY_TAB = "Library Mang|~|My Books";
    private final String P_Library_TAB = "Library Mang|~|Library Books";

    /**
     * Permission keys kept in the same order as the adapter's pages, so index i names the fragment
     * at page position i. For example, when only the Library key is granted, position 0 is
     * StudentLibraryTabBooks.
     */
    private List<String> tabListForRefresh = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_library);

        context = this;
        usertype = new UserDataSQLite(context).getUsertype();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Library");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // Linking before any adapter exists is enough, because the TabLayout takes its tab titles
        // from the adapter that setViewPagerAdapter installs later.
        tabLayout.setupWithViewPager(viewPager);
        // Asynchronous, so the pages appear only after the permission reply arrives.
        checkTabPermission();
        refreshReceiver();
    }

    public void setViewPagerAdapter() {

        // Cleared so that rebuilding does not leave keys from an earlier adapter out of step with
        // the new one.
        tabListForRefresh.clear();
        adapter = new ViewPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        // My Book is added first, so when both keys are granted it sits at position 0 and Library
        // Book at position 1.
        if (tabViewList.contains(P_MY_TAB)) {
            adapter.addFragment(new StudentLibraryTabMyBook(), TAB_MY_BOOK);
            tabListForRefresh.add(P_MY_TAB);
        }
        if (tabViewList.contains(P_Library_TAB)) {
            adapter.addFragment(new StudentLibraryTabBooks(), TAB_LIBRARY_BOOK);
            tabListForRefresh.add(P_Library_TAB);
        }

        // With at most two pages, a limit of 2 keeps the other page alive, so switching tabs does
        // not recreate its view.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // When no page was granted, the access-denied dialog is shown only if the device is
        // online.
        if (adapter.getCount() == 0) {
            if (CommonInternetChecker.isOnline(context))
                CommonDialogs.showAccessDeniedDialog(context);
        }
    }

    public void checkTabPermission() {
        if (CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermissionsFeaturebyUsertype(context, usertype, new CommonResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response) {
                    if (isReceived) {
                        // If the fetch fails, tabViewList keeps its earlier contents and the
                        // adapter is still rebuilt from them.
                        tabViewList = response;
                    }
                    setViewPagerAdapter();
                }
            });
        } else {
            // When offline, no adapter is built and the tabs stay empty.
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
    }

    public void refreshReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equalsIgnoreCase(LibraryCommon.RefreshAll)) {
                    Log.e("tab", "Activity");
                    for (int i = 0; i < tabListForRefresh.size(); i++) {
                        if (tabListForRefresh.get(i).equals(P_MY_TAB))
                            ((StudentLibraryTabMyBook) adapter.instantiateItem(viewPager, i)).reload();
                        if (tabListForRefresh.get(i).equals(P_Library_TAB))
                            ((StudentLibraryTabBooks) adapter.instantiateItem(viewPager, i)).reload();
                    }
                }
            }
        };
        context.registerReceiver(broadcastReceiver, new IntentFilter(LibraryCommon.RefreshAll));
    }

    @Override
    public void onDestroy() {
        // Matches the registration that onCreate always makes through refreshReceiver.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Holds fragments and titles in two parallel lists whose indexes are page positions. Pages are
     * added before the adapter is handed to the ViewPager.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance. The FragmentManager asks for it only when no fragment
            // is attached yet for that position.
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

        @Nullable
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
}
