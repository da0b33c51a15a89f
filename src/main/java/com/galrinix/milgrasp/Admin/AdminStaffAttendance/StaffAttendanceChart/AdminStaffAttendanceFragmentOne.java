/*
 * Shows one staff member's attendance for a month on a Caldroid calendar embedded in this
 * fragment. The employee id, a "month/year" string, branch and academic year arrive as fragment
 * arguments. onCreate reads them, and onCreateView builds the calendar for that month and, once
 * the layout is posted, starts a Retrofit request. The response colours each day through
 * setCustomResourceForDates by status: present, absent, leave, holiday, Sunday or other. Paging
 * the calendar and pulling to refresh both go back through loadJSON, which shares the
 * caldroidFragment and swipeRefreshLayout fields with the callbacks.
 */
package com.galrinix.milgrasp.Admin.AdminStaffAttendance.StaffAttendanceChart;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceData;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceJSONResponse;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminStaffAttendanceFragmentOne extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener {

    ProgressBar progressBar;
    String name,id,usertype;
    Context context;
    Map<Date, Drawable> successMaprenst = new HashMap<Date, Drawable>();;
    LinearLayout nodatafoundview;
    /**
     * Attendance records from the last successful, non-empty response; replaced on each such load.
     */
    List<AdminStudentMonthlyAttendanceData> data;
    CaldroidFragment caldroidFragment,dialogCaldroidFragment;
    FragmentManager fragmentManager;
    CalendarView calendarView;
    List<String> items;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Boolean isVisibleToUser;
    List<AdminStudentMonthlyAttendanceData> holidaydata;
    List<String> sundaydata;
    private boolean undo = false;
    /**
     * Copies of the fragment arguments; date keeps the month/year key the fragment opened with and
     * is never updated by paging.
     */
    String empid,burl,date,branch,academicyear;

    /**
     * Empty constructor the framework uses when it recreates the fragment; the values then come
     * from the saved arguments.
     */
    public AdminStaffAttendanceFragmentOne() {
    }

    /**
     * Stores the values in the arguments Bundle rather than in fields so onCreate can read them on
     * first creation and after recreation alike. date must hold a month and a year separated by a
     * slash, such as "3/2024", because onCreateView and initViews split it on "/" and parse both
     * parts as integers.
     */
    public AdminStaffAttendanceFragmentOne(String empid, String date, String burl, String branch, String academicyear) {
        Bundle args = new Bundle();
        args.putString("empid", empid);
        args.putString("burl", burl);
        args.putString("date", date);
        args.putString("branch", branch);
        args.putString("academicyear", academicyear);
        setArguments(args);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read back from the arguments, which the system keeps when it recreates this fragment.
        empid = getArguments().getString("empid");
        burl = getArguments().getString("burl");
        date = getArguments().getString("date");
        branch = getArguments().getString("branch");
        academicyear = getArguments().getString("academicyear");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout
        View view = inflater.inflate(R.layout.admin_student_attendance_fragment_one, container, false);
        context = getActivity();
        fragmentManager = getFragmentManager();
        // The transaction is started here but committed only after the calendar has its arguments
        // or restored state.
        FragmentTransaction t = fragmentManager.beginTransaction();
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("dd MMM yyyy");

        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);
        progressBar = new ProgressBar(context);
        caldroidFragment = new CaldroidFragment();
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        // On recreation the calendar state is restored from this key instead of being rebuilt from
        // the date argument.
        if (savedInstanceState != null) {
            caldroidFragment.restoreStatesFromKey(
                    savedInstanceState, "CALDROID_SAVED_STATE");

        } else {
            // The split tolerates spaces around the slash: "3 / 2024" gives ["3", "2024"], so
            // index 0 is the month and index 1 the year. A value with no slash throws
            // IndexOutOfBoundsException below, and a non-numeric part throws
            // NumberFormatException.
            items = Arrays.asList(date.split("\\s*/\\s*"));
            Calendar calendar = Calendar.getInstance();
            items.removeAll(Collections.singleton(null));

            caldroidFragment.clearSelectedDates();

            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            // These two values decide which month the calendar opens on.
            args.putInt(CaldroidFragment.MONTH, Integer.parseInt(items.get(0)));
            args.putInt(CaldroidFragment.YEAR, Integer.parseInt(items.get(1)));
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);
            String month = items.get(0);
            String year = items.get(1);
            caldroidFragment.setArguments(args);
            caldroidFragment.setStyle(R.color.white, R.style.AppOverlayTheme);


        }

        // The same CaldroidFragment instance placed in calendar1 is the one later coloured by
        // setCustomResourceForDates.
        t.replace(R.id.calendar1, caldroidFragment);
        t.commit();

        /**
         * Swipe Refresh Layout
         */
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first load until the view is attached, so the spinner is showing
        // while the request for the argument month runs.
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeRefreshLayout.setRefreshing(true);
                                        initViews(context);
                                    }
                                }
        );

        final CaldroidListener listener = new CaldroidListener() {

            @Override
            public void onSelectDate(Date date, View view) {

            }

            @Override
            public void onChangeMonth(int month, int year) {
                // Each page change sends a new request keyed by the visible month, e.g. paging to
                // April 2024 sends "4/2024". The same string is passed to
                // CommonDialogs.attendancedate under the staff_attendance_date2 key.
                caldroidFragment.clearSelectedDates();
                String s = month + "/" + year;
                loadJSON(context, s);
                CommonDialogs.attendancedate(context, s, "staff_attendance_date2");
            }

            @Override
            public void onLongClickDate(Date date, View view) {

            }

            @Override
            public void onCaldroidViewCreated() {
                caldroidFragment.getLeftArrowButton();

            }

        };

        // Setup Caldroid
        caldroidFragment.setCaldroidListener(listener);

        return view;
    }

    /**
     * Builds the key from the date argument, not from the month the calendar currently shows. Both
     * the first load and a pull-to-refresh therefore request the month the fragment was created
     * with.
     */
    private void initViews(final Context context) {

        items = Arrays.asList(date.split("\\s*/\\s*"));
        Calendar calendar = Calendar.getInstance();
        items.removeAll(Collections.singleton(null));
        String s = items.get(0) + "/" + items.get(1);
        loadJSON(context, s);
    }

    private void loadJSON(final Context context, String s) {
        AdminMyAttendanceApiInterface apiService;
        // When offline, no request is sent and the calendar is left as it is.
        if (CommonInternetChecker.isOnline(context)) {
            caldroidFragment.clearSelectedDates();
            // The endpoint is the staff attendance base with getmonthlyattendacestaff/ appended.
            // The query carries the request origin, branch, academic year, the month key s and the
            // employee id.
            apiService =
                    CommonNetworking.getRetroClient(context,AppConfig.staff_attendance+"getmonthlyattendacestaff/",false).create(AdminMyAttendanceApiInterface.class);
            Call<AdminStudentMonthlyAttendanceJSONResponse> call = apiService.getStaffMonthlyAttendance(
                    AppConfig.requestfrom,branch,academicyear,s,empid);
            // Retrofit on Android delivers these callbacks on the main thread, which lets them
            // touch the spinner and calendar directly.
            call.enqueue(new Callback<AdminStudentMonthlyAttendanceJSONResponse>() {
                @Override
                public void onResponse(Call<AdminStudentMonthlyAttendanceJSONResponse> call, Response<AdminStudentMonthlyAttendanceJSONResponse> response) {
                    // Holds the day string being coloured. It shadows the fragment's date field,
                    // so that field keeps the month key.
                    String date = "";
                    /**
                     * Checking response
                     **/
                    swipeRefreshLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        if (!response.body().getError()) {
                            // Holidays and Sundays are painted only when the month has at least
                            // one staff record, so an empty list leaves the calendar uncoloured.
                            if (!response.body().getstaff_attendance_monthly().isEmpty()) {
                                data = response.body().getstaff_attendance_monthly();
                                holidaydata =response.body().getHolidays_monthly();
                                sundaydata =response.body().getSundaysMonthly();
                                // Any status other than P, A or L is sent as "O", which falls to
                                // the default circle in setCustomResourceForDates. For P, A and L,
                                // any exception, including a malformed date, is swallowed, and the
                                // loop skips that day and continues.
                                for (int i = 0; i < data.size(); i++) {
                                    String status = data.get(i).getPresent();
                                    if (status.equals("P")) {

                                        try {
                                            date = data.get(i).getDate();
                                            setCustomResourceForDates(date, status);
                                        } catch (Exception e) {

                                        }
                                    } else if (status.equals("A")) {

                                        try {
                                            date = data.get(i).getDate();
                                            setCustomResourceForDates(date, status);
                                        } catch (Exception e) {

                                        }
                                    } else if (status.equals("L")) {

                                        try {
                                            date = data.get(i).getDate();
                                            setCustomResourceForDates(date, status);
                                        } catch (Exception e) {

                                        }
                                    } else {
                                        try {
                                            date = data.get(i).getDate();
                                            setCustomResourceForDates(date, "O");
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                     }
                                    }
                                }
                                // Only the from-date of each holiday entry is coloured, using the
                                // holiday style.
                                for(int i=0;i<holidaydata.size();i++){
                                    date=holidaydata.get(i).getFromdate();
                                    String status = "H";
                                    try {
                                        setCustomResourceForDates(date, status);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                    // Sunday entries are plain date strings in the same dd/MM/yyyy
                                    // form. This pass runs after the attendance pass, so for a
                                    // date in both lists the Sunday style is the last one applied.
                                    for(int i=0;i<sundaydata.size();i++){
                                    date=sundaydata.get(i);
                                    String status = "S";
                                    try {
                                        setCustomResourceForDates(date, status);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<AdminStudentMonthlyAttendanceJSONResponse> call, Throwable t) {
                    // String.valueOf keeps Log.d from throwing on a null message, so the spinner
                    // below is always reset.
                    Log.d("Error", String.valueOf(t.getMessage()));
                    swipeRefreshLayout.setRefreshing(false);
                    // Only a timeout gets a visible message; other failures are just logged after
                    // the spinner stops.
                    if (t instanceof SocketTimeoutException) {
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    }
                }
            });
        }

    }

    /**
     * Parses curDate as day/month/year, e.g. "05/03/2024" is 5 March 2024; any other layout throws
     * ParseException before the calendar is touched. It then picks a background by status: P uses
     * the til circle, A red, L orange, H and S the same purple circle, and anything else the plain
     * circle, all with white text.
     */
    private void setCustomResourceForDates(String curDate, String attendance) throws ParseException {

        Calendar cal = Calendar.getInstance();
        Date date = new SimpleDateFormat("dd/MM/yyyy").parse(curDate);
        if (caldroidFragment != null) {
            ColorDrawable redRed = new ColorDrawable(getResources().getColor(R.color.linered));
            ColorDrawable White = new ColorDrawable(getResources().getColor(R.color.white));
            ColorDrawable lineOrange = new ColorDrawable(getResources().getColor(R.color.lineOrange));
            ColorDrawable linePurple = new ColorDrawable(getResources().getColor(R.color.linePurple));
            if (attendance.equals("P")) {
                caldroidFragment.setBackgroundDrawableForDate(getResources().getDrawable(R.drawable.til_circle_view), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);

            } else if (attendance.equals("A")) {
                caldroidFragment.setBackgroundDrawableForDate(getResources().getDrawable(R.drawable.circle_red_view), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            } else if (attendance.equals("L")) {
                caldroidFragment.setBackgroundDrawableForDate(getResources().getDrawable(R.drawable.circle_orange_view), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            } else if (attendance.equals("H")) {
                caldroidFragment.setBackgroundDrawableForDate(getResources().getDrawable(R.drawable.circle_purple_view), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);}
            else if (attendance.equals("S")) {
                caldroidFragment.setBackgroundDrawableForDate(getResources().getDrawable(R.drawable.circle_purple_view), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            }
            else {
                caldroidFragment.setBackgroundDrawableForDate(getResources().getDrawable(R.drawable.circle_view), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);

            }
            // Redraws the calendar after every date, so a month of records triggers one refresh
            // per coloured day.
            caldroidFragment.refreshView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null) {
                /**
                 * setting portrait orientation to fragment on swipe.
                 */
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through initViews, and the response or failure callback clears
        // the spinner.
        initViews(context);
    }
}
