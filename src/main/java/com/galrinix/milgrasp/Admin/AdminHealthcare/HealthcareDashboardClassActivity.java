/*
 * Shows a healthcare dashboard for one shift. It reads the signed-in user's details from local
 * SQLite storage and the shift from the launching intent's extras, posts them to the server, and
 * fills counters for gender, blood group, BMI and average height and weight, plus a per-class
 * list. Three pager fragments all receive the same intent extras as arguments. Tapping a gender
 * card or a BMI row opens AdminHealthcare with a filter key and the shift as its mode. The first
 * load and each swipe-to-refresh both go through loadDashboardData, which clears both lists before
 * every request.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HealthcareDashboardClassActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Toolbar toolbar;
    Context context;
    UserDataSQLite userDataSQLite;
    /**
     * Session values are read once in onCreate from UserDataSQLite. username, branch, academicyear
     * and usertype are sent with every dashboard request, while name is only stored.
     */
    String name, branch, usertype, username, academicyear;
    LinearLayoutManager layoutManager, layoutManagerSection;
    RecyclerView recyclerView, recyclerview_blood;
    HealthcareDashboardShiftAdapter shiftAdapter;
    HeallthcareDashboardBloodAdapter bloodAdapter;
    String searchkey = "";
    /**
     * Both lists belong to this activity and are reused across loads. loadDashboardData clears
     * them before each request and the response handler refills them, so a refresh replaces rows
     * instead of appending to them.
     */
    List<HealthcareSectionData> sectionDataList = new ArrayList<>();
    List<BloodData> bloodDataList = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout;
    private ViewPager viewpagerTab;
    ViewPagerIndicator view_pager_indicator;
    TextView tv_male_count, tv_female_count, tv_normal_count, tv_overweight_count, tv_obese_count,
            tv_underweight_count, tv_avg_weight, tv_avg_height;
    TextView tv_a_neg, tv_a_pos, tv_b_neg, tv_b_pos, tv_o_pos, tv_o_neg, tv_ab_pos, tv_ab_neg;
    LinearLayout layoutUnderweight, layoutNormal, layoutOverweight, layoutObese;

    /**
     * Shift comes from the intent extra "shift" and stays null when the activity starts without
     * extras. It is sent as the request's shift parameter, passed to the blood adapter, and
     * forwarded as "mode" by every filter tap.
     */
    String shift;
    Bundle bundle;
    CardView cardMaleCount, cardFemaleCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthcare_dashboard_class);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Healthcare");
        // Its press arrives as android.R.id.home in onOptionsItemSelected, which closes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The anonymous click listeners and Volley callbacks below use this field as their
        // Context.
        context = this;
        userDataSQLite = new UserDataSQLite(this);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        recyclerview_blood = (RecyclerView) findViewById(R.id.recyclerview_blood);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        viewpagerTab = (ViewPager) findViewById(R.id.viewpagerTab);
        view_pager_indicator = (ViewPagerIndicator) findViewById(R.id.view_pager_indicator);

        tv_male_count = (TextView) findViewById(R.id.tv_male_count);
        tv_female_count = (TextView) findViewById(R.id.tv_female_count);

        tv_avg_weight = (TextView) findViewById(R.id.tv_avg_weight);
        tv_avg_height = (TextView) findViewById(R.id.tv_avg_height);

        tv_obese_count = (TextView) findViewById(R.id.tv_obese_count);
        tv_overweight_count = (TextView) findViewById(R.id.tv_overweight_count);
        tv_normal_count = (TextView) findViewById(R.id.tv_normal_count);
        tv_underweight_count = (TextView) findViewById(R.id.tv_underweight_count);

        tv_a_pos = (TextView) findViewById(R.id.tv_a_pos);
        tv_a_neg = (TextView) findViewById(R.id.tv_a_neg);
        tv_b_pos = (TextView) findViewById(R.id.tv_b_pos);
        tv_b_neg = (TextView) findViewById(R.id.tv_b_neg);
        tv_o_pos = (TextView) findViewById(R.id.tv_o_pos);
        tv_o_neg = (TextView) findViewById(R.id.tv_o_neg);
        tv_ab_pos = (TextView) findViewById(R.id.tv_ab_pos);
        tv_ab_neg = (TextView) findViewById(R.id.tv_ab_neg);

        layoutUnderweight = (LinearLayout) findViewById(R.id.layoutUnderweight);
        layoutNormal = (LinearLayout) findViewById(R.id.layoutNormal);
        layoutOverweight = (LinearLayout) findViewById(R.id.layoutOverweight);
        layoutObese = (LinearLayout) findViewById(R.id.layoutObese);

        // The pager has three pages, so a limit of two keeps every fragment alive whichever page
        // is shown, and swiping does not recreate any of them.
        viewpagerTab.setOffscreenPageLimit(2);
        // The pager is built before shift is read below, but that order is harmless:
        // setupViewPager reads the intent extras itself and does not use the field.
        setupViewPager(viewpagerTab);
        view_pager_indicator.setupWithViewPager(viewpagerTab);
        view_pager_indicator.addOnPageChangeListener(mOnPageChangeListener);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            shift = bundle.getString("shift");
        }

        cardMaleCount = (CardView) findViewById(R.id.cardMaleCount);
        cardFemaleCount = (CardView) findViewById(R.id.cardFemaleCount);

        // Each of the six tap targets starts AdminHealthcare with a fixed filterkey (Male, Female,
        // Underweight, Normal, Overweight, Obese). Its mode is shift as the field stands at the
        // moment of the tap, not when the listener was set.
        cardMaleCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminHealthcare.class);
                Bundle bundle = new Bundle();
                bundle.putString("filterkey", "Male");
                bundle.putString("mode", shift);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        cardFemaleCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminHealthcare.class);
                Bundle bundle = new Bundle();
                bundle.putString("filterkey", "Female");
                bundle.putString("mode", shift);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        layoutUnderweight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminHealthcare.class);
                Bundle bundle = new Bundle();
                bundle.putString("filterkey", "Underweight");
                bundle.putString("mode", shift);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        layoutNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminHealthcare.class);
                Bundle bundle = new Bundle();
                bundle.putString("filterkey", "Normal");
                bundle.putString("mode", shift);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        layoutOverweight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminHealthcare.class);
                Bundle bundle = new Bundle();
                bundle.putString("filterkey", "Overweight");
                bundle.putString("mode", shift);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        layoutObese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminHealthcare.class);
                Bundle bundle = new Bundle();
                bundle.putString("filterkey", "Obese");
                bundle.putString("mode", shift);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // Passing reverseLayout true to the constructor and then setting it to false leaves the
        // blood row laid out from the start edge in list order, with A+ first.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setReverseLayout(false);
        recyclerview_blood.setHasFixedSize(true);
        recyclerview_blood.setLayoutManager(layoutManager);
        // The class list keeps reverseLayout true, so rows stack from the bottom and the first
        // class in the response appears lowest.
        layoutManagerSection = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManagerSection);
        // Without a connection nothing is requested, and a retry dialog from CommonInternetChecker
        // is shown instead.
        if (CommonInternetChecker.isOnline(context)) {
            loadDashboardData();
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }

        // The listener is registered after the first load has started; later pull gestures reach
        // onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * The pager adapter is backed by two parallel lists. getItem and getCount use only the
     * fragment list, so pages appear in the order addFragment was called.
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
            return null;
        }
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(final int i) {
        }

        @Override
        public void onPageScrolled(final int i, final float v, final int i2) {
        }

        @Override
        public void onPageSelected(final int i) {
        }
    };

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Fragment fragmentOne = new HealthcareDashboardFragmentOne();
        Fragment fragmentTwo = new HealthcareDashboardFragmentTwo();
        Fragment fragmentThree = new HealthcareDashboardFragmentThree();

        // All three fragments receive the same Bundle object as their arguments, so each sees the
        // same "shift" key. Without extras, they get no arguments at all.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            fragmentOne.setArguments(bundle);
            fragmentTwo.setArguments(bundle);
            fragmentThree.setArguments(bundle);
        }

        adapter.addFragment(fragmentOne, "ONE");
        adapter.addFragment(fragmentTwo, "TWO");
        adapter.addFragment(fragmentThree, "THREE");
        viewPager.setAdapter(adapter);
    }

    /**
     * Starts an asynchronous POST and returns at once; the view updates happen later in Volley's
     * callbacks. Both lists are cleared up front, before the response is known.
     */
    public void loadDashboardData() {
        bloodDataList.clear();
        sectionDataList.clear();
        String requestURL = null;
        requestURL = CommonSubdomain.getSubdomain(context) + "HealthCare/getClassByShift";
        StringRequest request = new StringRequest(Request.Method.POST, requestURL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The refresh spinner is stopped before parsing, so it stops even when the body
                // cannot be parsed.
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject object = new JSONObject(response);
                    String error = object.getString("error");
                    // Only an "error" value of false, in any letter case, counts as success. Any
                    // other value shows the "No data found" toast and leaves every view as it was.
                    if (error.equalsIgnoreCase("false")) {
                        // The key is read exactly as spelled here. A response without it throws
                        // JSONException and ends parsing before any view is updated.
                        JSONObject bloodObject = object.getJSONObject("bloood_group");
                        String a_pos_count = bloodObject.getString("a_pos_count");
                        String a_neg_count = bloodObject.getString("a_neg_count");
                        String b_pos_count = bloodObject.getString("b_pos_count");
                        String b_neg_count = bloodObject.getString("b_neg_count");
                        String o_pos_count = bloodObject.getString("o_pos_count");
                        String o_neg_count = bloodObject.getString("o_neg_count");
                        String ab_pos_count = bloodObject.getString("ab_pos_count");
                        String ab_neg_count = bloodObject.getString("ab_neg_count");

                        tv_a_pos.setText(a_pos_count);
                        tv_a_neg.setText(a_neg_count);
                        tv_b_pos.setText(b_pos_count);
                        tv_b_neg.setText(b_neg_count);
                        tv_o_pos.setText(o_pos_count);
                        tv_o_neg.setText(o_neg_count);
                        tv_ab_pos.setText(ab_pos_count);
                        tv_ab_neg.setText(ab_neg_count);

                        // The order fixed here is the order the blood adapter shows: A+, A-, B+,
                        // B-, O+, O-, AB+, AB-.
                        bloodDataList.add(new BloodData("A+", a_pos_count));
                        bloodDataList.add(new BloodData("A-", a_neg_count));
                        bloodDataList.add(new BloodData("B+", b_pos_count));
                        bloodDataList.add(new BloodData("B-", b_neg_count));
                        bloodDataList.add(new BloodData("O+", o_pos_count));
                        bloodDataList.add(new BloodData("O-", o_neg_count));
                        bloodDataList.add(new BloodData("AB+", ab_pos_count));
                        bloodDataList.add(new BloodData("AB-", ab_neg_count));

                        // A new adapter is built on every successful load, tagged "class" and
                        // given the current shift.
                        bloodAdapter = new HeallthcareDashboardBloodAdapter(context, bloodDataList, "class", shift);
                        recyclerview_blood.setAdapter(bloodAdapter);

                        // Each of these loops writes every element's value into the same view, so
                        // the last element wins. For [{"count":"12"},{"count":"15"}] the view
                        // shows 15, and an empty array leaves the previous text in place.
                        JSONArray male_count_array = object.getJSONArray("male_count");
                        for (int i = 0; i < male_count_array.length(); i++) {
                            String id = male_count_array.getJSONObject(i).getString("count");
                            tv_male_count.setText(id);
                        }
                        JSONArray female_count_array = object.getJSONArray("female_count");
                        for (int i = 0; i < female_count_array.length(); i++) {
                            String id = female_count_array.getJSONObject(i).getString("count");
                            tv_female_count.setText(id);
                        }

                        JSONArray avg_height_array = object.getJSONArray("avg_height");
                        for (int i = 0; i < avg_height_array.length(); i++) {
                            String avg_height = avg_height_array.getJSONObject(i).getString("avg_height");
                            tv_avg_height.setText(avg_height);
                        }

                        JSONArray avg_weight_array = object.getJSONArray("avg_weight");
                        for (int i = 0; i < avg_weight_array.length(); i++) {
                            String avg_weight = avg_weight_array.getJSONObject(i).getString("avg_weight");
                            tv_avg_weight.setText(avg_weight);
                        }

                        // The views above are already updated when this object is read. A
                        // JSONException from here on therefore leaves the blood, gender and
                        // average figures new, but the BMI counts and class list from the previous
                        // load.
                        JSONObject bmiObject = object.getJSONObject("bmi");
                        String bmi_underweight_count = bmiObject.getString("bmi_underweight_count");
                        String bmi_normal_count = bmiObject.getString("bmi_normal_count");
                        String bmi_overweight_count = bmiObject.getString("bmi_overweight_count");
                        String bmi_obese_count = bmiObject.getString("bmi_obese_count");

                        tv_underweight_count.setText(bmi_underweight_count);
                        tv_normal_count.setText(bmi_normal_count);
                        tv_overweight_count.setText(bmi_overweight_count);
                        tv_obese_count.setText(bmi_obese_count);

                        // The adapter is recreated and attached on every iteration, and only the
                        // one built on the last row stays attached. For three classes, three
                        // adapters are made and the third remains on the RecyclerView.
                        JSONArray classlistArray = object.getJSONArray("classlist");
                        for (int i = 0; i < classlistArray.length(); i++) {
                            JSONObject jsonObject = classlistArray.getJSONObject(i);
                            String section = jsonObject.getString("class");
                            String section_count = jsonObject.getString("count");

                            HealthcareSectionData shiftData = new HealthcareSectionData(section, section_count);
                            sectionDataList.add(shiftData);

                            shiftAdapter = new HealthcareDashboardShiftAdapter(context, sectionDataList, "class");
                            recyclerView.setAdapter(shiftAdapter);
                        }
                    } else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed; the user gets no message.
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server failures also stop the spinner and show Volley's error text as
                // a toast.
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("shift", shift);
                return params;
            }
        };

        // The timeout starts at 300000 ms with up to five retries. With a multiplier of 1.0,
        // Volley's DefaultRetryPolicy adds the current timeout to itself on each retry, so the
        // attempts wait 300 s, 600 s, 1200 s and so on across up to six tries.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 5, 1.0f));
        // The request runs on the shared queue from VolleySingleton. Volley delivers its callbacks
        // on the main thread, which is why the handlers above touch views directly.
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }

    @Override
    public void onRefresh() {
        // When offline, a pull sends no request.
        if (CommonInternetChecker.isOnline(context)) {
            loadDashboardData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the activity; the call still falls through to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
