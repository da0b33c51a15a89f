/*
 * Builds one argument bundle from the launching intent and gives each of the two pages its own
 * copy. A FragmentPagerAdapter serves the fixed page array, and each tab is titled by its
 * position. Other code moves between pages through setCurrentItem, which needs onCreate to have
 * run so that viewPager is set.
 */
package com.galrinix.milgrasp.AdminSignup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.R;

/**
 * Staff signup after the username and password are set (AdminPreSignup, or a login that still
 * needs signup): page 0 the basic profile, page 1 the security questions. Extras "username" and
 * "password" go to both pages.
 */
public class AdminSignup extends AppCompatActivity {

    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_signup);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Sign Up");

        Bundle args = new Bundle();
        args.putString("username", getIntent().getStringExtra("username"));
        args.putString("password", getIntent().getStringExtra("password"));
        // usertype is fixed to "admin" here; the intent supplies only the credentials.
        args.putString("usertype", "admin");

        // Created once per onCreate. After a restore, FragmentPagerAdapter reuses fragments it
        // finds already in the fragment manager by tag and skips getItem for them, so those keep
        // their saved arguments.
        final Fragment[] pages = {new AdminSignupBasicFragment(), new AdminSignupSecurityQuestions()};
        for (Fragment page : pages) {
            // Each page gets a separate copy, so a change one page makes to its arguments does not
            // reach the other.
            page.setArguments(new Bundle(args));
        }
        viewPager = findViewById(R.id.viewpager);
        // This behavior keeps the page that is off screen below RESUMED, so only the visible page
        // is resumed.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Any position other than 0 gets the second title; getCount limits positions to 0
                // and 1.
                return position == 0 ? "Basic Information" : "Security Questions";
            }
        });
    }

    /** Moves to a page (0 basic information, 1 security questions). */
    public void setCurrentItem(int item, boolean smoothScroll) {
        // viewPager is null before onCreate runs. ViewPager clamps an index outside 0..1 to the
        // nearest page.
        viewPager.setCurrentItem(item, smoothScroll);
    }
}
