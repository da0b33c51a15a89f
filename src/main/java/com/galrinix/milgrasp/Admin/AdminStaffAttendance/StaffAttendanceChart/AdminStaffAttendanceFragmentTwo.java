/*
 * Shows one staff member's attendance for a single month as a four-slice pie chart of present,
 * absent, leave and holiday shares. The month can come from the prev/next buttons, the date
 * picker, or a local broadcast carrying "update_date", and each of these ends in loadJSON with a
 * month and a year. loadJSON fetches that month's records, counts them into the shared count and
 * percentage fields, caches the records, and calls setData to draw the chart from those fields.
 * iniView chooses between a network load of the current month and getOfflineChart, which draws
 * from the cached records instead.
 */
package com.galrinix.milgrasp.Admin.AdminStaffAttendance.StaffAttendanceChart;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceApiInterface;
import com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceData;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceData;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceJSONResponse;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminStaffAttendanceFragmentTwo  extends Fragment
{
    /**
     * empid, branch and academicyear come from the arguments and are sent with every monthly
     * request.
     */
    String empid,branch,academicyear,usertype;
    boolean isVisibleToUser;
    Button  btn_save;
    private PieChart mChart;
    Context context;
    LinearLayout nodatafoundiew;
    ProgressBar progressBar;
    RealmResults<AdminMyAttendanceData> offlineData;
    String burl;
    String subdomain;
    BroadcastReceiver broadcastReceiver;
    Button btn_pre, btn_nxt;
    TextView tvdate, tvday;
    LinearLayout datell;
    int mYear, mMonth, mDay;
    /**
     * Set from the arguments, then replaced by each "update_date" broadcast; getCurrentDate splits
     * it into month and year.
     */
    String attendance_date;
    /**
     * Replaced by the list from the reply or from the offline cache, and cleared before each month
     * switch.
     */
    private List<AdminStudentMonthlyAttendanceData> data = new ArrayList<>();
    /**
     * Only its size is used, as the month's holiday count.
     */
    private List<AdminStudentMonthlyAttendanceData> holidaydata = new ArrayList<>();
    /**
     * Shared by loadJSON, getOfflineChart and setData: the counters are filled from the records,
     * the percentages are derived from them, and setData reads the percentages.
     */
    int totalAtt, presentCount, absentCount, leaveCount, holidayCount, presentP, absentP, leaveP, holidayP;
    final int redColor = R.color.red, greenColor = R.color.green,yellowColor = R.color.lineYellow,purpleColor = R.color.linePurple;
    String id,name;

    /**
     * Opened in onCreateView on its own named Realm file.
     */
    private Realm realm;

    /**
     * Public no-argument constructor, which the system needs to recreate the fragment; the values
     * then come back from the saved arguments.
     */
    public AdminStaffAttendanceFragmentTwo() {
    }

    /**
     * Puts the values into the arguments Bundle rather than into fields, so they survive
     * recreation and onCreate can read them.
     */
    public AdminStaffAttendanceFragmentTwo(String empid, String name, String attendance_date, String burl, String branch, String academicyear) {

        Bundle args = new Bundle();
        args.putString("empid", empid);
        args.putString("burl", burl);
        args.putString("name", name);
        args.putString("attendance_date", attendance_date);
        args.putString("branch", branch);
        args.putString("academicyear", academicyear);
        setArguments(args);
    }

    /**
     * Requires arguments to have been set, as the six-argument constructor does. With no
     * arguments, getArguments() returns null and these reads throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read back from the arguments, which the system keeps when it recreates this fragment.
        empid = getArguments().getString("empid");
        burl = getArguments().getString("burl");
        name = getArguments().getString("name");
        attendance_date = getArguments().getString("attendance_date");
        branch = getArguments().getString("branch");
        academicyear = getArguments().getString("academicyear");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.admin_my_attendance_fragment_two, container, false);

        subdomain = CommonSubdomain.getSubdomain(getActivity());

        // The hosting activity; the listeners, the receiver, loadJSON and setData all use it after
        // onCreateView returns.
        context = getActivity();

        btn_save = rootView.findViewById(R.id.btn_save);
        // Counters start at zero each time the view is built, so a recreated view does not add
        // onto old totals.
        totalAtt = 0;
        presentCount = 0;
        absentCount = 0;
        leaveCount = 0;
        holidayCount = 0;
        presentP = 0;
        absentP = 0;
        leaveP = 0;
        holidayP = 0;
        nodatafoundiew = rootView.findViewById(R.id.nodatafoundview);
        progressBar = rootView.findViewById(R.id.progressBar);
        btn_pre = rootView.findViewById(R.id.button_pre);
        btn_nxt = rootView.findViewById(R.id.button_next);
        tvdate = rootView.findViewById(R.id.date);
        tvday = rootView.findViewById(R.id.day);
        datell = rootView.findViewById(R.id.ll);

        // Reloads the chart when another screen broadcasts a new date. The callback's own context
        // parameter shadows the field and is the one passed on to loadJSON.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {

                String date = intent.getStringExtra("update_date");
                // Only a date that passes the check replaces attendance_date; otherwise the
                // broadcast is ignored.
                if (CommonValidation.isNotNull(date)) {
                    tvdate.setText(date);
                    attendance_date = date;
                    getCurrentDate(context);
                }
            }
        };
        // Moves back one month from the MM/yyyy text in tvdate, so month 01 rolls back to 12 of
        // the previous year. The split below relies on the result holding month and year on either
        // side of a slash.
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SimpleDateFormat")
            public void onClick(View v) {
                String strTime = getPreviousDate(tvdate.getText().toString());
                tvdate.setText(strTime);
                SimpleDateFormat month_date = new SimpleDateFormat("MM/yyyy");

                try {
                    Date mDate = month_date.parse(strTime);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Splits on a slash with any surrounding whitespace: part 0 is the two-digit month
                // and part 1 is the year.
                List<String> list2 = Arrays.asList(strTime.split("\\s*/\\s*"));

                // Drops the previous month's records before the request; on success the reply's
                // list takes the place of this one.
                data.clear();
                String strTime1 = list2.get(0) + "/" + list2.get(1);

                // Sends the zero-padded month text, such as "09".
                loadJSON(context,list2.get(0), list2.get(1));
                CommonDialogs.attendancedate(context,strTime1,"staff_attendance_date1");

            }
        });


        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SimpleDateFormat")
            public void onClick(View v) {
                String strTime = getNextDate(tvdate.getText().toString());
                tvdate.setText(strTime);
                SimpleDateFormat month_date = new SimpleDateFormat("MM/yyyy");

                try {
                    Date mDate = month_date.parse(strTime);
                    String day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(mDate.getTime());

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                List<String> list2 = Arrays.asList(strTime.split("\\s*/\\s*"));


                data.clear();

                String strTime1 = list2.get(0) + "/" + list2.get(1);

                loadJSON(context,list2.get(0), list2.get(1));
                Log.d("loadJSON","btn_nxt");
                CommonDialogs.attendancedate(context,strTime1,"staff_attendance_date1");
            }
        });

        // The dialog opens on today's year and month. Only the picked month and year are used; the
        // picked day is ignored.
        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                SimpleDateFormat sdf = new SimpleDateFormat("MM/yyyy");
                                String currentDate = sdf.format(new Date(year,monthOfYear,dayOfMonth));

                                // monthOfYear is zero-based, so 8 becomes 9 and checkDigit pads it
                                // to "09" for display.
                                String strTime = checkDigit(monthOfYear + 1) + "/" + year;

                                tvdate.setText(strTime);

                                data.clear();
                                // This request gets the month without padding (9, not "09"),
                                // unlike the prev/next buttons, which send the padded text.
                                loadJSON(context,"" + (monthOfYear + 1), year + "");
                                Log.d("loadJSON","datell");

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });


        // deleteRealmIfMigrationNeeded makes Realm delete this file, and its cached data, instead
        // of migrating it when the schema changes.
        realm = Realm.getInstance(new RealmConfiguration.Builder()
                .name("adminStaffAttendanceRealm.realm")
                .deleteRealmIfMigrationNeeded()
                .build());

        mChart = (PieChart) rootView.findViewById(R.id.pie_chart);
        // With percent values on, each slice shows its share of the sum of the four entries. The
        // entries are already percentages that need not add up to 100, so the displayed numbers
        // are rescaled. Example: 86, 9, 4 and 13 sum to 112 and show as about 76.8%, 8.0%, 3.6%
        // and 11.6%.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        // The wide offsets leave room for the labels that setData places outside the slices.
        mChart.setExtraOffsets(20.f, 20.f, 20.f, 20.f);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        // Depends on onCreate having read name from the arguments, which it does before
        // onCreateView runs.
        mChart.setCenterText(generateCenterSpannableText());

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(100);


        mChart.setHoleRadius(50f);
        // The transparent circle is wider than the hole, so it draws a translucent ring between
        // the hole and the slices.
        mChart.setTransparentCircleRadius(58f);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {
            }
        });

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // Places the legend in one horizontal row at the top right, outside the chart area.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        mChart.setEntryLabelColor(Color.BLACK);
        mChart.setEntryLabelTextSize(12f);


        // Writes the current chart to the gallery as a JPEG at quality 100, named with the current
        // millisecond time.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From Android M on, storage access needs a runtime grant. This code only checks
                // for the grant and asks the user to allow it; it does not request it. Below M,
                // the permission comes with installation, so the chart is saved directly.
                if (CommonRuntimePermission.isVersionAfterM()) {
                    if (CommonRuntimePermission.getInstance()
                            .isStoragePermissionGiven(context)) {
                        mChart.saveToGallery("MilGrasp" + System.currentTimeMillis(),"MilGrasp",
                                "Attendance Chart Save", Bitmap.CompressFormat.JPEG,100);
                        Toast.makeText(context,"Attendance Chart Saved Successfully !",Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context,"Please allow the required permission and try again",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    mChart.saveToGallery("MilGrasp" + System.currentTimeMillis(),"MilGrasp",
                            "Attendance Chart Save", Bitmap.CompressFormat.JPEG,100);
                    Toast.makeText(context,"Attendance Chart Saved Successfully !",Toast.LENGTH_SHORT).show();
                }
            }
        });

        return rootView;
    }
    /**
     * Pads 1 to 9 with a leading zero, such as 7 to "07". Values of 10 and above are unchanged,
     * and any value of 9 or less gets the prefix, so 0 gives "00".
     */
    public String checkDigit(int number)
    {
        return number<=9?"0"+number:String.valueOf(number);
    }
    /**
     * The pattern splits on one or more slashes with any surrounding whitespace. The first part is
     * shown and sent as the month and the second as the year, so attendance_date must contain at
     * least one slash.
     */
    public void getCurrentDate(Context context) {

        List<String> list2 = Arrays.asList(attendance_date.split("\\s*//*\\s*"));
        tvdate.setText(list2.get(0) + "/" + list2.get(1));

        loadJSON(context,list2.get(0), list2.get(1));
        Log.d("loadJSON","getCurrentDate");
    }

    /**
     * Parses the MM/yyyy text with the day set to 1, steps back one month, and formats the result
     * the same way; it returns an empty string if parsing fails. SimpleDateFormat is lenient by
     * default, so a month of 13 parses as January of the next year.
     */
    @SuppressLint("SimpleDateFormat")
    private String getPreviousDate(String date1) {
        String selectedDate = "";
        SimpleDateFormat formatedDate;
        formatedDate = new SimpleDateFormat("MM/yyyy");
        try {
            Date mDate = formatedDate.parse(date1);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mDate);
            calendar.add(Calendar.MONTH, -1);
            selectedDate = formatedDate.format(calendar.getTime());
            Log.d("asd", "selected date : " + selectedDate);
            System.out.println(mDate);
        } catch (Exception e) {
            e.printStackTrace();
            selectedDate = "";
        }
        return selectedDate;
    }

    /**
     * Mirrors getPreviousDate but steps forward, so month 12 becomes 01 of the next year; it also
     * returns an empty string on a parse failure.
     */
    private String getNextDate(String date1) {
        String selectedDate = "";
        SimpleDateFormat formatedDate;
        formatedDate = new SimpleDateFormat("MM/yyyy");
        try {
            Date mDate = formatedDate.parse(date1);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mDate);
            calendar.add(Calendar.MONTH, 1);
            selectedDate = formatedDate.format(calendar.getTime());
            Log.d("asd", "selected date : " + selectedDate);
            System.out.println(mDate);
        } catch (Exception e) {
            e.printStackTrace();
            selectedDate = "";
        }
        return selectedDate;
    }

    /**
     * Draws the chart from the last month cached by loadJSON. The counters are not reset here, so
     * it relies on their last reset in onCreateView, loadJSON or setData. holidayP keeps whatever
     * value the last load left, since neither this method nor setData clears it.
     */
    public void getOfflineChart() {

        nodatafoundiew.setVisibility(View.GONE);

        // The cached list replaces the field, so a later data.clear() acts on this list.
        data = (List<AdminStudentMonthlyAttendanceData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.staff_attendance_chart,"","");
        Log.d("my attendance",""+data.size());

        if(data.size() != 0)
        {
            if (data != null && !data.isEmpty()) {
                // A null rid on the first record is taken to mean the cache holds no real
                // attendance.
                if (data.get(0).getRid() == null) {
                    Toast.makeText(getActivity(), "No Offline Data", Toast.LENGTH_SHORT).show();
                    nodatafoundiew.setVisibility(View.VISIBLE);
                } else {
                    nodatafoundiew.setVisibility(View.GONE);

                    // totalAtt is nonzero here because the list is not empty, which keeps the
                    // divisions below from dividing by zero.
                    totalAtt = data.size();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getPresent().equals("A")) {
                            absentCount = absentCount + 1;
                        } else if (data.get(i).getPresent().equals("L")) {
                            leaveCount = leaveCount + 1;
                        }
                    }
                    // Here present is every record not marked A, so L records count in both
                    // present and leave. Example: 20 records with 2 A and 3 L give present 18, so
                    // 90%, absent 10% and leave 15%.
                    presentCount = totalAtt - absentCount;
                    presentP = (presentCount * 100) / totalAtt;
                    absentP = (absentCount * 100) / totalAtt;
                    leaveP = (leaveCount * 100) / totalAtt;
                    setData(4, 100);
                    mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                }

            }
        }

    }



    @Override
    public void onResume() {
        // The receiver is registered on every resume with the "staff_attendance_date2" action,
        // and unregistered on pause, so it is registered once at a time.
        // Prev/next buttons broadcast under "staff_attendance_date1", so they do not retrigger
        // this receiver.
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(broadcastReceiver,
                        new IntentFilter("staff_attendance_date2"));
        super.onResume();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    /**
     * Starts an asynchronous request for one month; Retrofit delivers the callbacks on the main
     * thread, so they can update the views directly. The request goes to the staff attendance base
     * address with "getmonthlyattendacestaff/" appended, and carries requestfrom, branch,
     * academicyear, the month/year text and empid.
     */
    private void loadJSON(final Context context,String month,String year) {

        // Every counter and percentage is zeroed when the request starts, so the reply counts only
        // this month.
        presentCount = 0;
        presentP = 0;
        absentP = 0;
        leaveP = 0;
        holidayP = 0;
        totalAtt = 0;
        absentCount = 0;
        leaveCount = 0;
        holidayCount = 0;

        // Joined as sent by the caller, so it can be "09/" or "9/" followed by the year.
        String myDate = month + "/" + year;

        progressBar.setVisibility(View.VISIBLE);
        Retrofit retrofit = CommonNetworking.getRetroClient(context,AppConfig.staff_attendance
                + "getmonthlyattendacestaff/",false);
        AdminMyAttendanceApiInterface api = retrofit.create(AdminMyAttendanceApiInterface.class);
        Call<AdminStudentMonthlyAttendanceJSONResponse> call = api.getStaffMonthlyAttendance(AppConfig.requestfrom,branch,academicyear, myDate,empid);
        call.enqueue(new Callback<AdminStudentMonthlyAttendanceJSONResponse>()
        {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<AdminStudentMonthlyAttendanceJSONResponse> call, @NonNull Response<AdminStudentMonthlyAttendanceJSONResponse> response)
            {
                // A null body, such as from a non-2xx reply, hides the progress bar and shows the
                // no-data view, as a refused month does.
                if (response.body() != null)
                {
                    // A false error flag means success; a true flag falls through to the no-data
                    // view below.
                    if (!response.body().getError())
                    {

                        // With an empty month the chart is not redrawn, so the earlier slices stay
                        // in the chart while the no-data view is shown.
                        if (response.body().getstaff_attendance_monthly().isEmpty())
                        {
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                        else {
                            nodatafoundiew.setVisibility(View.GONE);
                            progressBar.setVisibility(View.INVISIBLE);

                            // The reply's lists replace the fields, and the holiday list is used
                            // only for its size.
                            data = response.body().getstaff_attendance_monthly();
                            holidaydata = response.body().getHolidays_monthly();
                            Log.d("data", "Number of data received: " + data.size());

                            totalAtt = data.size();
                            for (int i = 0; i < data.size(); i++)
                            {
                                if (data.get(i).getPresent().equals("A"))
                                {
                                    absentCount = absentCount + 1;
                                }
                                else if (data.get(i).getPresent().equals("L"))
                                {
                                    leaveCount = leaveCount + 1;
                                }
                            }
                            for (int j = 0; j < holidaydata.size(); j++)
                            {
                                holidayCount = holidayCount + 1;
                            }
                            // Caches this month's records, so the offline chart shows the last
                            // month fetched successfully.
                            CommonRealmAdmin.storeOffline(data,CommonRealmAdmin.staff_attendance_chart);

                            // Example: 22 records with 2 A, 1 L and 3 holidays give present 19.
                            // Integer division gives 1900/22 = 86, 200/22 = 9, 100/22 = 4 and
                            // 300/22 = 13. Holidays are divided by the record count but are not
                            // counted in it. totalAtt is nonzero because the list was checked to
                            // be non-empty.
                            presentCount = totalAtt - absentCount - leaveCount;
                            presentP = (presentCount * 100) / totalAtt;
                            absentP  = (absentCount * 100) / totalAtt;
                            leaveP = (leaveCount * 100) / totalAtt;
                            holidayP = (holidayCount * 100) / totalAtt;

                            setData(4, 100);
                            mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

                        }
                    }
                    else
                    {
                        progressBar.setVisibility(View.INVISIBLE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    progressBar.setVisibility(View.INVISIBLE);
                    nodatafoundiew.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<AdminStudentMonthlyAttendanceJSONResponse> call, @NonNull Throwable t) {

                Log.d("Error",String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.INVISIBLE);
                nodatafoundiew.setVisibility(View.VISIBLE);

                // Only a timeout gets the slow-connection message; other failures just show the
                // no-data view.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
                // Redraws with the fields loadJSON zeroed at the start, so every slice value is 0.
                setData(4, 100);

            }
        });
    }


    /**
     * Builds the chart from the shared percentage fields; count and range do not affect the
     * result.
     */
    private void setData(int count, float range)
    {
        List<String> presentLabels = new ArrayList<>();
        ArrayList<PieEntry> values = new ArrayList<>();

        // Each category gets an entry whether its percentage is positive or zero. The list
        // therefore always holds four entries, in the order Present, Absent, Leave, Holiday, which
        // the colour array below depends on.
        if (presentP > 0) {
            int index = presentLabels.size();
            presentLabels.add(index, "Present");
            values.add(new PieEntry(presentP, presentLabels.get(index)));
        } else {
            int index = presentLabels.size();
            presentLabels.add(index, "Present");
            values.add(new PieEntry(presentP, presentLabels.get(index)));
        }

        if (absentP > 0) {
            int index = presentLabels.size();
            presentLabels.add(index, "Absent");
            values.add(new PieEntry(absentP, presentLabels.get(index)));
        } else {
            int index = presentLabels.size();
            presentLabels.add(index, "Absent");
            values.add(new PieEntry(absentP, presentLabels.get(index)));
        }

        if (leaveP > 0) {
            int index = presentLabels.size();
            presentLabels.add(index, "Leave");
            values.add(new PieEntry(leaveP, presentLabels.get(index)));
        } else {
            int index = presentLabels.size();
            presentLabels.add(index, "Leave");
            values.add(new PieEntry(leaveP, presentLabels.get(index)));
        }

        if (holidayP > 0) {
            int index = presentLabels.size();
            presentLabels.add(index, "Holiday");
            values.add(new PieEntry(holidayP, presentLabels.get(index)));
        } else {
            int index = presentLabels.size();
            presentLabels.add(index, "Holiday");
            values.add(new PieEntry(holidayP, presentLabels.get(index)));
        }

        PieDataSet dataSet;

        dataSet = new PieDataSet(values, "Attendance");

        // Matched by index to the four entries: green for present, red for absent, orange for
        // leave and purple for holiday. These are resource ids, which setColors resolves through
        // the context.
        int[] myColors = {R.color.green, R.color.red, R.color.lineOrange, R.color.linePurple};
        dataSet.setColors(myColors,context);

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // This local shadows the records field of the same name.
        PieData data = new PieData(dataSet);

        // Category names go outside the slices, and values inside get a "%" sign from
        // PercentFormatter.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // Clears any slice selected on the previous data so no highlight carries over.
        mChart.highlightValues(null);

        mChart.invalidate();

        // Resets the counters and percentages for the next load, except holidayCount and holidayP,
        // which loadJSON zeroes itself.
        totalAtt = 0;
        presentCount = 0;
        absentCount = 0;
        leaveCount = 0;
        presentP = 0;
        absentP = 0;
        leaveP = 0;
    }



    /**
     * Applies a 1.2 times size, normal style and holo blue colour across the whole "Attendance of"
     * line and the staff name.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("Attendance of\n"+name);
        s.setSpan(new RelativeSizeSpan(1.2f), 0, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), 0, s.length(), 0);
        return s;
    }

    /**
     * Loads the current month from the network when online; otherwise it falls back to the cached
     * chart.
     */
    public void iniView(){


        if (CommonInternetChecker.isOnline(getActivity())) {
            Calendar c = Calendar.getInstance();
            // Calendar.MONTH is zero-based, hence the +1; the month is sent without padding.
            int month = c.get(Calendar.MONTH) + 1;
            int year = c.get(Calendar.YEAR);
            String mmonth = String.valueOf(month);
            String myear = String.valueOf(year);

            loadJSON(context,mmonth,myear);
        } else {
            getOfflineChart();
        }
    }


}
