/*
 * Shows one student's regular health checkups on three tab pages and lets the user step through
 * checkup dates supplied by the caller. onCreate reads the signed-in user's details from local
 * storage and the student barcode and date list from the intent, builds the pager, then asks the
 * server through loadJSON with an empty date. Each reply goes to the three pages through the
 * communicator interfaces, which the pages register with passVal, passValTwo and passValThree. The
 * reply handler calls all three without a null check, so every page must register before a reply
 * arrives.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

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

public class HealthcareRegularActivity extends AppCompatActivity {

    FragmentCommunicatorThree fragmentCommunicatorThree;
    RegularData regularData;


    FragmentCommunicator fragmentCommunicator;
    FragmentCommunicatorTwo fragmentCommunicatorTwo;
    String student_barcode, age, mod = "";
    ProgressDialog progressDialog;
    Button button_next, button_pre;
    TextView date;
    Spinner spinner_date;
    String searchkey = "", name, branch, usertype, username, academicyear, selectedDate;
    CircularProgressIndicator circularProgress, circular_height, circular_weight;
    private ViewPager viewPager;
    Context context;
    CardView cardDate;
    Toolbar toolbar;
    UserDataSQLite userDataSQLite;
    private TabLayout tabLayout;
    RelativeLayout layoutSubmittedBy;
    TextView tv_submitted_by;
    int bmi;
    public ArrayList<String> arrlist = new ArrayList<>();
    public ArrayList<String> finallist = new ArrayList<>();
    /**
     * Last checkup list received. It starts as an empty list so that a server error before any
     * successful load still hands the pages a non-null list.
     */
    public List<RegularData> data = new ArrayList<>();
    Bundle bundle;
    /**
     * index is the next position the previous button will show, and selectedIndex is the position
     * whose date is on screen. Both start at 1 because position 0 is shown first.
     */
    int index = 1, selectedIndex = 1;


    HealthcareRegularFragmentOne regularFragmentOne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthcare_regular);

        context = HealthcareRegularActivity.this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Healthcare Regular");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        progressDialog = new ProgressDialog(context);
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        cardDate = findViewById(R.id.cardDate);
        button_next = findViewById(R.id.button_next);
        button_pre = findViewById(R.id.button_pre);
        date = findViewById(R.id.date);
        spinner_date = findViewById(R.id.spinner_date);
        tv_submitted_by = findViewById(R.id.tv_submitted_by);
        layoutSubmittedBy = findViewById(R.id.layoutSubmittedBy);
        regularFragmentOne = new HealthcareRegularFragmentOne();
        // The extras may be absent or may lack "list", and in either case arrlist ends up null.
        bundle = getIntent().getExtras();
        if (bundle != null)
            arrlist = bundle.getStringArrayList("list");

        // The date card is hidden when there is no list or only one date, because there is nothing
        // to step through. A single date still fills the text and spinner below.
        if (arrlist == null) {
            cardDate.setVisibility(View.GONE);
        }
        if (arrlist != null && arrlist.size() <= 1) {
            cardDate.setVisibility(View.GONE);
        }
        if (arrlist != null && !arrlist.isEmpty()) {
            date.setText(arrlist.get(0));
            ArrayAdapter<String> list = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arrlist);
            list.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_date.setAdapter(list);
        }

        // Moves toward later list entries. For example, with three dates and index 1, the first
        // tap shows entry 1 and sets index to 2, a second tap shows entry 2 and sets it to 3, and
        // a third tap gives the toast. Only the date text and the indices change here.
        button_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrlist == null)
                    return;
                int count = arrlist.size();
                if (index < count) {
                    selectedIndex = index;
                    date.setText(arrlist.get(selectedIndex));
                    index = selectedIndex + 1;
                } else
                    Toast.makeText(context, "No previous data available", Toast.LENGTH_SHORT).show();
            }
        });

        // Moves back one entry. From the start (index 1) a tap shows entry 0 and sets index to 0,
        // so a further tap fails the index > 0 test and gives the toast. After the previous button
        // has reached index == count, this test also fails.
        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrlist == null)
                    return;
                int count = arrlist.size();
                if (index > 0 && index < count) {
                    selectedIndex = index - 1;
                    date.setText(arrlist.get(selectedIndex));
                    index = selectedIndex;
                } else
                    Toast.makeText(context, "No data available", Toast.LENGTH_SHORT).show();
            }
        });

        spinner_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reloads from the server with the chosen date string, which loadJSON sends as its
                // date parameter.
                selectedDate = spinner_date.getSelectedItem().toString();
                loadJSON(selectedDate);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        Intent intent = getIntent();
        student_barcode = intent.getStringExtra("student_barcode");
        age = intent.getStringExtra("age");
        mod = intent.getStringExtra("mod");
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // With three pages, a limit of two keeps every page alive while any other page is shown.
        viewPager.setOffscreenPageLimit(2);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // This must follow setupWithViewPager, because the tabs exist only once they are linked to
        // the adapter. Before that, getTabAt would return null.
        setupTabIcons();
        // The first load sends an empty date string.
        loadJSON("");
    }

    public void loadJSON(final String date) {
        String baseurl = AppConfig.healthcare_api + "getregularcheckupdetails/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);
        HealthcareApiInterface mService = retrofit.create(HealthcareApiInterface.class);

        Call<HealthcareRegularResponse> getData = mService.getRegularData(
                branch,
                AppConfig.requestfrom, student_barcode, date, searchkey);
        // The call runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so the handlers below can touch views directly.
        getData.enqueue(new Callback<HealthcareRegularResponse>() {
            @Override
            public void onResponse(Call<HealthcareRegularResponse> call, retrofit2.Response<HealthcareRegularResponse> response) {
                // A non-2xx HTTP status does nothing at all, so the pages keep whatever they last
                // showed.
                if (response.isSuccessful()) {

                    // The server flagged an error, so the pages get the list from the previous
                    // load, or an empty list if nothing loaded yet. All three get false.
                    if (response.body().getError()) {
                        fragmentCommunicator.passData(false, data);
                        fragmentCommunicatorTwo.passDataTwo(false, data);
                        fragmentCommunicatorThree.passDataThree(false, data);
                    } else {
                        // Replaces the stored list, so a later error reply hands the pages this
                        // result.
                        data = response.body().getResult();
                        if (data == null) {
                            Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                        } else {
                            // Every pass does the same work: it sets the title from the first
                            // record and sends the whole list with true. With three records, each
                            // page receives the same list three times. With an empty list no page
                            // is called and the title stays unchanged.
                            for (int i = 0; i < data.size(); i++) {
                                String firstname = data.get(0).getFirstname();
                                String lastname = data.get(0).getLastname();
                                getSupportActionBar().setTitle(firstname + " " + lastname);
                                fragmentCommunicator.passData(true, data);
                                fragmentCommunicatorTwo.passDataTwo(true, data);
                                fragmentCommunicatorThree.passDataThree(true, data);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HealthcareRegularResponse> call, Throwable t) {
                // Only timeouts show a message. Every other failure leaves the screen as it was.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }
            }
        });
    }

    private void setupTabIcons() {

        // Positions 0 to 2 follow the order in which setupViewPager adds the pages.
        tabLayout.getTabAt(0).setText("Physical");
        tabLayout.getTabAt(1).setText("General");
        tabLayout.getTabAt(2).setText("Weighing Scale");
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        bundle = getIntent().getExtras();
        new HealthcareRegularFragmentOne().setArguments(bundle);
        new HealthcareRegularFragmentTwo().setArguments(bundle);
        new HealthcareRegularFragmentThree().setArguments(bundle);

        // The order of these calls fixes each page's position, and the tab labels in setupTabIcons
        // rely on it.
        adapter.addFragment(new HealthcareRegularFragmentOne(), "ONE");
        adapter.addFragment(new HealthcareRegularFragmentTwo(), "TWO");
        adapter.addFragment(new HealthcareRegularFragmentThree(), "THREE");

        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up/Home empties the date list and closes the screen.
            if (arrlist != null) {
                arrlist.clear();
            }
            finish();
        }

        // Runs for every menu item, so the list is emptied even when the item is not Home.
        if (arrlist != null) {
            arrlist.clear();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the page instances in the order they were added. getItem returns the stored instance
     * for a position instead of creating a new one.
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
         * Both lists grow together, so a title's index always matches its page's index.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returning null leaves the tabs without adapter titles, which is why setupTabIcons
            // sets their text afterwards.
            return null;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The date list is emptied after the default back handling has run.
        if (arrlist != null) {
            arrlist.clear();
        }
        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the list here covers exits that bypass the back and menu paths.
        if (arrlist != null) {
            arrlist.clear();
        }
    }

    /**
     * cal is true when the list comes from a successful reply and false when the server flagged an
     * error.
     */
    public interface FragmentCommunicator {
        void passData(boolean cal, List<RegularData> data);
    }

    public interface FragmentCommunicatorTwo {
        void passDataTwo(boolean cal, List<RegularData> data);
    }

    public interface FragmentCommunicatorThree {
        void passDataThree(boolean cal, List<RegularData> data);
    }

    /**
     * Stores the page's listener. A later call replaces the earlier one, and loadJSON's reply
     * handler calls whichever listener is stored.
     */
    public void passVal(FragmentCommunicator fragmentCommunicator) {
        this.fragmentCommunicator = fragmentCommunicator;
    }

    public void passValTwo(FragmentCommunicatorTwo fragmentCommunicatorTwo) {
        this.fragmentCommunicatorTwo = fragmentCommunicatorTwo;
    }


    public void passValThree(FragmentCommunicatorThree fragmentCommunicatorThree) {
        this.fragmentCommunicatorThree = fragmentCommunicatorThree;
    }
}
