/*
 * Shows a staff attendance dashboard with five tabbed fragments (ALL, ABSENT, LATE, SHORT, OT)
 * that all follow one shared date, plus a filter flow that fetches attendance records for a date
 * range. The date strip keeps the shown date as dd/MM/yyyy in tv_date. Every change made through
 * the previous/next buttons or the picker is turned into yyyy-MM-dd in selectedDate and pushed to
 * all five fragments through the callbacks they register with passVal. The filter popup fills its
 * spinners from the server and copies the chosen range, remark, shift, department, designation and
 * users into activity fields. It then opens a results dialog whose views loadJSONFilter fills from
 * a Retrofit call.
 */
package com.galrinix.milgrasp.Admin.AdminBiomax;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Session values are read once in onCreate and reused as request parameters by every server call
 * below, so they reflect the user stored when the screen opened.
 */
public class AdminBiomaxDashboardActivity extends AppCompatActivity{
    Button btn_pre, btn_next;
    TextView tv_date, tv_day;
    LinearLayout date_layout;
    /**
     * Shared by all three date pickers, each of which refills these with today's date just before
     * opening.
     */
    private int mYear, mMonth, mDay;
    CommonSpinner commonSpinner;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The date last pushed to the fragments, in yyyy-MM-dd. It stays empty after onCreate until
     * the first change through the buttons or the picker, because getCurrentDate only fills the
     * text views.
     */
    String selectedDate = "";
    /**
     * One progress dialog instance shared by loadJSONFilter and remarkData, shown and dismissed
     * through CommonProgressDialog.
     */
    ProgressDialog progressDialog;
    Context context;
    /**
     * Copied from UserDataSQLite in onCreate. loadJSONFilter sends usertype both as usertype and
     * as user_designation, and remarkData sends it as designation as well.
     */
    String branch, academicyear, username, usertype, department;
    UserDataSQLite userDataSQLite;
    List<String> user_list;
    List<String> designationList;
    List<String> departmentList;
    List<String> shiftList;
    EditText edit_from_date,edit_to_date;
    MultiSpinnerSerachWithoutSection spinner_user, spinner_designation, spinner_department, spinner_shift;
    Spinner spinner_remark;
    /**
     * Items of the remark spinner. remarkData rebuilds it with the placeholder Select Remark at
     * index 0 before adding the server's remarks.
     */
    List<String> remarkList = new ArrayList<>();
    /**
     * Last non-placeholder selections. The getters below return these unchanged when a spinner
     * still shows its placeholder, so an earlier choice carries over into later popups.
     */
    List<String> finaldesignationList = new ArrayList<>();
    List<String> finaldepartmentList = new ArrayList<>();
    List<String> finalshiftList = new ArrayList<>();
    List<String> finalremarkList = new ArrayList<>();
    /**
     * Remark sent with the filter request. It is empty when the placeholder item is selected.
     */
    String filterSelectedRemark = "";
    /**
     * Callbacks registered by the tab fragments through passVal. Each date change calls all five
     * without checking them, so every fragment must have registered before the user first changes
     * the date.
     */
    FragmentCommunicator fragmentCommunicator;
    FragmentCommunicatorOne fragmentCommunicatorOne;
    FragmentCommunicatorTwo fragmentCommunicatorTwo;
    FragmentCommunicatorThree fragmentCommunicatorThree;
    FragmentCommunicatorFour fragmentCommunicatorFour;
    Toolbar toolbar;
    String burl;
    /**
     * Sent as the four list arguments of getBiomaxData, and set only when the popup's Filter
     * button is pressed.
     */
    List<String> filterShift = new ArrayList<>(),
            filterDepartment = new ArrayList<>(),
            filterDesignation = new ArrayList<>(),
            filterUser = new ArrayList<>();
    String filterRemark = "";
    /**
     * Set to true by the popup's Filter button and back to false by Reset.
     */
    boolean isFilterOn;
    /**
     * Rows of the last successful filter response, shown by the adapter built from them.
     */
    private List<AdminBiomaxData> filterData;
    AdminBiomaxAdapter adapter;
    List<String> final_department_list = new ArrayList<>();
    List<String> final_remark_list = new ArrayList<>();
    List<String> final_designation_list;
    List<String> final_empbarcode_list = new ArrayList<>(),
            final_shiftid_list = new ArrayList<>(), user_barcode_list;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    /**
     * start_date and end_date hold yyyy-MM-dd values picked in the filter popup. They stay empty
     * until picked and are sent as startdate and enddate.
     */
    String selectedRemark = "", start_date = "", end_date = "";
    /**
     * Views of the results dialog. They are assigned in openBottomSheetDialogFilter, which must
     * run before any callback of loadJSONFilter writes to them.
     */
    LinearLayout nodatafoundiew;
    private SwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_biomax_dashboard);
        context = this;
        burl = CommonSubdomain.getSubdomain(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Biomax");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new ProgressDialog(context);
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        commonSpinner = new CommonSpinner(this);
        date_layout = (LinearLayout) findViewById(R.id.date_layout);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_day = (TextView) findViewById(R.id.tv_day);
        btn_pre = (Button) findViewById(R.id.btn_pre);
        btn_next = (Button) findViewById(R.id.btn_next);
        viewPager = findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager so the tab layout creates one tab per
        // page. setupTabIcons then relies on tabs existing at indexes 0 to 4.
        setupViewPager(viewPager);
        // With five pages, a limit of four keeps every other page within range from any position,
        // so no page is torn down while the user swipes.
        viewPager.setOffscreenPageLimit(4);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager because the adapter supplies null page titles, so the tab
        // texts are set here by position.
        setupTabIcons();
        // Posts the session values to bindbiomaxdata. Only a network error is shown to the user.
        loadBioMaxData();
        // Only shows today's date. No date is sent to the fragments here, so they keep the empty
        // date they were created with.
        getCurrentDate();

        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps tv_date back one day, e.g. 01/03/2024 becomes 29/02/2024. If tv_date can't
                // be parsed, the result is an empty string, tv_date is cleared and the parse below
                // throws, so no fragment is told.
                String selectedDate = getPreviousDate(tv_date.getText().toString());
                tv_date.setText(selectedDate);
                SimpleDateFormat sdf =new SimpleDateFormat("dd/MM/yyyy");
                Date date1 = null;
                try {
                    date1 = sdf.parse(selectedDate);
                    // Day name in English whatever the device locale, e.g. Thursday for
                    // 29/02/2024.
                    String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date1.getTime());
                    tv_day.setText(dayOfTheWeek);

                    // Fragments take yyyy-MM-dd, so 29/02/2024 is sent as 2024-02-29.
                    SimpleDateFormat sdf1 =new SimpleDateFormat("yyyy-MM-dd");
                    Date date2 = null;
                    try {
                        date2 = sdf.parse(selectedDate);
                        // Writes the activity field, not the local variable of the same name
                        // above, which holds the dd/MM/yyyy text.
                        AdminBiomaxDashboardActivity.this.selectedDate = sdf1.format(date2);
                        // All five tabs get the same date, each with true as the flag.
                        fragmentCommunicator.passData(true, AdminBiomaxDashboardActivity.this.selectedDate);
                        fragmentCommunicatorOne.passData(true, AdminBiomaxDashboardActivity.this.selectedDate);
                        fragmentCommunicatorTwo.passData(true, AdminBiomaxDashboardActivity.this.selectedDate);
                        fragmentCommunicatorThree.passData(true, AdminBiomaxDashboardActivity.this.selectedDate);
                        fragmentCommunicatorFour.passData(true, AdminBiomaxDashboardActivity.this.selectedDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the previous button but one day forward, e.g. 28/02/2023 becomes
                // 01/03/2023 because Calendar rolls over the end of the month.
                String selectedDate = getNextDate(tv_date.getText().toString());
                tv_date.setText(selectedDate);
                SimpleDateFormat sdf =new SimpleDateFormat("dd/MM/yyyy");
                Date date1 = null;
                try {
                    date1 = sdf.parse(selectedDate);
                    String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date1.getTime());
                    tv_day.setText(dayOfTheWeek);

                    SimpleDateFormat sdf1 =new SimpleDateFormat("yyyy-MM-dd");
                    Date date2 = null;
                    try {
                        date2 = sdf.parse(selectedDate);
                        AdminBiomaxDashboardActivity.this.selectedDate = sdf1.format(date2);
                        fragmentCommunicator.passData(true, AdminBiomaxDashboardActivity.this.selectedDate);
                        fragmentCommunicatorOne.passData(true, AdminBiomaxDashboardActivity.this.selectedDate);
                        fragmentCommunicatorTwo.passData(true, AdminBiomaxDashboardActivity.this.selectedDate);
                        fragmentCommunicatorThree.passData(true, AdminBiomaxDashboardActivity.this.selectedDate);
                        fragmentCommunicatorFour.passData(true, AdminBiomaxDashboardActivity.this.selectedDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // Opens a picker preset to today rather than to the shown date. Choosing a date updates
        // both text views and pushes the date to all tabs.
        date_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                SimpleDateFormat dateFormat = new SimpleDateFormat(
                                        "EEEE");
                                // Date(int, int, int) counts years from 1900
                                Date date = new Date(year - 1900, monthOfYear,
                                        dayOfMonth);
                                // Formatted in the device's default locale.
                                String dayOfTheWeek = dateFormat.format(date);

                                // DatePicker months count from 0, hence the + 1. Picking 5 March
                                // 2024 gives monthOfYear 2 and the text 05/03/2024.
                                String date_fromdate = checkDigit(dayOfMonth) + "/"
                                        + checkDigit((monthOfYear + 1)) + "/" + year;
                                tv_date.setText(date_fromdate);
                                tv_day.setText(dayOfTheWeek);

                                SimpleDateFormat sdf =new SimpleDateFormat("dd/MM/yyyy");
                                Date date1 = null;
                                try {
                                    // Parses the same text shown to the user, so the tabs get
                                    // exactly that day in yyyy-MM-dd, here 2024-03-05.
                                    date1 = sdf.parse(date_fromdate);

                                    SimpleDateFormat sdf1 =new SimpleDateFormat("yyyy-MM-dd");
                                    String strDate = sdf1.format(date1);
                                    System.out.println(strDate);
                                    selectedDate = strDate;
                                    fragmentCommunicator.passData(true, selectedDate);
                                    fragmentCommunicatorOne.passData(true, selectedDate);
                                    fragmentCommunicatorTwo.passData(true, selectedDate);
                                    fragmentCommunicatorThree.passData(true, selectedDate);
                                    fragmentCommunicatorFour.passData(true, selectedDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
    }

    /**
     * Sets tv_date to today as dd/MM/yyyy and tv_day to the English day name. The buttons later
     * parse tv_date, so it must keep this format.
     */
    public void getCurrentDate(){
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf =new SimpleDateFormat("dd/MM/yyyy");
        Date date1 = cal.getTime();

        String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date1.getTime());
        String strDate = sdf.format(cal.getTime());
        tv_date.setText(strDate);
        tv_day.setText(dayOfTheWeek);
    }

    /**
     * Parses dd/MM/yyyy, subtracts one calendar day and formats the result back. Any parse failure
     * is caught and an empty string is returned.
     */
    private String getPreviousDate(String selectedDate){

        SimpleDateFormat sdf =new SimpleDateFormat("dd/MM/yyyy");
        String strDate = "";
        try {
            Date date1 =  sdf.parse(selectedDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            // Calendar.add adjusts the month and year too, so 01/01/2024 becomes 31/12/2023.
            calendar.add(Calendar.DATE, -1);
            strDate = sdf.format(calendar.getTime());
            Log.d("asd", "selected date : " + strDate);
            System.out.println(date1);
        }catch (Exception e){
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Mirror of getPreviousDate that adds one day, e.g. 31/12/2023 becomes 01/01/2024. Input that
     * can't be parsed yields an empty string.
     */
    private String getNextDate(String selectedDate){

        SimpleDateFormat sdf =new SimpleDateFormat("dd/MM/yyyy");
        String strDate = "";
        try {
            Date date1 =  sdf.parse(selectedDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            calendar.add(Calendar.DATE, 1);
            strDate = sdf.format(calendar.getTime());
            Log.d("asd", "selected date : " + strDate);
            System.out.println(date1);
        }catch (Exception e){
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Pads a day or month to two digits, e.g. 5 gives 05 and 12 stays 12. It is meant for the
     * positive values a date picker gives.
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Tab positions must match the order in which pages are added in setupViewPager.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setText("ALL");
        tabLayout.getTabAt(1).setText("ABSENT");
        tabLayout.getTabAt(2).setText("LATE");
        tabLayout.getTabAt(3).setText("SHORT");
        tabLayout.getTabAt(4).setText("OT");
    }

    /**
     * Page order here fixes the tab positions: 0 all, 1 absent, 2 late, 3 short, 4 OT. The titles
     * passed here are stored but never shown, since getPageTitle returns null.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(BiomaxAllFragment.newInstance(""), "ONE");
        adapter.addFragment(BiomaxAbsentFragment.newInstance(""), "TWO");
        adapter.addFragment(BiomaxLateFragment.newInstance(""), "THREE");
        adapter.addFragment(BiomaxShortFragment.newInstance(""), "FOUR");
        adapter.addFragment(BiomaxOtFragment.newInstance(""), "FIVE");
        viewPager.setAdapter(adapter);
    }

    /**
     * Holds fragments created up front. getItem returns the stored instance at a position rather
     * than building a new one.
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
         * Both lists grow together, so a title's index always matches its fragment's page.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Null titles leave the tab text to setupTabIcons.
            return null;
        }
    }

    /**
     * The five interfaces share one shape so that each fragment can register through its own
     * passVal overload. One fragment's registration then never replaces another's.
     */
    public interface FragmentCommunicator {
        void passData(boolean datareceived, String selected_date);
    }

    public interface FragmentCommunicatorOne {
        void passData(boolean datareceived, String selected_date);
    }

    public interface FragmentCommunicatorTwo {
        void passData(boolean datareceived, String selected_date);
    }

    public interface FragmentCommunicatorThree {
        void passData(boolean datareceived, String selected_date);
    }

    public interface FragmentCommunicatorFour {
        void passData(boolean datareceived, String selected_date);
    }

    /**
     * A fragment picks its slot by the interface type it passes. Registering again replaces the
     * earlier callback in that slot.
     */
    public void passVal(FragmentCommunicator fragmentCommunicator) {
        this.fragmentCommunicator = fragmentCommunicator;
    }

    public void passVal(FragmentCommunicatorTwo fragmentCommunicatorTwo) {
        this.fragmentCommunicatorTwo = fragmentCommunicatorTwo;
    }

    public void passVal(FragmentCommunicatorThree fragmentCommunicatorThree) {
        this.fragmentCommunicatorThree = fragmentCommunicatorThree;
    }

    public void passVal(FragmentCommunicatorFour fragmentCommunicatorFour) {
        this.fragmentCommunicatorFour = fragmentCommunicatorFour;
    }

    public void passVal(FragmentCommunicatorOne fragmentCommunicatorOne) {
        this.fragmentCommunicatorOne = fragmentCommunicatorOne;
    }

    /**
     * The caller must first have assigned recyclerView, nodatafoundiew and swipeRefreshLayout, and
     * the popup's Filter button must have set the filter fields. Session values, the date range
     * and the remark go in a map, and the four lists go as separate arguments.
     */
    public void loadJSONFilter() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String main_url = AppConfig.biomax_api + "getIndividualBiomaxAttendanceDetailsNew/";
        // AppConfig.biomax_api plus the endpoint path is the base URL given to the Retrofit
        // client.
        AdminBiomaxInterface api = CommonNetworking.getRetroClient(context, main_url, false).create(AdminBiomaxInterface.class);

        Map<String, String> objIds = new HashMap<>();
        objIds.put("requestfrom", AppConfig.requestfrom);
        objIds.put("mobileos", AppConfig.Android);
        objIds.put("branch", branch);
        objIds.put("academicyear", academicyear);
        // Empty strings are sent when no date was picked in the popup.
        objIds.put("startdate",   start_date);
        objIds.put("enddate", end_date);
        objIds.put("user_designation", usertype);
        objIds.put("user_department", department);
        objIds.put("username", username);
        objIds.put("usertype", usertype);
        // Empty when the placeholder remark is chosen.
        objIds.put("remark", filterSelectedRemark);
        api.getBiomaxData(
                objIds,
                filterDesignation,
                filterDepartment,
                filterUser,
                filterShift).
                enqueue(new Callback<AdminBiomaxJsonResponse>() {
                    @Override
                    public void onResponse(Call<AdminBiomaxJsonResponse> call, Response<AdminBiomaxJsonResponse> response) {
                        // The progress dialog and the swipe indicator are both stopped first, so
                        // neither stays up whatever the outcome.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        swipeRefreshLayout.setRefreshing(false);
                        // A response outside the 2xx range changes no view, so the dialog keeps
                        // whatever adapter it was given.
                        if (response.isSuccessful()) {
                            // The body's error flag means no matching records: the list is hidden
                            // and the no-data view is shown.
                            if (response.body().getError()) {
                                recyclerView.setVisibility(View.GONE);
                                nodatafoundiew.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                nodatafoundiew.setVisibility(View.GONE);
                                filterData = response.body().getResult();
                                // A new adapter is built for each response and kept in the field,
                                // so the next results dialog starts with it until its own response
                                // arrives.
                                adapter = new AdminBiomaxAdapter(context, filterData, "filter");
                                recyclerView.setAdapter(adapter);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminBiomaxJsonResponse> call, Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        CommonToast.somethingWentWrong(context);
                        // Timeouts get an extra slow-connection message on top of the generic
                        // toast.
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });
    }

    /**
     * Fills the remark spinner of the open filter popup. spinner_remark must already be assigned,
     * as openFilterPopup does before calling this.
     */
    public void remarkData() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Clearing first stops repeated popups from stacking remarks. The placeholder at index 0
        // is what the selection listener maps to an empty remark.
        remarkList.clear();
        remarkList.add("Select Remark");
        String url = CommonSubdomain.getSubdomain(context) + "BiomaxC/getFilterData";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed on every response, so the loading indicator clears even when
                        // the body can't be parsed.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        try {
                            JSONObject obj = new JSONObject(response);
                            // getString turns a boolean false into the text "false", so this
                            // matches the flag whether it is sent as a boolean or a string.
                            if (obj.getString("error").equalsIgnoreCase("false")) {
                                JSONArray array = obj.getJSONArray("remarks");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject empObj = array.getJSONObject(i);
                                    String name = empObj.getString("remark");
                                    remarkList.add(name);
                                }
                                // The adapter wraps remarkList itself, so the spinner shows the
                                // placeholder followed by the remarks in server order.
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(AdminBiomaxDashboardActivity.this
                                        , android.R.layout.simple_spinner_item, remarkList);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_remark.setAdapter(adapter);
                            } else {
                                // On an error flag the spinner keeps whatever adapter it had, and
                                // remarkList holds only the placeholder.
                                Toast.makeText(AdminBiomaxDashboardActivity.this, "No data found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        // Network errors are shown as Volley's own error text.
                        Toast.makeText(AdminBiomaxDashboardActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as form fields of the POST. usertype is sent both as usertype and as
                // designation.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("usertype",usertype);
                params.put("designation", usertype);
                params.put("department", department);
                return params;
            }
        };
        // A five-minute initial timeout with up to five retries means a slow server can delay the
        // error callback for a long time rather than failing fast.
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        300000,
                        5,
                        1.0f));
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Reads the multi-select text. If it is the placeholder Select Designation (in any case), the
     * previous selection is returned; otherwise a non-empty parsed list replaces it. The list
     * starts empty, so an empty list is sent if nothing was ever chosen.
     */
    public List<String> getDesignationArrayList() {
        designationList = CommonString.getListFromCommaString(spinner_designation.getSelectedItem().toString());
        if (spinner_designation.getSelectedItem().toString().equalsIgnoreCase("Select Designation")) {
            return finaldesignationList;
        }
        Log.d("list", designationList.toString());
        if (designationList.size() > 0) {
            finaldesignationList = CommonString.getListFromCommaString(spinner_designation.getSelectedItem().toString());
        }
        return finaldesignationList;
    }

    /**
     * Same rule as getDesignationArrayList, with the placeholder Select Department.
     */
    public List<String> getDepartmentArrayList() {
        departmentList = CommonString.getListFromCommaString(spinner_department.getSelectedItem().toString());
        if (spinner_department.getSelectedItem().toString().equalsIgnoreCase("Select Department")) {
            return finaldepartmentList;
        }
        Log.d("list", departmentList.toString());
        if (departmentList.size() > 0) {
            finaldepartmentList = CommonString.getListFromCommaString(spinner_department.getSelectedItem().toString());
        }
        return finaldepartmentList;
    }

    /**
     * Same rule as getDesignationArrayList, with the placeholder Select Shift.
     */
    public List<String> getShiftArrayList() {
        shiftList = CommonString.getListFromCommaString(spinner_shift.getSelectedItem().toString());
        if (spinner_shift.getSelectedItem().toString().equalsIgnoreCase("Select Shift")) {
            return finalshiftList;
        }
        Log.d("list", shiftList.toString());
        if (shiftList.size() > 0) {
            finalshiftList = CommonString.getListFromCommaString(spinner_shift.getSelectedItem().toString());
        }
        return finalshiftList;
    }

    /**
     * Same rule as getDesignationArrayList, with the placeholder Select Remark. The parsed list is
     * also stored in remarkList.
     */
    public List<String> getRemarkArrayList() {
        remarkList = CommonString.getListFromCommaString(spinner_remark.getSelectedItem().toString());
        if (spinner_remark.getSelectedItem().toString().equalsIgnoreCase("Select Remark")) {
            return finalremarkList;
        }
        Log.d("list", remarkList.toString());
        if (remarkList.size() > 0) {
            finalremarkList = CommonString.getListFromCommaString(spinner_remark.getSelectedItem().toString());
        }
        return finalremarkList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.filter) {
            openFilterPopup();
        }
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Needs the menu to be inflated, since the filter icon's view is looked up in the toolbar by
     * the menu item id.
     */
    public void animateFilterIcon(boolean isFilterOn) {
        View filterIcon = toolbar.findViewById(R.id.filter);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.filter_active_animation);
        if (isFilterOn) {
            filterIcon.startAnimation(rotate);
        } else {
            filterIcon.clearAnimation();
        }
    }

    /**
     * Shows the results dialog. The view fields must be assigned before loadJSONFilter runs,
     * because its callbacks write to them.
     */
    public void openBottomSheetDialogFilter() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        LayoutInflater li = LayoutInflater.from(context);
        View dialogView = li.inflate(R.layout.dialog_biomax_filter_new, null);
        nodatafoundiew = (LinearLayout) dialogView.findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = (SwipeRefreshLayout) dialogView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_viewi);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Shows the adapter from the previous filter result, or none on first use, until the new
        // response replaces it.
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // The request starts before the dialog is shown. Its callbacks only touch views already
        // inflated here, so they work whether the response arrives before or after show.
        loadJSONFilter();

        dialog.setTitle("Filtered Data")
                .setView(dialogView)
                .setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * Builds the filter popup. Its spinners are loaded from the server, its pickers store the
     * range, and its Filter button copies the choices into the filter fields and opens the results
     * dialog.
     */
    public void openFilterPopup() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        LayoutInflater li = LayoutInflater.from(context);
        View dialogView = li.inflate(R.layout.dialog_biomax_filter, null);
        EditText edit_barcode = dialogView.findViewById(R.id.edit_barcode);
        EditText edit_student_name = dialogView.findViewById(R.id.edit_student_name);
        // Kept in fields because remarkData and the getters read these spinners after this method
        // returns.
        spinner_remark = (Spinner) dialogView.findViewById(R.id.spinner_remark);
        spinner_user = (MultiSpinnerSerachWithoutSection) dialogView.findViewById(R.id.spinner_user);
        spinner_designation = (MultiSpinnerSerachWithoutSection) dialogView.findViewById(R.id.spinner_designation);
        spinner_department = (MultiSpinnerSerachWithoutSection) dialogView.findViewById(R.id.spinner_department);
        spinner_shift = (MultiSpinnerSerachWithoutSection) dialogView.findViewById(R.id.spinner_shift);
        edit_from_date = dialogView.findViewById(R.id.edit_from_date);
        edit_to_date = dialogView.findViewById(R.id.edit_to_date);

        // Picker preset to today. The chosen day is shown as dd/MM/yyyy and stored in start_date
        // as yyyy-MM-dd, e.g. 5 March 2024 gives 05/03/2024 and 2024-03-05.
        edit_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                SimpleDateFormat dateFormat = new SimpleDateFormat(
                                        "EEEE");
                                Date date = new Date(year, monthOfYear,
                                        dayOfMonth - 1);
                                String dayOfTheWeek = dateFormat.format(date);

                                String date_fromdate = checkDigit(dayOfMonth) + "/"
                                        + checkDigit((monthOfYear + 1)) + "/" + year;
                                edit_from_date.setText(date_fromdate);

                                SimpleDateFormat sdf =new SimpleDateFormat("dd/MM/yyyy");
                                Date date1 = null;
                                try {
                                    date1 = sdf.parse(date_fromdate);

                                    SimpleDateFormat sdf1 =new SimpleDateFormat("yyyy-MM-dd");
                                    String strDate = sdf1.format(date1);
                                    System.out.println(strDate);
                                    // Set only on a successful parse; otherwise start_date keeps
                                    // its previous value.
                                    start_date = strDate;
                                    Toast.makeText(context, strDate, Toast.LENGTH_SHORT).show();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // Same as the from-date picker, but the result is stored in end_date.
        edit_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                SimpleDateFormat dateFormat = new SimpleDateFormat(
                                        "EEEE");
                                Date date = new Date(year, monthOfYear,
                                        dayOfMonth - 1);
                                String dayOfTheWeek = dateFormat.format(date);

                                String date_fromdate = checkDigit(dayOfMonth) + "/"
                                        + checkDigit((monthOfYear + 1)) + "/" + year;
                                edit_to_date.setText(date_fromdate);

                                SimpleDateFormat sdf =new SimpleDateFormat("dd/MM/yyyy");
                                Date date1 = null;
                                try {
                                    date1 = sdf.parse(date_fromdate);

                                    SimpleDateFormat sdf1 =new SimpleDateFormat("yyyy-MM-dd");
                                    String strDate = sdf1.format(date1);
                                    System.out.println(strDate);
                                    // Set only on a successful parse; otherwise end_date keeps its
                                    // previous value.
                                    end_date = strDate;
                                    Toast.makeText(context, strDate, Toast.LENGTH_SHORT).show();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // The placeholder maps to an empty remark, which loadJSONFilter then sends.
        spinner_remark.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                filterSelectedRemark = spinner_remark.getSelectedItem().toString();
                if (filterSelectedRemark.equalsIgnoreCase("Select Remark")){
                    filterSelectedRemark = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        if (isFilterOn) {
            // The callback's first list goes to user_list and its second to user_barcode_list,
            // which the Filter button sends as filterUser. The callback runs when the server
            // answers, so both stay unset until then.
            commonSpinner.getBiomaxFilterUser(branch, academicyear, username, usertype, department, spinner_user, "add", "", false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean responseReceived, List<String> bus_list, List<String> bus_name_list) {
                    user_list = bus_list;
                    user_barcode_list = bus_name_list;
                }
            });
            // Designation, department and shift spinners are filled with the same session values
            // as the user spinner.
            commonSpinner.geBiomaxFilterdesignation(branch, academicyear, username, usertype, department, spinner_designation, "add", "", false);
            commonSpinner.geBiomaxFilterdepartment(branch, academicyear, username, usertype, department, spinner_department, "add", "", false);
            commonSpinner.geBiomaxFilterShift(branch, academicyear, username, usertype, department, spinner_shift, "add", "", false);
            // Loads the remark spinner, which clears and rebuilds remarkList.
            remarkData();
        } else {
            commonSpinner.getBiomaxFilterUser(branch, academicyear, username, usertype, department, spinner_user, "add", "", false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean responseReceived, List<String> bus_list, List<String> bus_name_list) {
                    user_list = bus_list;
                    user_barcode_list = bus_name_list;
                }
            });
            commonSpinner.geBiomaxFilterdesignation(branch, academicyear, username, usertype, department, spinner_designation, "add", "", false);
            commonSpinner.geBiomaxFilterdepartment(branch, academicyear, username, usertype, department, spinner_department, "add", "", false);
            commonSpinner.geBiomaxFilterShift(branch, academicyear, username, usertype, department, spinner_shift, "add", "", false);
            remarkData();
        }
        dialog.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(dialogView).setPositiveButton("Filter",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        isFilterOn = true;
                        // Lists are read at the moment Filter is pressed. A spinner left on its
                        // placeholder keeps its earlier choice through the getters.
                        filterShift = getShiftArrayList();
                        filterDepartment = getDepartmentArrayList();
                        filterDesignation = getDesignationArrayList();
                        // The user filter comes from the list delivered by the user spinner's
                        // callback, not from the spinner's text.
                        filterUser = user_barcode_list;
                        // Opening the results dialog starts the filtered request.
                        openBottomSheetDialogFilter();
                        dialog.dismiss();
                    }
                }).setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reset only clears the flag. The filter lists and dates keep their values for the
                // next popup.
                isFilterOn = false;
                dialog.dismiss();
            }
        });
        AlertDialog alert = dialog.create();
        alert.show();

    }

    /**
     * Posts the session values to bindbiomaxdata under the subdomain, with the same long retry
     * policy as remarkData.
     */
    public void loadBioMaxData(){
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.biomax_api + "bindbiomaxdata/";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (obj.getString("error").equalsIgnoreCase("false")) {

                            }
                            else {

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only a network error reaches the user, shown as a toast.
                        Toast.makeText(AdminBiomaxDashboardActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("usertype",usertype);
                return params;
            }
        };
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        300000,
                        5,
                        1.0f));
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);

    }
}
