/*
 * Shows one employee's record in a tabbed pager. The record comes from the "listdata" extra. Its
 * fields are copied as strings into one argument bundle, which also holds the record itself, and
 * each of the five fragments gets its own copy of that bundle. A FragmentPagerAdapter serves the
 * prebuilt fragments, and TabLayout reads the tab titles from it.
 */
package com.galrinix.milgrasp.Admin.AdminHRMS;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * One employee's full record ("listdata", with "name" for the title) in five tabs: personal,
 * professional, family, documents and others. Each tab gets the record as "objc" and the plain
 * values it shows.
 */
public class AdminEmployeeDetailedViewPager extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the leave application layout, which supplies the toolbar, the pager and the tab
        // bar looked up below.
        setContentView(R.layout.activity_admin_leave_application);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("name"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // If the intent carries no record, d is null and the first getter call below throws.
        AdminEmployeeDetailsData d = (AdminEmployeeDetailsData) getIntent().getSerializableExtra("listdata");
        Bundle args = new Bundle();
        args.putSerializable("objc", d);
        // Each pair is a bundle key and its value. The keys keep the spelling the tab fragments
        // look up, such as "nationlity" and "certficiations". The name is built by concatenation,
        // so a null part shows as the word null: first name "X" with no last name gives "X null".
        String[][] values = {{"name", d.getFirstname() + " " + d.getLastname()}, {"gender", d.getGender()},
                {"nationlity", d.getNationality()}, {"religion", d.getReligion()}, {"maritalstatus", d.getMaritalstatus()},
                {"mothertongue", d.getMothertongue()}, {"personalemailid", d.getPersonalemailid()},
                {"personalmobileno", d.getPersonalmobileno()}, {"languageknown", d.getLanguageknown()},
                {"currentaddress", d.getCurrentaddress()}, {"permanentaddress", d.getPermanentaddress()},
                {"qualification", d.getQualification()}, {"specialization", d.getSpecialization()},
                {"certficiations", d.getCertficiations()}, {"employeecode", d.getEmployeecode()}, {"designation", d.getDesignation()},
                {"department", d.getDepartment()}, {"reportinghead", d.getReportinghead()}, {"dateofjoining", d.getDateofjoining()},
                {"dateofpromotion", d.getDateofpromotion()}, {"promoteddesigntion", d.getPromoteddesigntion()},
                {"dateofrelieving", d.getDateofrelieving()}, {"officialemailid", d.getOfficialemailid()},
                {"officialcampuscontactno", d.getOfficialcampuscontactno()}, {"officiallandlineno", d.getOfficiallandlineno()},
                {"lastcompanyworkedin", d.getLastcompanyworkedin()}};
        for (String[] value : values) {
            args.putString(value[0], value[1]);
        }
        final Fragment[] tabs = {new AdminEmployeeFragment1(), new AdminEmployeeFragment2(), new AdminEmployeeFragment3(),
                new AdminEmployeeFragment4(), new AdminEmployeeFragment5()};
        for (Fragment tab : tabs) {
            // Each tab gets a fresh copy, so one tab changing its arguments leaves the other tabs'
            // arguments unchanged.
            tab.setArguments(new Bundle(args));
        }
        // Titles line up with tabs by index, so the two arrays must change together.
        final String[] titles = {"Personal", "Professional", "Family", "Documents", "Others"};
        ViewPager viewPager = findViewById(R.id.viewPager);
        // Only the visible tab is moved to the resumed state; the others stay created but not
        // resumed.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the fragments built above. The adapter only asks for one when the
                // FragmentManager holds no fragment for that position, so after recreation the
                // restored instances are used instead.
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
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
