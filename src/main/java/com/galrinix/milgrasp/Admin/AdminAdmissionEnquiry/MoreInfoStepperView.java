/*
 * Shows an admission enquiry's details as nine read-only pages in a ViewPager with tabs. Every
 * page gets its own copy of the intent extras as its arguments. showStep keeps the Previous and
 * Next buttons in line with the current page and turns Next into Close on the last page.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.MoreInfoStepperData.BasicFragmentView;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.MoreInfoStepperData.ContactFragmentView;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.MoreInfoStepperData.DocumentsFragmentView;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.MoreInfoStepperData.EducationFragmentView;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.MoreInfoStepperData.FatherFragmentView;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.MoreInfoStepperData.GuardianFragmentView;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.MoreInfoStepperData.MedicalFragmentView;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.MoreInfoStepperData.MotherFragmentView;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.MoreInfoStepperData.OtherFragmentView;
import com.galrinix.milgrasp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * An enquiry's full profile, read only, in nine steps (basic, contact, education, father, mother,
 * guardians, medical, documents, other). The extras the enquiry list puts in the intent are each
 * step's arguments; Previous and Next move between the steps.
 */
public class MoreInfoStepperView extends AppCompatActivity {

    /**
     * Tab titles in page order. The order must match the switch in getItem, and the length sets
     * both the page count and which page is last.
     */
    private static final String[] STEPS = {"Basic", "Contact", "Education", "Father", "Mother", "Guardian",
            "Medical", "Documents", "Other"};

    private ViewPager viewPager;
    private Button buttonPre, buttonNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_info_stepper_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Admission Enquiry");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // With no extras, every page gets an empty argument bundle instead of null.
        final Bundle details = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        viewPager = findViewById(R.id.viewpager);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        // With this behaviour only the page on screen is resumed, while the neighbours kept alive
        // stay only started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                Fragment step;
                switch (position) {
                    case 0: step = new BasicFragmentView(); break;
                    case 1: step = new ContactFragmentView(); break;
                    case 2: step = new EducationFragmentView(); break;
                    case 3: step = new FatherFragmentView(); break;
                    case 4: step = new MotherFragmentView(); break;
                    case 5: step = new GuardianFragmentView(); break;
                    case 6: step = new MedicalFragmentView(); break;
                    case 7: step = new DocumentsFragmentView(); break;
                    // Covers position 8, the last of the nine, and any index not listed above.
                    default: step = new OtherFragmentView(); break;
                }
                // Each page gets a fresh copy, so a page that changes its arguments leaves the
                // shared extras and the other pages untouched.
                step.setArguments(new Bundle(details));
                return step;
            }

            @Override
            public int getCount() {
                return STEPS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return STEPS[position];
            }
        });
        TabLayout tabs = findViewById(R.id.tabs);
        // The tabs take their labels from getPageTitle and switch pages when tapped.
        tabs.setupWithViewPager(viewPager);

        buttonPre = findViewById(R.id.button_pre);
        buttonNext = findViewById(R.id.button_next);
        // showStep disables this button on the first page, so the index is not pushed below 0 from
        // here.
        buttonPre.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
        buttonNext.setOnClickListener(v -> {
            // On the last page Next reads Close and ends the activity instead of moving on.
            if (viewPager.getCurrentItem() == STEPS.length - 1) {
                finish();
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
        // Fires for swipes, tab taps and button moves alike, so the buttons follow every change of
        // page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showStep(position);
            }
        });
        // The listener is not called for the initial page, so the first button state is set here.
        showStep(0);
    }

    /**
     * E.g. position 8 gives an enabled Previous and a Close button; position 0 gives a disabled
     * Previous and a Next button.
     */
    private void showStep(int position) {
        buttonPre.setEnabled(position > 0);
        buttonNext.setText(position == STEPS.length - 1 ? "Close" : "Next");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
