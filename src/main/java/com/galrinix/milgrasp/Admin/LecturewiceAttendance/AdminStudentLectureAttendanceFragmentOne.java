/*
 * Shows one student's lecture-wise attendance for a subject on a Caldroid month calendar, marking
 * each day by its status. The creating screen passes the student, class, subject and a starting
 * month as fragment arguments, and onCreate reads them back. onCreateView then reads the logged-in
 * user's branch, academic year and username from the local SQLite store. loadJSON sends all of
 * these with an "M/yyyy" month to the server, and its callback hands each returned date to
 * setCustomResourceForDates, which paints that day's circle. Loads start when the view is first
 * created, when the calendar's month changes and on swipe-to-refresh.
 */
package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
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
import retrofit2.Retrofit;


@SuppressLint({"SimpleDateFormat", "ValidFragment", "SetTextI18n"})
public class AdminStudentLectureAttendanceFragmentOne extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    // Attendance rows of the latest successful response; each row has a dd/MM/yyyy date and a
    // status code, of which P, A and PL are drawn.
    List<AdminStudentMonthlyAttendanceData> data;
    FragmentManager fragmentManager;
    Context context;
    String username,branch,academicyear,usertype,id;
    UserDataSQLite userDataSQLite;
    LinearLayout nodatafoundview;
    private SwipeRefreshLayout swipeRefreshLayout;
    // The child calendar is created anew in every onCreateView and placed into R.id.calendar1;
    // setCustomResourceForDates draws on it.
    private CaldroidFragment caldroidFragment;
    private CaldroidFragment dialogCaldroidFragment;
    private boolean undo = false;
    // Holiday rows of the latest response; only each row's from-date is marked on the calendar.
    List<AdminStudentMonthlyAttendanceData> holidaydata;
    // attendance_date holds the starting month as "M/yyyy"; loadJSON sends barcode, classdiv and
    // subject_id with every request.
    String attendance_date,barcode,classdiv,burl,subject_id,name;
    // Month and year parts of attendance_date, e.g. "3/2024" gives ["3", "2024"].
    List<String> items;


    // Needed so the system can recreate the fragment, which then reads its values from the saved
    // arguments.
    public AdminStudentLectureAttendanceFragmentOne() {
    }

    // The values are kept in the arguments, so the system can rebuild this fragment after process
    // death. The date argument must be "M/yyyy" because onCreateView parses it that way.
    public AdminStudentLectureAttendanceFragmentOne(Context context, String name, String barcode, String classdiv, String burl,String date,String subject_id) {
        Bundle args = new Bundle();
        args.putString("barcode", barcode);
        args.putString("classdiv", classdiv);
        args.putString("burl", burl);
        args.putString("subject_id", subject_id);
        args.putString("name", name);
        args.putString("date", date);
        setArguments(args);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read back from the arguments, which the system keeps when it recreates this fragment.
        barcode = getArguments().getString("barcode");
        classdiv = getArguments().getString("classdiv");
        burl = getArguments().getString("burl");
        subject_id = getArguments().getString("subject_id");
        name = getArguments().getString("name");
        attendance_date = getArguments().getString("date");
        // Created here so onCreateView can read the user's branch, academic year and username from
        // it.
        userDataSQLite = new UserDataSQLite(getActivity());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_student_attendance_fragment_one, container, false);
        // The transaction is committed only after the calendar has its arguments, so the month
        // settings are in place before it is attached.
        fragmentManager = getFragmentManager();
        FragmentTransaction t = fragmentManager.beginTransaction();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        nodatafoundview=view.findViewById(R.id.nodatafoundview);
        context= getActivity();
        academicyear=userDataSQLite.getAcademicyear();
        branch=userDataSQLite.getBranch();
        username=userDataSQLite.getUsername();
        academicyear=userDataSQLite.getAcademicyear();
        caldroidFragment = new CaldroidFragment();
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // On a recreated view the calendar state is read back from the bundle and no month is
        // loaded in this branch; the posted initViews below still requests the current month.
        if (savedInstanceState != null) {
            caldroidFragment.restoreStatesFromKey(savedInstanceState,                    "CALDROID_SAVED_STATE");
            Log.d("Start","String");
        } else {
            caldroidFragment.clearSelectedDates();
            Bundle args = new Bundle();
            // Splits on slashes with optional spaces around them, so "3 / 2024" and "3/2024" both
            // give ["3", "2024"]; a value with no slash leaves one item and items.get(1) throws.
            items = Arrays.asList(attendance_date.split("\\s*/\\s*"));
            Calendar cal = Calendar.getInstance();
            items.removeAll(Collections.singleton(null));
            caldroidFragment.clearSelectedDates();
            // The calendar opens on the month passed in; a non-numeric part throws
            // NumberFormatException.
            args.putInt(CaldroidFragment.MONTH, Integer.parseInt(items.get(0)));
            args.putInt(CaldroidFragment.YEAR, Integer.parseInt(items.get(1)));
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE,true);
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);
            // Data is requested for today's month, not the month in attendance_date; in March 2024
            // this gives "3/2024".
            String monthyear= String.valueOf(cal.get(Calendar.MONTH) +1)+"/"+ String.valueOf(cal.get(Calendar.YEAR));
            loadJSON(context,monthyear);
            caldroidFragment.setArguments(args);
        }

        t.replace(R.id.calendar1, caldroidFragment);
        t.commit();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the work until the view is laid out, so the refresh spinner can show;
        // initViews then requests the current month again.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                initViews();
            }
        });
        final CaldroidListener listener = new CaldroidListener() {
            @Override
            public void onSelectDate(java.util.Date date, View view) {

            }
            @Override
            public void onChangeMonth(int month, int year) {
                // Built in the same "M/yyyy" form as the other requests, e.g. month 4 of year 2024
                // gives "4/2024".
                String monthyear =  month+"/"+year;
                loadJSON(context,monthyear);
                CommonDialogs.attendancedate(context,monthyear,"student_attendance_date2");
            }
            @Override
            public void onLongClickDate(Date date, View view) {
            }
            @Override
            public void onCaldroidViewCreated() {
                caldroidFragment.getLeftArrowButton();
            }
        };

        caldroidFragment.setCaldroidListener(listener);
        return view;
    }

    // Requests the current month only when a connection is present; otherwise no request is made.
    // Swipe refresh also comes here, so it reloads the current month rather than the one on
    // screen.
    private void initViews() {
        if (CommonInternetChecker.isOnline(getActivity())) {
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH is zero-based; the server expects 1-12
            String monthyear= String.valueOf(cal.get(Calendar.MONTH) +1)+"/"+ String.valueOf(cal.get(Calendar.YEAR));
            loadJSON(context,monthyear);
        }
    }

    // Sends one asynchronous request for the given "M/yyyy" month, combining the user fields from
    // SQLite with the student's barcode, class and subject. Retrofit runs the callback on the main
    // thread, so it can touch the spinner and the calendar directly. Marks are only added: nothing
    // here clears earlier marks, so days already painted keep their drawables.
    private void loadJSON(final Context context, String monthyear){
        String mobile_common_api= AppConfig.mobile_common_api+"getmonthlyattendacestudentL/";
        Retrofit retrofit = CommonNetworking.getRetroClient(getActivity(),mobile_common_api,false);
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("username", username);
        params.put("month", monthyear);
        params.put("barcode", barcode);
        params.put("classname",classdiv);
        params.put("subject_id",subject_id);
        AdminMyAttendanceApiInterface api = retrofit.create(AdminMyAttendanceApiInterface.class);
        Call<AdminStudentMonthlyAttendanceJSONResponse> call = api.getStudentMonthlyAttendance(params);
        call.enqueue(new Callback<AdminStudentMonthlyAttendanceJSONResponse>() {
            @Override
            public void onResponse( Call<AdminStudentMonthlyAttendanceJSONResponse> call,  Response<AdminStudentMonthlyAttendanceJSONResponse> response) {
                // The spinner is stopped for every response, including error and empty bodies.
                swipeRefreshLayout.setRefreshing(false);
                if(response.body() != null && !response.body().getError()) {
                    // An empty attendance list also skips the holiday loop, so holidays are drawn
                    // only for months that have some attendance.
                    if(!response.body().getstaff_attendance_monthly().isEmpty()) {
                        data=response.body().getstaff_attendance_monthly();
                        // Only P, A and PL rows are painted and other statuses are passed over;
                        // each has its own try, so a date that fails to parse skips that day
                        // alone.
                        for (int i=0;i<data.size();i++) {
                            String status=data.get(i).getPresent();
                            // Read from the same response on every pass, so after the loop it is
                            // simply that response's holiday list.
                            holidaydata=response.body().getHolidays_monthly();

                            if(status.equals("P")){
                                try {
                                    String date = data.get(i).getDate();
                                    setCustomResourceForDates(date, status);
                                } catch (Exception e) {
                                }

                            } else  if(status.equals("A")){
                                try {
                                    String date = data.get(i).getDate();
                                    setCustomResourceForDates(date,status);
                                } catch (Exception e) {
                                }

                            }else  if(status.equals("PL")){
                                try {
                                    String date = data.get(i).getDate();
                                    setCustomResourceForDates(date,status);
                                } catch (Exception e) {
                                }

                            }


                        }


                        for (int i=0;i<holidaydata.size();i++) {
                            String date=holidaydata.get(i).getFromdate();
                            try {
                                // Holidays are painted after the attendance rows, so a day found
                                // in both lists ends up with the holiday drawable.
                                setCustomResourceForDates(date, "H" );
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }


            }
            @Override
            public void onFailure( Call<AdminStudentMonthlyAttendanceJSONResponse> call,  Throwable t) {
                Log.d("Error",String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                // Only timeouts are shown to the user; other failures are only logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }


            }
        });

    }

    // Parses strDate as dd/MM/yyyy, e.g. "05/03/2024" is 5 March 2024, and a malformed date throws
    // ParseException to the caller before anything is drawn. The status picks the background: P
    // til_circle_view, A circle_red_view, PL circle_orange_green_view, H circle_purple_view,
    // anything else circle_view; every branch sets white text.
    private void setCustomResourceForDates(String strDate,String status) throws ParseException {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
        Date d = dateFormatter.parse(strDate);
        if (caldroidFragment != null) {
            ColorDrawable red = new ColorDrawable(getResources().getColor(R.color.linered));
            ColorDrawable green = new ColorDrawable(getResources().getColor(R.color.lineGreen));
            ColorDrawable purple = new ColorDrawable(getResources().getColor(R.color.linePurple));
            if(status.equals("P")) {
                caldroidFragment.setBackgroundDrawableForDate(getResources().getDrawable(R.drawable.til_circle_view), d);
                // Caldroid takes a color resource id here, not a resolved color value.
                caldroidFragment.setTextColorForDate(R.color.white, d);
            }else if(status.equals("A")) {
                caldroidFragment.setBackgroundDrawableForDate(getResources().getDrawable(R.drawable.circle_red_view), d);
                caldroidFragment.setTextColorForDate(R.color.white, d);

            }else if(status.equals("PL")) {
                caldroidFragment.setBackgroundDrawableForDate(getResources().getDrawable(R.drawable.circle_orange_green_view), d);
                caldroidFragment.setTextColorForDate(R.color.white, d);

            }else if(status.equals("H")) {
                caldroidFragment.setBackgroundDrawableForDate(getResources().getDrawable(R.drawable.circle_purple_view), d);
                caldroidFragment.setTextColorForDate(R.color.white, d);

            }else{
                caldroidFragment.setBackgroundDrawableForDate(getResources().getDrawable(R.drawable.circle_view), d);
                caldroidFragment.setTextColorForDate(R.color.white, d);

            }
            // Redraws the grid after each date so the new drawable shows, which means one redraw
            // per painted day.
            caldroidFragment.refreshView();
        }
    }

    @Override
    public void onRefresh() {
        initViews();
    }


}
