/*
 * Shows one student's monthly attendance on an embedded Caldroid calendar and colours each day by
 * its status. The bundle arguments identify the student, class, branch and academic year, and may
 * give a "month/year" string that picks the first month shown. Each month change reported by the
 * calendar, and each swipe-to-refresh, calls loadJSON. loadJSON fetches that month's records with
 * Retrofit and passes every present, absent, "PL", holiday and Sunday date to
 * setCustomResourceForDates, which sets that date's background and text colour. shownMonthYr keeps
 * the month the calendar last reported, so a refresh reloads the month on screen and not the
 * current month.
 */
package com.galrinix.milgrasp.Admin.AdminStudentAttendance;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceApiInterface;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminStudentAttendanceFragmentOne extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private boolean undo = false;
    Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout rel_main;
    String branch,academicyear;
   /**
    * barcode is the student key sent with every attendance request, and attendance_date is the
    * optional "month/year" start month read from the arguments.
    */
   String  id, name, barcode,burl, attendance_date;
    /**
     * Both lists are replaced by each successful response: data holds per-day attendance records
     * and holidaydata holds holiday entries.
     */
    List<AdminStudentMonthlyAttendanceData> data,holidaydata;
      /**
       * items holds the start month and year as text, month first. sundaydata holds "dd/MM/yyyy"
       * strings from the response.
       */
      List<String> items,sundaydata;
    private CaldroidFragment dialogCaldroidFragment;
    TextView tvName, tvclass;
    LinearLayout nodatafoundview;
    CircleImageView stu_image;
String classdiv,usertype,img;
    FragmentManager fragmentManager;
    /**
     * This is the calendar placed into R.id.calendar1, and all date styling goes through it.
     */
    private CaldroidFragment caldroidFragment;
    /**
     * Holds a "month/year" string such as "3/2024" from onChangeMonth. It is null until the
     * calendar reports a month, so initViews then falls back to the current month.
     */
    private String shownMonthYr;

    public AdminStudentAttendanceFragmentOne() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_student_attendance_fragment_one, container, false);
        Bundle b = getArguments();
        if (b != null) {
            barcode = b.getString("barcode", "");
            classdiv = b.getString("classdiv", "");
            burl = b.getString("burl", "");
            name = b.getString("name", "");
            attendance_date = b.getString("date", "");
            branch = b.getString("branch", "");
            academicyear = b.getString("academicyear", "");
            // Unlike the other arguments, img has no default, so it is null when the key is
            // absent.
            img= b.getString("img");
        }
        // The transaction uses the manager this fragment belongs to, not its child manager, to
        // place the calendar into a container inside this fragment's layout.
        fragmentManager = getFragmentManager();
        FragmentTransaction transaction1 = fragmentManager.beginTransaction();

        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        nodatafoundview = view.findViewById(R.id.nodatafoundview);

        rel_main = view.findViewById(R.id.rel_main);
        rel_main.setVisibility(View.VISIBLE);
        tvName = view.findViewById(R.id.tvName);
        tvclass = view.findViewById(R.id.tvclass);
        stu_image = view.findViewById(R.id.stu_image);
        context = getActivity();
        // A new calendar is built on every onCreateView. Its month comes either from the saved
        // state or from the arguments built below.
        caldroidFragment = new CaldroidFragment();
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        tvName.setText(name);
        tvclass.setText(classdiv);
        CommonPicasso.showImageWithPicasso(context, stu_image, img, 80, 80, CommonPicasso.user);
        if (savedInstanceState != null) {
            // On recreation, the month and year arguments are not set. The calendar takes its
            // state from the bundle under the same key that onSaveInstanceState writes.
            caldroidFragment.restoreStatesFromKey(savedInstanceState, "CALDROID_SAVED_STATE");
            Log.d("Start", "String");
        } else {
            caldroidFragment.clearSelectedDates();
            Bundle args = new Bundle();
            if (attendance_date != null && !attendance_date.isEmpty()) {
                // The split tolerates spaces around the slash: "3 / 2024" gives ["3", "2024"]. A
                // value without a slash gives one element, and items.get(1) below then throws.
                items = Arrays.asList(attendance_date.split("\\s*/\\s*"));
            } else {
                Calendar now = Calendar.getInstance();
                // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, matching the month
                // numbers in the argument string. For example, March 2024 gives ["3", "2024"].
                items = Arrays.asList(String.valueOf(now.get(Calendar.MONTH) + 1), String.valueOf(now.get(Calendar.YEAR)));
            }
            Calendar cal = Calendar.getInstance();
            items.removeAll(Collections.singleton(null));
            caldroidFragment.clearSelectedDates();
            // parseInt throws NumberFormatException if either part is not a plain integer.
            args.putInt(CaldroidFragment.MONTH, Integer.parseInt(items.get(0)));
            args.putInt(CaldroidFragment.YEAR, Integer.parseInt(items.get(1)));
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            // Six rows are always drawn, so the grid height does not change from month to month.
            args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);
            String currmon = String.valueOf(cal.get(cal.MONTH) + 1);
            String curryr = String.valueOf(cal.get(cal.YEAR));

            caldroidFragment.setArguments(args);
        }

        // commit is asynchronous, so the calendar's views are created later on the main thread,
        // after the listener below is already set.
        transaction1.replace(R.id.calendar1, caldroidFragment);
        transaction1.commit();

        swipeRefreshLayout.setOnRefreshListener(this);

        /**
         * Showing Swipe Refresh animation on start
         */
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // The spinner stays on until a loadJSON response or failure turns it off.
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        final CaldroidListener listener = new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) {

            }

            @Override
            public void onChangeMonth(int month, int year) {
                // The string has the same "month/year" form as the start argument and initViews,
                // for example month 3 and year 2024 give "3/2024".
                String monthyr = month + "/" + year;
                // Stored before loading so that a later swipe-to-refresh reloads this same month.
                shownMonthYr = monthyr;
                loadJSON(context, monthyr);
                CommonDialogs.attendancedate(context, monthyr, "student_attendance_date2");
            }

            @Override
            public void onLongClickDate(Date date, View view) {

            }

            @Override
            public void onCaldroidViewCreated() {
                Button left = caldroidFragment.getLeftArrowButton();

            }

        };
        caldroidFragment.setCaldroidListener(listener);

        return view;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (caldroidFragment != null) {
            // Saved under the same key that onCreateView restores from.
            caldroidFragment.saveStatesToKey(outState, "CALDROID_SAVED_STATE");
        }
    }

    /**
     * Builds the current month as "month/year", for example "3/2024" in March 2024, unless the
     * calendar has already reported a shown month. When the device is offline, no request is made.
     */
    private void initViews() {
        if (CommonInternetChecker.isOnline(getActivity())) {
            Calendar cal = Calendar.getInstance();
            String currmon = String.valueOf(cal.get(cal.MONTH) + 1);
            String curryr = String.valueOf(cal.get(cal.YEAR));
            String monthyr=currmon+"/"+curryr;
            if (shownMonthYr != null) {
                monthyr = shownMonthYr;
            }
             loadJSON(context, monthyr);
        }
    }

    @Override
    public void onRefresh() {
        initViews();
    }

    /**
     * The currmon parameter is the whole "month/year" string, not just a month. Retrofit delivers
     * the callbacks below on the main thread, so they can touch the views and the calendar
     * directly.
     */
    private void loadJSON(final Context mContext, String currmon) {
        swipeRefreshLayout.setRefreshing(true);
        String regurl = AppConfig.rest_api_common + "getmonthlyattendacestudent/";
        final AdminMyAttendanceApiInterface apiService_barcode =
                CommonNetworking.getRetroClient(getActivity(), regurl, false).create(AdminMyAttendanceApiInterface.class);

        // The student is identified by barcode and classdiv within the given branch and academic
        // year.
        Call<AdminStudentMonthlyAttendanceJSONResponse> call_barcode = apiService_barcode.getStudentMonthlyAttendance(AppConfig.requestfrom,branch,academicyear,currmon, barcode,classdiv);

        call_barcode.enqueue(new Callback<AdminStudentMonthlyAttendanceJSONResponse>() {
            @Override
            public void onResponse(Call<AdminStudentMonthlyAttendanceJSONResponse> call, Response<AdminStudentMonthlyAttendanceJSONResponse> response) {
               // The spinner is stopped first, so it also stops when the body is null or flagged
               // as an error.
               swipeRefreshLayout.setRefreshing(false);

                // A null body or a true error flag leaves the calendar as it was.
                if (response.body() != null && !response.body().getError()) {
                    data = response.body().getstaff_attendance_monthly();
                    // The holiday and Sunday lists are read from the same response and are
                    // assigned before the loops that use them.
                    holidaydata=response.body().getHolidays_monthly();
                    sundaydata=response.body().getSundaysMonthly();
                    // Only the statuses "P", "A" and "PL" are styled, and any other value is
                    // skipped. A date that fails to parse is ignored and the loop goes on.
                    for (int i = 0; i < data.size(); i++) {
                        String letter = data.get(i).getPresent();
                        if (letter.equals("P")) {
                            try {
                                setCustomResourceForDates(data.get(i).getDate(),letter);
                            } catch (Exception e) {
                            }
                        } else if (letter.equals("A")) {
                            try {
                                setCustomResourceForDates(data.get(i).getDate(),letter);

                            } catch (Exception e) {
                            }
                        } else if (letter.equals("PL")) {
                            try {
                                setCustomResourceForDates(data.get(i).getDate(),letter);

                            } catch (Exception e) {
                            }
                        }
                    }
                    // Only each holiday's from-date is passed on, so this loop marks a single day
                    // per holiday entry.
                    for (int i=0;i<holidaydata.size();i++){
                        String holiday=holidaydata.get(i).getFromdate();
                        try {
                            setCustomResourceForDates(holiday,"H");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // Sundays and holidays are styled after the attendance records, so a date in
                    // both ends up with the purple drawable.
                    for (int i=0;i<sundaydata.size();i++){
                        String sunday=sundaydata.get(i);
                        try {
                            setCustomResourceForDates(sunday,"S");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminStudentMonthlyAttendanceJSONResponse> call, Throwable t) {
                // String.valueOf turns a null message into "null" before it is logged.
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                // Only timeouts show a message to the user. Other failures just stop the spinner.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(mContext, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Parses a "dd/MM/yyyy" date, for example "05/03/2024" gives 5 March 2024. A ParseException
     * reaches the caller before anything is styled. "P" maps to til_circle_view, "A" to red, "H"
     * and "S" to purple, "PL" to orange-green, and any other letter to circle_view. Every case
     * uses white text.
     */
    private void setCustomResourceForDates(String stringdate, String letter) throws ParseException {
        Calendar cal = Calendar.getInstance();
       SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date strdate = formatter.parse(stringdate);
        if (caldroidFragment != null) {
                if (letter.equals("P")){
                       caldroidFragment.setBackgroundDrawableForDate(ContextCompat.getDrawable(context, R.drawable.til_circle_view),strdate);
                    // The colour is passed as a resource id, not as a resolved colour value.
                    caldroidFragment.setTextColorForDate(R.color.white,strdate);
                           }

                           else if(letter.equals("A")){
                            caldroidFragment.setBackgroundDrawableForDate(ContextCompat.getDrawable(context, R.drawable.circle_red_view),strdate);
                            caldroidFragment.setTextColorForDate(R.color.white,strdate);
                          }
                           else if(letter.equals("H")){
                       caldroidFragment.setBackgroundDrawableForDate(ContextCompat.getDrawable(context, R.drawable.circle_purple_view),strdate);
                             caldroidFragment.setTextColorForDate(R.color.white,strdate);
                              }
                           else if(letter.equals("PL")){
                           caldroidFragment.setBackgroundDrawableForDate(ContextCompat.getDrawable(context, R.drawable.circle_orange_green_view),strdate);
                             caldroidFragment.setTextColorForDate(R.color.white,strdate);
                                     }
                else if(letter.equals("S")){
                    caldroidFragment.setBackgroundDrawableForDate(ContextCompat.getDrawable(context, R.drawable.circle_purple_view),strdate);
                    caldroidFragment.setTextColorForDate(R.color.white,strdate);
                }

                           else {
                       caldroidFragment.setBackgroundDrawableForDate(ContextCompat.getDrawable(context, R.drawable.circle_view),strdate);
                       caldroidFragment.setTextColorForDate(R.color.white,strdate);
                                                   }

// The calendar is redrawn after each date, so a month with n marked dates causes n redraws.
caldroidFragment.refreshView();
        }
    }

}
