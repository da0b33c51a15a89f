/*
 * Shows a student's healthcare history in five tabs hosted in a ViewPager. onCreate reads the
 * session values and the student_barcode and age extras, then builds the pager and labels its
 * tabs. loadJSON fetches the history for that barcode and pushes lists to the tab fragments
 * through communicator interfaces, which the fragments register by calling the passVal methods. A
 * fragment must register before a response arrives, because the callback calls the communicators
 * directly. The public lists are shared with the fragments and are replaced on each successful
 * response.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareApiInterface;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HealthcareHistoryActivity extends AppCompatActivity {

    Context context;
    ProgressDialog progressDialog;
    Toolbar toolbar;
    UserDataSQLite userDataSQLite;
    String branch, usertype, username, academicyear, student_barcode, age, name;
    Bundle bundle;


    /**
     * These are set by the passVal methods and stay null until a fragment registers; the loadJSON
     * callback calls the first three of them.
     */
    FragmentHistoryCommunicator fragmentHistoryCommunicator;
    FragmentHistoryCommunicatorTwo fragmentHistoryCommunicatorTwo;
    FragmentHistoryCommunicatorThree fragmentHistoryCommunicatorThree;
    FragmentHistoryCommunicatorFou fragmentHistoryCommunicatorFour;
    FragmentHistoryCommunicatorFive fragmentHistoryCommunicatorFive;

    String searchkey = "";
    private TabLayout tabLayout;
    private ViewPager viewPager;


    /**
     * Public so fragments can read them; loadJSON replaces these lists wholesale rather than
     * filling them in place.
     */
    public List<SpecialConditionData> specialConditionData = new ArrayList<>();
    public List<AllergyData> allergyData = new ArrayList<>();
    public List<VacinationData> vacinationData = new ArrayList<>();
    public List<MedicalhistoryData> medicalhistoryData = new ArrayList<>();


    String toolbarTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthcare_history);
        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Healthcare History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        userDataSQLite = new UserDataSQLite(context);

        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        // When the activity starts without extras, student_barcode and age stay null, and the
        // history request is sent with a null barcode.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            student_barcode = bundle.getString("student_barcode");
            age = bundle.getString("age");
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager so tabs are created from its pages,
        // and setupTabIcons must run after that because it labels those tabs by index.
        setupViewPager(viewPager);
        // A limit of 4 with five pages keeps every page alive once it is created, so each fragment
        // keeps its communicator registration while the user switches tabs.
        viewPager.setOffscreenPageLimit(4);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setOffscreenPageLimit(4);

        setupTabIcons();

    }

    /**
     * Requests history for branch, request source, student barcode and datatosearch, then reports
     * to the first three tab communicators. Each call sends true with fresh lists on success, or
     * false with whatever lists are currently held when the server flags an error.
     */
    public void loadJSON(final String datatosearch) {

        String url = AppConfig.healthcare_api + "getmedicalhistory/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        HealthcareApiInterface api = retrofit.create(HealthcareApiInterface.class);

        Call<HealthcareHistoryJsonResponse> call = api.getHistoryData(
                branch,
                AppConfig.requestfrom,
                student_barcode,
                datatosearch);

        call.enqueue(new Callback<HealthcareHistoryJsonResponse>() {

            @Override
            public void onResponse(Call<HealthcareHistoryJsonResponse> call, Response<HealthcareHistoryJsonResponse> response) {

                if (response.isSuccessful()) {
                    // In the error branch the lists are not reset, so they still hold the previous
                    // response's data, or are empty if nothing has loaded yet.
                    if (response.body().getError() == true) {
                        fragmentHistoryCommunicator.passData(false, specialConditionData);
                        fragmentHistoryCommunicatorTwo.passDataTwo(false, allergyData);
                        fragmentHistoryCommunicatorThree.passDataThree(false, vacinationData);
                    } else {
                        // Lists are replaced from the body; special condition and allergy data are
                        // passed to their fragments on success.
                        specialConditionData = response.body().getSpecialCondition();
                        allergyData = response.body().getAllergies();
                        vacinationData = response.body().getVacination();
                        fragmentHistoryCommunicator.passData(true, specialConditionData);
                        fragmentHistoryCommunicatorTwo.passDataTwo(true, allergyData);

                        // A null vaccination list raises a toast instead of being passed on.
                        // Otherwise passDataThree runs once per entry with the same list: three
                        // entries give three calls, and an empty list gives none.
                        if (vacinationData == null) {
                            Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                        } else {
                            for (int i = 0; i < vacinationData.size(); i++) {
                                fragmentHistoryCommunicatorThree.passDataThree(true, vacinationData);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HealthcareHistoryJsonResponse> call, Throwable t) {
                // Only a socket timeout is reported; other failures leave every tab as it was.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Assumes the pager holds at least five pages, since getTabAt returns null for an index past
     * the tab count.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setText("Special Condition");
        tabLayout.getTabAt(1).setText("Allergies");
        tabLayout.getTabAt(2).setText("Vaccination");
        tabLayout.getTabAt(3).setText("Development");
        tabLayout.getTabAt(4).setText("Optametry Test");

    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());


        bundle = getIntent().getExtras();
        HealthcareHistoryFragmentOne healthcareHistoryFragmentOne = new HealthcareHistoryFragmentOne();
        healthcareHistoryFragmentOne
                .setArguments(bundle);

        HealthcareHistoryFragmentTwo HealthcareHistoryFragmentTwo = new HealthcareHistoryFragmentTwo();
        HealthcareHistoryFragmentTwo
                .setArguments(bundle);

        com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView.HealthcareHistoryFragmentThree healthcareHistoryFragmentThree = new HealthcareHistoryFragmentThree();
        healthcareHistoryFragmentThree
                .setArguments(bundle);

        com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView.HealthcareHistoryFragmentFour healthcareHistoryFragmentFour = new HealthcareHistoryFragmentFour();
        healthcareHistoryFragmentFour
                .setArguments(bundle);

        HealthcareHistoryFragmentFive healthcareHistoryFragmentFive = new HealthcareHistoryFragmentFive();
        healthcareHistoryFragmentFive
                .setArguments(bundle);


        // The insertion order fixes each tab's index: index 0 is labelled "Special Condition" and
        // index 4 "Optametry Test" by setupTabIcons.
        adapter.addFragment(new HealthcareHistoryFragmentOne(), "ONE");
        adapter.addFragment(new HealthcareHistoryFragmentTwo(), "TWO");
        adapter.addFragment(new HealthcareHistoryFragmentThree(), "THREE");
        adapter.addFragment(new HealthcareHistoryFragmentFour(), "FOUR");
        adapter.addFragment(new HealthcareHistoryFragmentFive(), "FIVE");


        viewPager.setAdapter(adapter);

    }

    /**
     * The toolbar's home button closes this activity; other items fall through to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * FragmentPagerAdapter keeps its fragments in memory. The two lists are parallel, but
     * getPageTitle returns null, so tab text comes only from setupTabIcons.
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

        /**
         * Adds to both lists together so a fragment and its title share the same index.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    /**
     * The flag is true when the lists come from a successful response and false when the server
     * reported an error.
     */
    public interface FragmentHistoryCommunicator {
        public void passData(boolean activate, List<SpecialConditionData> specialConditionData);
    }

    /**
     * Overloaded with the FragmentHistoryCommunicatorFive version below; Java picks the overload
     * from the argument's declared type.
     */
    public void passVal(FragmentHistoryCommunicator myFragmentCommunicator) {
        this.fragmentHistoryCommunicator = myFragmentCommunicator;
    }

    public interface FragmentHistoryCommunicatorTwo {
        public void passDataTwo(boolean activate, List<AllergyData> allergyData);
    }

    public void passValTwo(FragmentHistoryCommunicatorTwo myFragmentCommunicatorTwo) {
        this.fragmentHistoryCommunicatorTwo = myFragmentCommunicatorTwo;
    }

    public interface FragmentHistoryCommunicatorThree {
        public void passDataThree(boolean activate, List<VacinationData> vacinationData);
    }

    public void passValThree(FragmentHistoryCommunicatorThree myFragmentCommunicatorThree) {
        this.fragmentHistoryCommunicatorThree = myFragmentCommunicatorThree;
    }


    /**
     * Carries medical history lists and is stored by passValFou in
     * fragmentHistoryCommunicatorFour.
     */
    public interface FragmentHistoryCommunicatorFou {
        public void passDataFou(boolean activate, List<MedicalhistoryData> medicalhistoryData);
    }

    public void passValFou(FragmentHistoryCommunicatorFou myFragmentCommunicatorFour) {
        this.fragmentHistoryCommunicatorFour = myFragmentCommunicatorFour;
    }

    public interface FragmentHistoryCommunicatorFive {
        public void passData(boolean activate, List<MedicalhistoryData> medicalhistoryData);
    }

    /**
     * Stores the fifth tab's communicator; this version is chosen when the argument's type is
     * FragmentHistoryCommunicatorFive.
     */
    public void passVal(FragmentHistoryCommunicatorFive myFragmentCommunicatorFive) {
        this.fragmentHistoryCommunicatorFive = myFragmentCommunicatorFive;
    }
}
