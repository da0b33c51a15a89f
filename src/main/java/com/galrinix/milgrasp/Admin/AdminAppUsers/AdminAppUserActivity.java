/*
 * Shows an admin summary of how many staff, parent and student app users exist, as a pie chart
 * plus four count labels, above a three-tab pager of per-type fragments. onCreate reads branch and
 * academic year from UserDataSQLite, starts an asynchronous Retrofit request in loadJSON, then
 * builds the pager straight away. The chart is only built later, inside the success callback: it
 * parses the three counts into fields and calls initPieChart, which calls setData. setData reads
 * those fields, so the counts must be stored before the chart is initialised.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserParent.AppUserParentFragment;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserStaff.AppUserStaffFragment;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserStudent.AppUserStudentFragment;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonToast;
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

public class AdminAppUserActivity extends AppCompatActivity {
    private Context context;

    /**
     * Filled from UserDataSQLite in onCreate and sent as request parameters by loadJSON, so they
     * must be set before loadJSON runs.
     */
    String academicyear, branch;

    TextView tv_one, tv_two, tv_three, tv_four, tvCounts;
    /**
     * Parent, staff (eCount) and student counts; they keep their default 0 until onResponse parses
     * the server values, and setData reads them.
     */
    int pCount, eCount, sCount;
    private PieChart mChart;
    private TabLayout tabLayout_app_user_type;
    private ViewPager viewPager_app_user_type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_user);
        context = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(" App User ");

        UserDataSQLite userdata = new UserDataSQLite(context);
        branch = userdata.getBranch();
        academicyear = userdata.getAcademicyear();


        tv_one = findViewById(R.id.tv_one);
        tv_two = findViewById(R.id.tv_two);
        tv_three = findViewById(R.id.tv_three);
        tv_four = findViewById(R.id.tv_four);

        tvCounts = findViewById(R.id.tvCounts);
        tvCounts.setText(" User Chart ");

        mChart = findViewById(R.id.pie_chart);
        tabLayout_app_user_type = findViewById(R.id.tabLayout_app_user_type);
        viewPager_app_user_type = findViewById(R.id.viewPager_app_user_type);
        // Tabs take their titles from the adapter's getPageTitle once setupViewPager attaches the
        // adapter.
        tabLayout_app_user_type.setupWithViewPager(viewPager_app_user_type);

        // The request is enqueued and returns at once, so the pager below is built before any
        // counts arrive.
        loadJSON();
        setupViewPager(viewPager_app_user_type);

    }

    /**
     * Keeps two parallel lists where index i in both describes the same page; addFragment is the
     * only writer and keeps them the same length, which getPageTitle relies on.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> mFragmentList = new ArrayList<>();
        List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager, int behavior) {
            super(manager, behavior);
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

    private void setupViewPager(ViewPager viewPager) {
        // With this behaviour only the visible fragment is moved to the resumed state; the others
        // stay started.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        adapter.addFragment(new AppUserStaffFragment(), "Staff");
        adapter.addFragment(new AppUserParentFragment(), "Parent");
        adapter.addFragment(new AppUserStudentFragment(), "Student");
        // A limit of 3 with three pages keeps every tab's fragment alive when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
    }

    /**
     * Called only from onResponse after all three counts parse; it configures the chart, fills it
     * through setData, then sets up the legend, which is then hidden.
     */
    public void initPieChart() {

        mChart.getDescription().setEnabled(false);

        mChart.setExtraOffsets(0, 1, 0, 0);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        // Entries already hold percentages that add up to 100, so the chart's percent view shows
        // the same numbers.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);

        mChart.setCenterText(generateCenterSpannableText());

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(30f);
        mChart.setTransparentCircleRadius(10f);

        mChart.setDrawCenterText(true);
        mChart.setRotationEnabled(true);

        mChart.setHighlightPerTapEnabled(true);

        setData();

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        mChart.getLegend().setEnabled(false);

        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);

    }


    private void setData() {

        // Example: 20 staff, 30 parents and 50 students give a total of 100, and the staff slice
        // is 20 * 100.0 / 100 = 20.0. If all three are 0, each float division is 0/0 and gives NaN
        // rather than throwing.
        int total = eCount + pCount + sCount;

        int staffCount = eCount;
        int parentCount = pCount;
        int studentCount = sCount;

        ArrayList<PieEntry> list = new ArrayList<>();
        // The slice value is the percentage, while the label carries the raw count, for example 12
        // of 48 gives 25.0 and the label "Staff (12)".
        list.add(new PieEntry((staffCount * 100.0f / (float) total), "Staff (" + eCount + ")"));
        list.add(new PieEntry((parentCount * 100.0f / (float) total), "Parent (" + pCount + ")"));
        list.add(new PieEntry((studentCount * 100.0f / (float) total), "Student (" + sCount + ")"));

        // The labels show the total, then staff, parent and student counts, in the same order as
        // the slices.
        tv_one.setText(String.valueOf(total));
        tv_two.setText(String.valueOf(eCount));
        tv_three.setText(String.valueOf(pCount));
        tv_four.setText(String.valueOf(sCount));

        PieDataSet dataSet = new PieDataSet(list, "");
        // The colour resource ids are resolved through the context and applied in entry order:
        // staff red, parent yellow, student green.
        dataSet.setColors(new int[]{R.color.red, R.color.yellow, R.color.green}, context);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextColor(Color.WHITE);

        PieData data = new PieData(dataSet);
        // Formats each slice value with a percent sign.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.removeDataSet(1);

        mChart.setData(data);
        // Clears any slice selected by a tap before redrawing.
        mChart.highlightValues(null);
        mChart.invalidate();
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Bold span covers the whole centre text, from 0 to its length.
     */
    private SpannableString generateCenterSpannableText() {
        SpannableString sp = new SpannableString(" App Users ");
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, sp.length(), 0);
        return sp;
    }

    public void loadJSON() {

        // The endpoint path is joined to the common API base and passed as the Retrofit base URL.
        String url = AppConfig.mobile_common_api + "getappuserlistmobileCount/";
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, url, false, 30L, 30L, 30L);

        AppUserApiInterface request = retrofit.create(AppUserApiInterface.class);
        // Counts are scoped by the request source, the stored branch and the academic year.
        Call<AppUserCountJSONResponse> call = request.getAppUserCount(AppConfig.requestfrom, branch, academicyear);

        call.enqueue(new Callback<AppUserCountJSONResponse>() {
            @Override
            public void onResponse(Call<AppUserCountJSONResponse> call, Response<AppUserCountJSONResponse> response) {

                if (response.isSuccessful()) {

                    // The unboxed error flag decides the path; when it is true, only a log line is
                    // written and the chart stays empty.
                    Boolean error = response.body().getError();
                    Log.e("onResponse error ", error + " activity");

                    if (error) {
                        Log.d(CommonString.tagerror, " error true ");
                    } else {

                        // If any of the three counts is missing, nothing is parsed and the chart
                        // is not built.
                        if (response.body().getStaffUsers() == null || response.body().getParentUsers() == null || response.body().getStudentUsers() == null) {
                            Log.e("onResponse  ", " list is null ");
                        } else {

                            try {

                                // Counts arrive as strings. If one fails to parse, the catch skips
                                // initPieChart, but any count parsed before it (parent first, then
                                // staff) keeps its new value.
                                pCount = Integer.parseInt(response.body().getParentUsers());
                                eCount = Integer.parseInt(response.body().getStaffUsers());
                                sCount = Integer.parseInt(response.body().getStudentUsers());

                                initPieChart();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                } else {

                    // A non-2xx HTTP status only shows a toast; the counts and chart are left as
                    // they were.
                    CommonToast.somethingWentWrongTryRefreshing(context);
                }
            }
            @Override
            public void onFailure(Call<AppUserCountJSONResponse> call, Throwable t) {

                // String.valueOf turns a null message into the text "null" instead of failing.
                Log.d(CommonString.tagerror, String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);

                // A timeout shows an extra slow-connection flash after the generic toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }
}
