/*
 * Shows one staff member's monthly attendance on a Caldroid calendar, coloring each date by its
 * status. onCreateView reads the employee id, base URL, branch and academic year, embeds the
 * calendar as a child fragment, and posts a first load through initViews. Swipe refresh also goes
 * through initViews, and a month change calls loadJSON. When online, loadJSON fetches the month,
 * stores its records, holidays and Sundays in Realm and paints them; offline, getOfflineChart
 * reads those lists back and paints them the same way. Every date is painted by
 * setCustomResourceForDates, which parses a dd/MM/yyyy string and chooses a drawable from a
 * one-letter code.
 */
package com.galrinix.milgrasp.Admin.AdminMyAttendance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceData;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceJSONResponse;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.OfflineModelClass;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminMyAttendanceFragmentOne extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private boolean undo=false;
    private CaldroidFragment caldroidFragment;
    private CaldroidFragment dialogCaldroidFragment;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Boolean isVisibleToUser;
    BroadcastReceiver broadcastReceiver;
    Context context;
    String name,date,usertype,id;
    LinearLayout nodatafoundview;
    ProgressBar progressBar;
    String empid,academicyear,branch,burl;

    /**
     * Hold the most recently loaded month. data holds staff records, holidaydata holds holidays
     * and sundaydata holds plain date strings. A successful non-empty response or an offline read
     * replaces all three.
     */
    List<AdminStudentMonthlyAttendanceData> data,holidaydata;
    List<String> sundaydata;
    FragmentManager fragmentManager;

    /**
     * The system recreates fragments through this no-argument constructor. The fields are then
     * refilled from the arguments bundle in onCreateView.
     */
    public AdminMyAttendanceFragmentOne() {
    }

    /**
     * Takes its parameters through the constructor and also keeps them as arguments, so they are
     * restored if the system recreates the fragment.
     */
    public AdminMyAttendanceFragmentOne(String empid, String burl, String branch, String academicyear) {
    this.empid=empid;
    this.burl=burl;
    this.branch=branch;
    this.academicyear=academicyear;
    Bundle args=new Bundle();
    args.putString("empid",empid);
    args.putString("burl",burl);
    args.putString("branch",branch);
    args.putString("academicyear",academicyear);
    setArguments(args);
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v= inflater.inflate(R.layout.admin_my_attendance_fragment_one,container,false);
        // Every Realm read, drawable lookup and network call in this class uses this
        // hosting-activity context.
        context= this.getActivity();
        // Arguments win over the constructor-set fields, so an instance recreated through the
        // empty constructor gets the same four values back.
        if (getArguments() != null) {
            empid=getArguments().getString("empid");
            burl=getArguments().getString("burl");
            branch=getArguments().getString("branch");
            academicyear=getArguments().getString("academicyear");
        }
        // The child fragment manager ties the calendar to this fragment's lifecycle rather than
        // the activity's.
        fragmentManager=getChildFragmentManager();
        FragmentTransaction t = fragmentManager.beginTransaction();
        @SuppressLint("SimpleDateFormat")
        DateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        nodatafoundview=v.findViewById(R.id.nodatafoundview);
        progressBar=new ProgressBar(context);
        caldroidFragment = new CaldroidFragment();
        swipeRefreshLayout = v.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        // On recreation the calendar restores its month and selections from the bundle key
        // "CALDROID_SAVED_STATE". Otherwise it is configured fresh for the current month.
        if (savedInstanceState != null) {
            caldroidFragment.restoreStatesFromKey(savedInstanceState,
                    "CALDROID_SAVED_STATE");
        }
        else {
            caldroidFragment.clearSelectedDates();
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH is zero-based but Caldroid takes 1-12, so March (2) becomes 3.
            args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
            args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
            // Swiping moves between months, and each move fires onChangeMonth below. The six-week
            // option keeps the grid at a fixed height.
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);
            caldroidFragment.setArguments(args);
            caldroidFragment.setStyle(R.color.white,R.style.AppOverlayTheme);
        }
        t.replace(R.id.calendar1, caldroidFragment);
        t.commit();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the spinner and the first load until the view is attached and the current
        // main-thread work has finished.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                initViews(context);
            }
        });
        
        final CaldroidListener caldListener= new CaldroidListener() {

            @Override
            public void onSelectDate(Date date, View view) {

            }

            @Override
            public void onChangeMonth(int month, int year) {
                // Clears selections before the new month loads. The month arrives as 1-12, so the
                // string for March 2024 is "3/2024", the same shape initViews builds.
                caldroidFragment.clearSelectedDates();
                String datestring= month + "/" + year;
                loadJSON(context,datestring);
                // Receives the same month string, together with its own key.
                CommonDialogs.attendancedate(context, datestring, "my_attendance_staff_date2");
            }

            @Override
            public void onLongClickDate(Date date, View view) {}

            @Override
            public void onCaldroidViewCreated() {
                Button leftButton = caldroidFragment.getLeftArrowButton();
            }

        };
        caldroidFragment.setCaldroidListener(caldListener);
        return v;
    }


    /**
     * Loads the current month online, or from the local store when there is no connection.
     */
    private void initViews(Context context) {
    // loadJSON checks connectivity again, so both branches end up at the same month string. For
    // example, March 2024 gives "3/2024".
    if(CommonInternetChecker.isOnline(context))
    {
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based; the request uses 1-12 like onChangeMonth
        int currentMonth=cal.get(Calendar.MONTH) + 1;
        int currentYear=cal.get(Calendar.YEAR);
        String datestring=String.valueOf(currentMonth) +"/"+String.valueOf(currentYear);
        loadJSON(context,datestring);
    }
    else
    {
        Calendar cal = Calendar.getInstance();
        getOfflineChart(context, (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR));
    }
    }

    /**
     * Requests one month, given as "M/yyyy", from the staff attendance base URL with
     * "getmonthlyattendacestaff/" appended; the interface's "./" path resolves against it. If
     * there is no connection, it falls back to the stored copy for that month.
     */
    private void loadJSON(Context context, String date){
        if(CommonInternetChecker.isOnline(context))
        {
            caldroidFragment.clearSelectedDates();
            Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.staff_attendance+"getmonthlyattendacestaff/",false);
            final AdminMyAttendanceApiInterface api = retrofit.create(AdminMyAttendanceApiInterface.class);
            // The request carries the fragment's branch, academic year and employee id, with the
            // month string as the month field.
            Call<AdminStudentMonthlyAttendanceJSONResponse> call = api.getStaffMonthlyAttendance(
                    AppConfig.requestfrom,
                    branch,
                    academicyear,
                    date,
                    empid
            );

            call.enqueue(new Callback<AdminStudentMonthlyAttendanceJSONResponse>() {

                @Override
                public void onResponse(Call<AdminStudentMonthlyAttendanceJSONResponse> call, Response<AdminStudentMonthlyAttendanceJSONResponse> response) {
                    // The spinner stops on every response, including errors and empty months.
                    swipeRefreshLayout.setRefreshing(false);

                    // Stores and paints only when the HTTP call succeeded, the error flag is false
                    // and the staff list is non-empty. Short-circuit order means body() is read
                    // only after isSuccessful. An empty month leaves both the calendar and the
                    // stored copies unchanged, and its holidays and Sundays are not painted.
                    if (response.isSuccessful() && !response.body().getError() && ! response.body().getstaff_attendance_monthly().isEmpty()) {

                        data = response.body().getstaff_attendance_monthly();
                        holidaydata = response.body().getHolidays_monthly();
                        sundaydata = response.body().getSundaysMonthly();
                        // Each list is saved under its own key so getOfflineChart can read the
                        // month back later.
                        CommonRealmAdmin.storeOffline(data,CommonRealmAdmin.my_attendance_chart);
                        CommonRealmAdmin.storeOffline(holidaydata,CommonRealmAdmin.my_attendance_chart_holiday);
                        CommonRealmAdmin.storeOffline(sundaydata,CommonRealmAdmin.my_attendance_chart_sunday);

                        // P, A and L are passed through and anything else is painted as "O", which
                        // falls to the default drawable. For P, A and L a parse failure is
                        // swallowed silently, while the "O" branch prints the stack trace.
                        for (int i = 0; i < data.size(); i++) {
                            String presentValue = data.get(i).getPresent();
                            if (presentValue.equals("P")) {
                                try {
                                    setCustomResourceForDates(data.get(i).getDate(), presentValue);
                                } catch (Exception e) {
                                }
                            } else  if (presentValue.equals("A")) {
                                try {
                                    setCustomResourceForDates(data.get(i).getDate(), presentValue);
                                } catch (Exception e) {
                                }

                            }
                            else if (presentValue.equals("L")) {
                                try {
                                    setCustomResourceForDates(data.get(i).getDate(), presentValue);
                                } catch (Exception e) {
                                }
                            }
                            else {
                                try {
                                    setCustomResourceForDates(data.get(i).getDate(), "O");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Holidays are painted after the records and Sundays last, so a later call
                        // for the same date replaces the earlier background. That makes a Sunday
                        // outrank a holiday, and a holiday outrank a record.
                        for (int r=0; r < holidaydata.size(); r++) {
                            // Only fromdate is painted, so a holiday spanning several days marks
                            // only its first day.
                            String dates = holidaydata.get(r).getFromdate();
                            try {
                                setCustomResourceForDates(dates, "H");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        for (int r=0; r < sundaydata.size(); r++) {
                            String dates = sundaydata.get(r);
                            try {
                                setCustomResourceForDates(dates, "S");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                }

                @Override
                public void onFailure(Call<AdminStudentMonthlyAttendanceJSONResponse> call, Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
        else {
            getOfflineChart(context,date);
        }
    }

    /**
     * Hides the no-data view and progress bar and stops the spinner before reading. Records and
     * holidays are read with the single filter pair ("date", month string), for example ("date",
     * "3/2024").
     */
    public void getOfflineChart(Context context,String date) {
        nodatafoundview.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        OfflineModelClass offlineModelClass=new OfflineModelClass();
        offlineModelClass.setKey("date");
        offlineModelClass.setValue(date);
        ArrayList<OfflineModelClass> offlineModelClasses=new ArrayList<>();
        offlineModelClasses.add(0,offlineModelClass);
        data = (List<AdminStudentMonthlyAttendanceData>) CommonRealmAdmin.getFilterOffline(context, CommonRealmAdmin.my_attendance_chart,offlineModelClasses);
        holidaydata = (List<AdminStudentMonthlyAttendanceData>) CommonRealmAdmin.getFilterOffline(context, CommonRealmAdmin.my_attendance_chart_holiday,offlineModelClasses);
        // Sundays are read without that date filter, and the raw result is cast to a list of
        // strings.
        sundaydata = (List<String>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.my_attendance_chart_sunday,"","");

        // Uses the same mapping as the online path: P, A and L keep their letter and every other
        // value becomes "O".
        for (int i = 0; i < data.size(); i++) {
            String presentValue = data.get(i).getPresent();
            if (presentValue.equals("P")) {
                try {
                    setCustomResourceForDates(data.get(i).getDate(), presentValue);
                } catch (Exception e) {
                }
            } else  if (presentValue.equals("A")) {
                try {
                    setCustomResourceForDates(data.get(i).getDate(), presentValue);
                } catch (Exception e) {
                }

            }
            else if (presentValue.equals("L")) {
                try {
                    setCustomResourceForDates(data.get(i).getDate(), presentValue);
                } catch (Exception e) {
                }
            }
            else {
                try {
                    setCustomResourceForDates(data.get(i).getDate(), "O");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Same painting order as online: holidays override records, and Sundays override both.
        for (int r=0; r < holidaydata.size(); r++) {
            String dates = holidaydata.get(r).getFromdate();
            try {
                setCustomResourceForDates(dates, "H");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        for (int r=0; r < sundaydata.size(); r++) {
            String dates = sundaydata.get(r);
            try {
                setCustomResourceForDates(dates, "S");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses strDate as dd/MM/yyyy, so "05/03/2024" becomes 5 March 2024. An unparseable string
     * throws ParseException to the caller before anything is painted. Every code paints white
     * text; P, A and L use different colored circles, H and S share the purple one, and any other
     * code gets the plain circle.
     */
    private void setCustomResourceForDates(String strDate, String value) throws ParseException {
        Calendar cal = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat")
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date date = format.parse(strDate);
        // Skips painting when the calendar field is null.
        if (caldroidFragment != null) {
            if (value.equals("P")) {
                caldroidFragment.setBackgroundDrawableForDate((ContextCompat.getDrawable(context,R.drawable.til_circle_view)), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            } else if (value.equals("A")) {
                caldroidFragment.setBackgroundDrawableForDate((ContextCompat.getDrawable(context,R.drawable.circle_red_view)), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            } else if (value.equals("L")) {
                caldroidFragment.setBackgroundDrawableForDate((ContextCompat.getDrawable(context,R.drawable.circle_orange_view)), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            } else if (value.equals("H")) {
                caldroidFragment.setBackgroundDrawableForDate((ContextCompat.getDrawable(context,R.drawable.circle_purple_view)), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            } else if (value.equals("S")) {
                caldroidFragment.setBackgroundDrawableForDate((ContextCompat.getDrawable(context,R.drawable.circle_purple_view)), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            } else {
                caldroidFragment.setBackgroundDrawableForDate((ContextCompat.getDrawable(context,R.drawable.circle_view)), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            }
            // The grid redraws once for each painted date, so a month with 30 records, two
            // holidays and four Sundays refreshes 36 times.
            caldroidFragment.refreshView();
        }

    }

    /**
     * Locks the activity to portrait each time this fragment becomes visible. Nothing in this
     * class releases the lock.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onRefresh() {
       // Always reloads the current calendar month, not the month the user has swiped to.
       initViews(context);
    }

}
