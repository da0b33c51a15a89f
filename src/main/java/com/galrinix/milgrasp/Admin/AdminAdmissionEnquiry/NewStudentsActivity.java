/*
 * Admission-enquiry screen with three tabs (My, Others, Permanent), each a fragment in a
 * ViewPager. A multi-select academic-year spinner is restored from
 * SessionAdmissionEnquiryAcademicYear under the key "Admission Enquiry". Picking a different year
 * stores it and restarts the activity, so the fragments are rebuilt. Fragments register refresh
 * listeners through the setters, and onResume calls each registered one. academicYearData can
 * refill `spinner` from the server with a Volley POST.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminClassTT.AdminClassTT;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonResponseStringListener;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SessionAdmissionEnquiryAcademicYear;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewStudentsActivity extends AppCompatActivity {


    public static String TAG = AdminClassTT.class.getSimpleName();
    String academicyear;
    Context context;


    CommonSpinner commonSpinner;
    UserDataSQLite userDataSQLite;
    String branch, username, usertype, burl;
    Spinner spinner, spinner_status, spinner_enquiry_channel, spinner_source,
            spinner_academic_year;

    int visibleItemCount, pastVisiblesItems, curSize, totalItemCount;
    LinearLayoutManager layoutManager;
    boolean loading;
    String searchkey;
    int count;

    Toolbar toolbar;
    private List<NewStudentData> data = new ArrayList<NewStudentData>();

    LinearLayout loadMoreProgress;
    private boolean userScrolled = true;

    ImageView ic_cross;
    EditText et_search;
    RecyclerView recycler_view;
    private RecyclerView recyclerView;
    boolean isFilterOn;
    //Speed Dial
    RapidFloatingActionLayout rfaLayout;
    RapidFloatingActionButton fab_add;
    private RapidFloatingActionHelper rfabHelper;
    List<RFACLabelItem> items = new ArrayList<>();

    int mYear, mMonth, mDay;
    String selectedStatus = "", selectedChannel = "", selectedSource = "",
            selectedYear = "", joiningDate = "", selectedAcademicYear, selectedMealType = "";
    FirstTimeSession firstTimeSession;
    int tabIndex;
    MultiSpinnerSerachWithoutSection sp_new_student_academic_year;
    List<String> academicYearList = new ArrayList<>();
    List<String> sourceList = new ArrayList<>();
    List<String> statusList = new ArrayList<>();
    List<String> inquiryChannelList = new ArrayList<>();
    String status = "", channel = "", source = "", year = "", meal_type = "", joining_date = "";
    SessionAdmissionEnquiryAcademicYear sessionAdmissionEnquiryAcademicYear;
    SingleSpinnerSearchFinal spinner_meal_type;


    private ViewPager viewPager;
    private TabLayout tabLayout;

    List<NewStudentData> dataNew;

    private FragmentMyRefreshListener fragmentMyRefreshListener;
    private FragmentOtherRefreshListener fragmentOtherRefreshListener;
    private FragmentPermanentRefreshListener fragmentPermanentRefreshListener;
    /**
     * Comma-separated years saved for this screen, with spaces after commas removed. The spinner
     * listener compares against it to decide whether to restart.
     */
    String sessionSelectedYear = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_students);

        context = this;

        try {
            // The "tab" extra picks the starting page; 0, the default, is the My tab.
            tabIndex = getIntent().getIntExtra("tab", 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Base server URL for the user's subdomain.
        burl = CommonSubdomain.getSubdomain(context);
        firstTimeSession = new FirstTimeSession(context);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Admission Enquiry");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        commonSpinner = new CommonSpinner(context);
        sp_new_student_academic_year = findViewById(R.id.sp_new_student_academic_year);
        spinner = sp_new_student_academic_year;
        // First load with no preselection; the edit-mode call below then marks any stored years.
        commonSpinner.getNewStudentUserAcademicYear(branch, academicyear, username, usertype,
                sp_new_student_academic_year, "", "", false);

        sessionAdmissionEnquiryAcademicYear = new SessionAdmissionEnquiryAcademicYear(context);
        sessionSelectedYear = sessionAdmissionEnquiryAcademicYear.getFlag("Admission Enquiry");
        // Collapses ", " to ",", so "2022-23, 2023-24" becomes "2022-23,2023-24". This matches the
        // form the listener stores.
        sessionSelectedYear = sessionSelectedYear.replaceAll("[,]\\s+", ",");

        // Only when years were saved earlier does the spinner get reloaded in "edit" mode with
        // them preselected.
        if (!sessionSelectedYear.isEmpty()) {
            commonSpinner.getNewStudentUserAcademicYear(branch, academicyear, username, usertype,
                    sp_new_student_academic_year, "edit", sessionSelectedYear, false);
        }

        sp_new_student_academic_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The spinner's text for its picked years is normalised the same way as the stored
                // value. Spacing therefore cannot make two identical selections look different.
                selectedYear = sp_new_student_academic_year.getSelectedItem().toString();
                selectedYear = selectedYear.replaceAll("[,]\\s+", ",");

                // Both placeholder labels count as no choice, and selectedYear is cleared.
                if (!(selectedYear.equalsIgnoreCase("Select Academic Year")) && !selectedYear.equalsIgnoreCase("Select")) {

                    // Restart the screen only when the chosen year differs from the stored one
                    if (!(sessionSelectedYear.equalsIgnoreCase(selectedYear))){
                        // The value must be stored before the restart, since the new instance
                        // reads it in onCreate. In that new instance the spinner reports the
                        // stored years, the comparison matches, and no further restart follows.
                        // finish() drops this instance, so Back does not return to the old year.
                        sessionAdmissionEnquiryAcademicYear.setFlag("Admission Enquiry", selectedYear);

                        startActivity(new Intent(context, NewStudentsActivity.class));
                        finish();
                    }

                } else {
                    Log.d("DATA", "Academic Year");
                    selectedYear = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        // With three pages, a limit of 2 keeps every page's fragment alive whichever tab is
        // current.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(tabIndex);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // The labels are set right away below, and set again when this check reports true.
        CommonApis.CheckHeadByUsertype(context, new CommonResponseStringListener() {
            @Override
            public void onResponseRecieved(Boolean isRecieved, String response) {
                if (isRecieved) {

                    setupTabIcons();
                }
            }
        });

        setupTabIcons();

    }

    /**
     * getTabAt(0) to getTabAt(2) assume the three pages from setupViewPager, and must run after
     * setupWithViewPager has created the tabs. Because getPageTitle returns null, this is the only
     * source of tab text.
     */
    private void setupTabIcons() {

        NewStudentJSONResponse response = new NewStudentJSONResponse();
        tabLayout.getTabAt(0).setText("My");
        tabLayout.getTabAt(1).setText("Others");
        tabLayout.getTabAt(2).setText("Permanent");

    }

    /**
     * Pages are added in this order: fragment Three, Two, One, which become the My, Others and
     * Permanent tabs. The title strings passed here are never displayed. selectedAcademicYear has
     * no assignment in this class, so each newInstance receives null.
     */
    private void setupViewPager(ViewPager viewPager) {
        NewStudentsActivity.ViewPagerAdapter adapter = new NewStudentsActivity.ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(AdmissionEnquiryFragmentThree.newInstance(selectedAcademicYear), "THREE");
        adapter.addFragment(AdmissionEnquiryFragmentTwo.newInstance(selectedAcademicYear), "ONE");
        adapter.addFragment(AdmissionEnquiryFragmentOne.newInstance(selectedAcademicYear), "TWO");
        viewPager.setAdapter(adapter);
    }

    /**
     * List index equals page position. addFragment must be called before setAdapter, and it keeps
     * the two lists parallel.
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
            // Null titles leave the tabs blank until setupTabIcons fills them.
            return null;

        }
    }


    public void academicYearData() {

        academicYearList.clear();
        // The placeholder goes first so it matches the label the spinner listener treats as no
        // selection.
        academicYearList.add("Select Academic Year");
        String url1 = CommonSubdomain.getSubdomain(context) + "NewStudentUsers/get_academicyear";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url1,

                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String error = jsonObject.getString("error");

                        // getString turns a JSON boolean false into "false", so both a boolean and
                        // a string reply pass this check.
                        if (error.equalsIgnoreCase("false")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");

                            // Each result entry adds its "academicyear" value after the
                            // placeholder, in server order.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject childObjectTwo = jsonArray.getJSONObject(i);
                                String ac_year = childObjectTwo.getString("academicyear");
                                academicYearList.add(ac_year);
                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
                                    android.R.layout.simple_spinner_item, academicYearList);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner.setAdapter(dataAdapter);

                        } else {
                            // On an error reply the spinner keeps its current adapter.
                            Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error ->
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show()) {


            @Override
            protected Map<String, String> getParams() {
                Map<String, String> headers = new HashMap<>();
                headers.put("requestfrom", AppConfig.requestfrom);
                headers.put("username", username);
                headers.put("branch", branch);
                headers.put("academicyear", academicyear);
                headers.put("usertype", usertype);
                return headers;
            }
        };
        // Each attempt waits up to 300000 ms, with up to 5 retries. With the default multiplier of
        // 1, Volley doubles the timeout on each retry: 300 s, then 600 s, and so on.
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        300000,
                        5,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Sent through the app's one request queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);
    }


    /**
     * The three refresh interfaces let each tab's fragment register a callback. onResume runs
     * every callback that has been set.
     */
    public interface FragmentMyRefreshListener {
        void onRefresh();
    }

    public FragmentMyRefreshListener getFragmentMyRefreshListener() {
        return fragmentMyRefreshListener;
    }

    public void setFragmentMyRefreshListener(FragmentMyRefreshListener fragmentRefreshListener) {
        this.fragmentMyRefreshListener = fragmentRefreshListener;
    }

    public interface FragmentOtherRefreshListener {
        void onRefresh();
    }

    public FragmentOtherRefreshListener getFragmentOtherRefreshListener() {
        return fragmentOtherRefreshListener;
    }

    public void setFragmentOtherRefreshListener(FragmentOtherRefreshListener fragmentOtherRefreshListener) {
        this.fragmentOtherRefreshListener = fragmentOtherRefreshListener;
    }

    public interface FragmentPermanentRefreshListener {
        void onRefresh();
    }

    public FragmentPermanentRefreshListener getFragmentPermanentRefreshListener() {
        return fragmentPermanentRefreshListener;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each listener is null until its setter is called, so the checks skip tabs whose fragment
        // has not registered.
        if (getFragmentMyRefreshListener() != null)
            getFragmentMyRefreshListener().onRefresh();

        if (getFragmentOtherRefreshListener() != null)
            getFragmentOtherRefreshListener().onRefresh();

        if (getFragmentPermanentRefreshListener() != null)
            getFragmentPermanentRefreshListener().onRefresh();


    }

    public void setFragmentPermanentRefreshListener(FragmentPermanentRefreshListener fragmentPermanentRefreshListener) {
        this.fragmentPermanentRefreshListener = fragmentPermanentRefreshListener;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen and returns to whatever started it.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
