/*
 * Builds a two-tab screen under a "Response" toolbar. Both tab fragments are created once in
 * onCreate from the same burl, id and action taken from the launching intent. They are handed to
 * an inline pager adapter, and the tab strip takes its labels from that adapter's page titles.
 */
package com.galrinix.milgrasp.Admin.AdminDiscussion;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Who liked and who disliked a discussion, an event or a comment (extras "burl", "id", "action"),
 * one tab each.
 */
public class AdminDiscussionLikeDislike extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_host);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Response");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing extra comes back null and is passed on unchanged; with a null id the like tab
        // shows its no-data text instead of loading.
        String burl = getIntent().getStringExtra("burl");
        String id = getIntent().getStringExtra("id");
        String action = getIntent().getStringExtra("action");
        // Array order fixes position 0 as likes and 1 as dislikes. titles must stay index-aligned
        // with this array, since getPageTitle and getItem are asked for the same position.
        final Fragment[] tabs = {AdminDiscussionLikeFragment.createInstance(burl, id, action), AdminDiscussionDislikeFragment.createInstance(burl, id, action)};
        final String[] titles = {"Likes", "Dislikes"};
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Gives one tab per getCount entry, labelled by getPageTitle, and keeps the selected tab
        // in step with swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled above just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
