/*
 * Hosts a two-tab attendance screen, Calendar and Graph, for one student, choosing that student
 * from the logged-in user type and the launching Intent. onCreate reads the session, resolves
 * barcode, name, class, picture and branch, and sets up the drawer before building the pager. Each
 * tab fragment copies those fields into its arguments Bundle when it is built. The subject_id
 * extra is passed to both fragments unchanged.
 */
package com.galrinix.milgrasp.Student.StudentAttendance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Parent.ParentAttendance.ParentStaffAttendanceFragmentTwo;
import com.galrinix.milgrasp.Parent.ParentAttendance.ParentsStaffAttendanceFragmentOne;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class StudentAttendance extends AppCompatActivity {

    Toolbar toolbar;
    Context context;
    UserDataSQLite userDataSQLite;
    /**
     * Filled in onCreate and then copied into the fragment Bundles; any field still null at that
     * point is passed on as null.
     */
    String name, barcode, branch, class_, burl, usertype, img, academicyear, isFromStudentSearch, subject_id;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private int[] tabIcons = {
            R.drawable.ic_attendence_white,
            R.drawable.ic_chart
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_my_attendance);

        context = StudentAttendance.this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Student Attendance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();

        // A Student takes barcode from the barcode extra, and any other user type takes it from
        // the selected-child session. Both read isFromStudentSearch, which later decides how the
        // drawer and profile fields are set.
        Intent intent = getIntent();
        if (intent != null) {
            if (usertype.equals("Student")) {
                barcode = intent.getStringExtra("barcode");
                isFromStudentSearch = intent.getStringExtra("isFromStudentSearch");
            } else {
                barcode = new SessionSelectedChild(context).getSelectedChildBarcode();
                isFromStudentSearch = intent.getStringExtra("isFromStudentSearch");
            }

            // May be null when the launcher sent no subject_id; it is forwarded to both fragments
            // exactly as read here.
            subject_id = intent.getStringExtra("subject_id");
            CommonValidation.getNonNullStringCustom(subject_id, "");
        }
        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Student_Attendance);
        // burl must be set before setupViewPager, which copies it into both Bundles.
        burl = CommonSubdomain.getSubdomain(context);


        // When isFromStudentSearch is present, only the value "yes" sets up a drawer. In that case
        // name, class_ and img are not assigned, so the tabs receive null for them, and barcode
        // keeps the value from the Intent branch above.
        if (isFromStudentSearch != null) {

            if (isFromStudentSearch.equals("yes")) {
                CommonDrawerOther commonDrawer = new CommonDrawerOther(StudentAttendance.this, savedInstanceState);
                commonDrawer.setupDrawer();
            }

        } else {
            // A Parent sees the selected child, whose barcode and branch replace the ones read
            // earlier. A Student uses its own session record. Any other user type gets no drawer
            // and no profile fields.
            if (usertype.equals("Parent")) {
                CommonDrawerParent commonDrawer = new CommonDrawerParent(StudentAttendance.this, savedInstanceState);
                commonDrawer.setupDrawer();

                SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
                name = sessionSelectedChild.getSelectedChildname();
                barcode = sessionSelectedChild.getSelectedChildBarcode();
                class_ = sessionSelectedChild.getSelectedChildClass();
                img = sessionSelectedChild.getSelectedChildPic();
                branch = sessionSelectedChild.getSelectedChildBranch();

            } else if (usertype.equals("Student")) {
                CommonDrawerOther commonDrawer = new CommonDrawerOther(StudentAttendance.this, savedInstanceState);
                commonDrawer.setupDrawer();

                barcode = userDataSQLite.getBarcode();
                name = userDataSQLite.getName();
                class_ = userDataSQLite.getClassdiv();
                img = userDataSQLite.getPic();

            }
        }


        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        boolean onlineBool = CommonInternetChecker.isOnline(context);

        if (!onlineBool) {
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }
    }

    /**
     * Needs at least two tabs; getTabAt returns null for a missing index, which would throw here.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
    }


    /**
     * Both fragments get the same keys except img, which only the Calendar tab receives. Page
     * order follows the addFragment calls, so CALENDAR is position 0 and GRAPH is position 1.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        Bundle bundle1 = new Bundle();
        bundle1.putString("burl", burl);
        bundle1.putString("branch", branch);
        bundle1.putString("academicyear", academicyear);
        bundle1.putString("name", name);
        bundle1.putString("barcode", barcode);
        bundle1.putString("usertype", usertype);
        bundle1.putString("class_", class_);
        bundle1.putString("img", img);
        bundle1.putString("subject_id", subject_id);

        ParentsStaffAttendanceFragmentOne fragment1 = new ParentsStaffAttendanceFragmentOne();
        fragment1.setArguments(bundle1);
        adapter.addFragment(fragment1, "CALENDAR");

        Bundle bundle2 = new Bundle();
        bundle2.putString("burl", burl);
        bundle2.putString("branch", branch);
        bundle2.putString("academicyear", academicyear);
        bundle2.putString("name", name);
        bundle2.putString("barcode", barcode);
        bundle2.putString("usertype", usertype);
        bundle2.putString("class_", class_);
        bundle2.putString("subject_id", subject_id);

        ParentStaffAttendanceFragmentTwo fragment2 = new ParentStaffAttendanceFragmentTwo();
        fragment2.setArguments(bundle2);
        adapter.addFragment(fragment2, "GRAPH");

        viewPager.setAdapter(adapter);

    }


    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both so each index
     * gives a matching pair, and getPageTitle supplies the labels setupWithViewPager puts on the
     * tabs.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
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
    }


    /**
     * The toolbar up arrow closes the activity, and the item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            //handle back button
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


}
