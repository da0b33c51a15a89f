/*
 * Shows one person's attendance for a month on a Caldroid calendar, colouring each day by the
 * status the server returns. The fragment arguments supply who to ask about, and the field month
 * holds the shown month as month number, slash, year. That month is rewritten by a calendar swipe
 * or by the local broadcast "my_attendance_student_date1", and pull to refresh reloads it.
 * loadJSON posts the request and, on success, passes each date and code to
 * setCustomResourceForDates, which parses the date and sets that day's drawable and text colour on
 * the calendar.
 */
package com.galrinix.milgrasp.Parent.ParentAttendance;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ParentsStaffAttendanceFragmentOne extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private Boolean isVisibleToUser;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * All of these except month and yr are read from the fragment arguments; month starts as the
     * current month and is the value sent to the server as "month".
     */
    String month, burl, id, name, img, branch, barcode, academicyear, classdiv, yr, usertype;
    /**
     * Attendance, holiday and Sunday lists from the latest successful response with a non-empty
     * attendance list; they are only read inside the same callback that fills them.
     */
    List<ParentAttendanceData> data;
    List<ParentAttendanceData> holidaydata;
    List<String> sundaydata;

    private CaldroidFragment dialogCaldroidFragment;
    RelativeLayout rel_main;

    BroadcastReceiver broadcastReceiver;
    FragmentManager fragmentManager;
    ProgressDialog progressDialog;
    Context context;
    View nodatafoundview;
    TextView tvName,tvclass;
    /**
     * The calendar placed into R.id.calendar1; every day colour set in this class goes through
     * this instance.
     */
    private CaldroidFragment caldroidFragment;

    CircleImageView stu_image;
    private boolean undo = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.admin_student_attendance_fragment_one, container, false);

        // With no arguments bundle every field here stays null; a bundle missing a key gives an
        // empty string instead.
        Bundle arg = getArguments();
        if (arg != null) {
            burl = arg.getString("burl", "");
            branch = arg.getString("branch", "");
            barcode = arg.getString("barcode", "");
            classdiv = arg.getString("class_", "");
            usertype = arg.getString("usertype", "");
            name = arg.getString("name", "");
            img = arg.getString("img", "");
            academicyear = arg.getString("academicyear", "");
            id = arg.getString("subject_id", "");
        }

        context = getActivity();
        // The transaction opened here is committed only after the receiver is built, when it swaps
        // the calendar into its container.
        fragmentManager = getFragmentManager();
        FragmentTransaction t = fragmentManager.beginTransaction();

        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMM yyyy");

        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(context, (ViewGroup) view.findViewById(R.id.root));

        progressDialog = new ProgressDialog(context);
        caldroidFragment = new CaldroidFragment();
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        rel_main=(RelativeLayout)view.findViewById(R.id.rel_main);
        rel_main.setVisibility(View.VISIBLE);

        tvName =(TextView)view.findViewById(R.id.tvName);
        tvclass =(TextView)view.findViewById(R.id.tvclass);
        stu_image =(CircleImageView)view.findViewById(R.id.stu_image);

        // On restore, the calendar opens on the current month again (this class saves no state
        // under the key), so the month and header text below are set either way.
        if (savedInstanceState != null) {
            caldroidFragment.restoreStatesFromKey(savedInstanceState, "CALDROID_SAVED_STATE");
            Log.d("Start","String");
        } else {
            caldroidFragment.clearSelectedDates();
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH counts from 0, while Caldroid and the server month string count from
            // 1, hence the +1.
            args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
            args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
            // Swiping is enabled so the user can move between months, which reaches onChangeMonth
            // below.
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);
            caldroidFragment.setArguments(args);
            caldroidFragment.setStyle(R.color.white, R.style.AppOverlayTheme);
        }
        Calendar calendar = Calendar.getInstance();
        // Same "month/year" shape that onChangeMonth builds, e.g. a Calendar.MONTH of 2 gives "3/"
        // followed by the four-digit year, so the server gets one format whichever path set it.
        month=String.valueOf((calendar.get(Calendar.MONTH)+1)+"/"+String.valueOf(calendar.get(Calendar.YEAR)));

        tvName.setText(name);
        tvclass.setText(classdiv);
        CommonPicasso.showImageWithPicasso(context,stu_image, img, 80, 80, CommonPicasso.user);

        // Another screen can send "update_date" to show a different month; a null value is
        // ignored, and any other value is used as the month string as is, with no parsing.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String date = intent.getStringExtra("update_date");
                if (CommonValidation.isNotNull(date)) {
                    caldroidFragment.clearSelectedDates();
                    month=date;
                    // The context here is the one handed to onReceive, which shadows the field of
                    // the same name.
                    initViews(context,month);
                }
            }
        };

        t.replace(R.id.calendar1, caldroidFragment);
        t.commit();

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting to the view defers the spinner and first load until the layout is attached, so
        // the refresh indicator can show during the first request.
        swipeRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    initViews(context, month);
                }

        });

        // Only the month change matters here; tapping or long pressing a date does nothing.
        final CaldroidListener listener = new CaldroidListener() {

            @Override
            public void onSelectDate(Date date, View view) {
            }

            @Override
            public void onChangeMonth(int month, int year) {

                // Caldroid reports month as 1 to 12, so monthnew has the same shape as the value
                // built in onCreateView.
                caldroidFragment.clearSelectedDates();
                String monthnew = month + "/" + year;
                // Kept so that a pull to refresh reloads the month on show.
                ParentsStaffAttendanceFragmentOne.this.month = monthnew;
                // loadJSON is called directly rather than initViews, so a swipe does not show or
                // stop the pull-to-refresh spinner.
                loadJSON(context, monthnew);

                // Passes the new month on under the "my_attendance_student_date2" key.
                CommonDialogs.attendancedate(context,monthnew,"my_attendance_student_date2");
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

        return  view;
    }

    @Override
    public void onResume() {
        // The receiver is registered on every resume and unregistered on pause.
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter("my_attendance_student_date1"));
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume; a broadcast sent while the fragment is paused
        // is not received.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    /**
     * Offline, nothing is done and the refresh indicator is not touched.
     */
    private void initViews(Context context, String month) {

        if (CommonInternetChecker.isOnline(context)) {

            Calendar calendar = Calendar.getInstance();

            loadJSON(context,month);
            // Runs right after the request is queued, before any reply; the callback in loadJSON
            // clears the indicator again when the reply or failure arrives.
            swipeRefreshLayout.setRefreshing(false);

        }
    }

    private void loadJSON(final Context context, String month) {
        if (CommonInternetChecker.isOnline(context)) {

            // Clears the calendar's selected dates before asking for the month.
            caldroidFragment.clearSelectedDates();

            // RequestInterface posts to "./", so the request goes to this base URL itself, the
            // common REST base plus the getmyattendaceforboth path.
            Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "getmyattendaceforboth/", false);
            RequestInterface requestInterface = retrofit.create(RequestInterface.class);

            // The class and barcode values are sent twice, under the child keys and the plain
            // keys.
            Map<String, String> values = new HashMap<>();
            values.put("requestfrom", AppConfig.requestfrom);
            values.put("branch", branch);
            values.put("academicyear", academicyear);
            values.put("usertype", usertype);
            values.put("childclass", classdiv);
            values.put("childbarcode", barcode);
            values.put("class", classdiv);
            values.put("barcode", barcode);
            values.put("month", month);
            // id is the "subject_id" argument; when arguments exist it is at least an empty
            // string, so the key is sent, and it is left out only when there were no arguments.
            if (id!=null){
                values.put("subject_id", id);
            }

            Call<ParentAttendanceJSONResponse> call = requestInterface.getJSON(values);

            // Retrofit on Android runs these callbacks on the main thread, which lets them touch
            // the calendar and the spinner.
            call.enqueue(new Callback<ParentAttendanceJSONResponse>() {
                @Override
                public void onResponse(Call<ParentAttendanceJSONResponse> call, Response<ParentAttendanceJSONResponse> response) {

                    swipeRefreshLayout.setRefreshing(false);

                    if (response.isSuccessful()) {
                        if (!response.body().getError()) {

                            // With an empty attendance list nothing is painted, not even the
                            // holidays and Sundays in the same reply.
                            if (!response.body().getStaff_attendance_monthly().isEmpty()) {
                                data = response.body().getStaff_attendance_monthly();
                                holidaydata = response.body().getHolidays_monthly();
                                sundaydata=response.body().getSundaysMonthly();
                                Log.d("holidaydata-|-data", "" + data);
                                // Codes P, A, L and PL are passed through unchanged, and any other
                                // code is painted as "O". Attendance is painted first, then
                                // holidays, then Sundays, and Caldroid keeps one background per
                                // date, so a later mark for the same day replaces an earlier one.
                                for (int i = 0; i < data.size(); i++) {
                                    String present = data.get(i).getPresent();

                                    // entries that cannot be marked are skipped silently
                                    if (present.equals("P")) {

                                        try {
                                            setCustomResourceForDates(data.get(i).getDate(), present);
                                        } catch (Exception e) {
                                        }
                                    } else if (present.equals("A")) {
                                        try {
                                            setCustomResourceForDates(data.get(i).getDate(), present);
                                        } catch (Exception e) {
                                        }
                                    } else if (present.equals("L")) {
                                        try {
                                            setCustomResourceForDates(data.get(i).getDate(), present);
                                        } catch (Exception e) {
                                        }
                                    }
                                    else if (present.equals("PL")) {
                                        try {
                                            setCustomResourceForDates(data.get(i).getDate(), present);
                                        } catch (Exception e) {
                                        }
                                    }
                                    else {
                                        try {
                                            // "O" matches none of the named codes in
                                            // setCustomResourceForDates, so it gets the default
                                            // circle_view drawable.
                                            setCustomResourceForDates(data.get(i).getDate(), "O");

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                for (int j = 0; j < holidaydata.size(); j++) {
                                    // Only each holiday's from date is painted; any later days the
                                    // holiday spans are not marked.
                                    String date = holidaydata.get(j).getFromdate();

                                    try {
                                        setCustomResourceForDates(date, "H");
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                for (int k = 0; k < sundaydata.size(); k++) {
                                    String date = sundaydata.get(k);

                                    try {
                                        setCustomResourceForDates(date, "S");
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ParentAttendanceJSONResponse> call, Throwable t) {
                    // Every failure stops the spinner, but only a timeout is shown to the user;
                    // other errors are only logged.
                    Log.d("Error", String.valueOf(t.getMessage()));
                    swipeRefreshLayout.setRefreshing(false);
                    if (t instanceof SocketTimeoutException) {
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    }

                }
            });
        }
    }

    /**
     * Parses strDate as two-digit day, two-digit month and four-digit year joined by slashes; text
     * that cannot be parsed throws ParseException before the calendar is touched. SimpleDateFormat
     * is lenient by default, so a day past the end of a month rolls into the next month.
     */
    private void setCustomResourceForDates(String strDate, String present) throws ParseException {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date date = format.parse(strDate);

        if (caldroidFragment != null) {
            if (present.equals("P")) {
                caldroidFragment.setBackgroundDrawableForDate(ContextCompat.getDrawable(context,R.drawable.til_circle_view), date);
                // setTextColorForDate takes a colour resource id, not a colour value.
                caldroidFragment.setTextColorForDate(R.color.white, date);
            } else if (present.equals("A")) {
                caldroidFragment.setBackgroundDrawableForDate(ContextCompat.getDrawable(context,R.drawable.circle_red_view), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            } else if (present.equals("L")) {
                caldroidFragment.setBackgroundDrawableForDate(ContextCompat.getDrawable(context,R.drawable.circle_orange_view), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            } else if (present.equals("H")) {
                caldroidFragment.setBackgroundDrawableForDate(ContextCompat.getDrawable(context,R.drawable.circle_purple_view), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            } else if (present.equals("PL")) {
                caldroidFragment.setBackgroundDrawableForDate(ContextCompat.getDrawable(context,R.drawable.circle_orange_green_view), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            } else if (present.equals("S")) {
                // Sundays use the same purple drawable as holidays, so the two cannot be told
                // apart on the calendar.
                caldroidFragment.setBackgroundDrawableForDate(ContextCompat.getDrawable(context,R.drawable.circle_purple_view), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            } else {
                caldroidFragment.setBackgroundDrawableForDate(ContextCompat.getDrawable(context,R.drawable.circle_view), date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            }
            // The calendar is redrawn after every single date, so a month of entries triggers one
            // redraw per entry.
            caldroidFragment.refreshView();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads whatever month is stored, which after a swipe or broadcast is the month on show
        // rather than the current one.
        initViews(context, month);
    }
}
