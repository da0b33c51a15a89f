/*
 * Shows one student's lecture-wise attendance for a chosen month and subject as a two-slice
 * present/absent pie chart. onCreate reads the constructor's arguments back. onCreateView binds
 * the views, loads the starting month from the date argument, and wires previous/next buttons, a
 * month picker and a local broadcast, each of which changes the month and calls loadJSON. loadJSON
 * posts the month, student barcode, subject and class to the server; on success it counts absences
 * into shared counters, and setData draws the chart from them and then resets them to zero. An
 * offline path builds the same counts from cached data, and a save button writes the chart image
 * to the gallery.
 */
package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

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

import androidx.annotation.Nullable;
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
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The month label tvdate drives navigation: every month change writes the month into it, and the
 * previous and next buttons read their starting month back from it.
 */
public class AdminStudentLectureAttendanceFragmentTwo extends Fragment {
    /**
     * Filled from the arguments Bundle in onCreate; date must hold a month and a year separated by
     * a slash, and the broadcast receiver replaces it with a new month.
     */
    String date, barcode, burl, name, classdiv, subject_id;
    private Realm realm;
    private PieChart mChart;
    /**
     * Holiday records from the last successful response; only their count is used.
     */
    private List<AdminStudentMonthlyAttendanceData> holidaydata = new ArrayList<>();
    /**
     * Attendance records of the current month; each entry whose getPresent() is "A" counts as an
     * absence and every other entry counts as present.
     */
    private List<AdminStudentMonthlyAttendanceData> data = new ArrayList<>();
    RealmResults<AdminMyAttendanceData> offlineData;
    /**
     * Counters shared by loadJSON and getOfflineChart, which fill them, and setData, which reads
     * presentP and absentP and then resets all of them to zero; absentCount is incremented rather
     * than assigned, so it depends on that reset between loads.
     */
    int totalAtt, presentCount, absentCount, presentP, absentP, holidayP, holidayCount;
    TextView tvdate, tvday;
    LinearLayout datell;

    LinearLayout nodatafoundiew;
    ProgressBar progressBar;
    String subdomain;
    Context context;
    Button btn_save, btn_nxt, btn_pre;
    int mDay, mYear, mMonth;
    UserDataSQLite userDataSQLite;
    /**
     * branch, academicyear and username are read from UserDataSQLite in onCreateView and sent with
     * each request.
     */
    String branch, academicyear, username, usertype, id;
    BroadcastReceiver broadcastReceiver;

    /**
     * Empty constructor the system uses when it recreates the fragment; the arguments Bundle then
     * restores the fields in onCreate.
     */
    public AdminStudentLectureAttendanceFragmentTwo() {
    }

    /**
     * Packs the values into the arguments Bundle instead of fields, so they survive recreation of
     * the fragment.
     */
    public AdminStudentLectureAttendanceFragmentTwo(Context context, String name, String barcode, String classdiv, String burl, String date, String subject_id) {
        Bundle args = new Bundle();
        args.putString("barcode", barcode);
        args.putString("classdiv", classdiv);
        args.putString("burl", burl);
        args.putString("name", name);
        args.putString("date", date);
        args.putString("subject_id", subject_id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read back from the arguments, which the system keeps when it recreates this fragment.
        barcode = getArguments().getString("barcode");
        classdiv = getArguments().getString("classdiv");
        burl = getArguments().getString("burl");
        name = getArguments().getString("name");
        date = getArguments().getString("date");
        subject_id = getArguments().getString("subject_id");
        // Built here with the activity; onCreateView reads the session values from it.
        userDataSQLite = new UserDataSQLite(getActivity());
    }

    /**
     * Pads single-digit numbers to two digits for the month label, e.g. 3 becomes "03" while 11
     * stays "11".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Splits date on any run of slashes with optional surrounding spaces, shows the first two
     * parts as month/year and loads that month; date must contain at least one slash, since
     * items.get(1) is read.
     */
    public void getCurrentDate(Context context) {
        List<String> items = Arrays.asList(date.split("\\s*//*\\s*"));
        tvdate.setText(items.get(0) + "/" + items.get(1));
        loadJSON(context, items.get(0), items.get(1));
    }

    /**
     * Parses the month/year text, steps back one month with Calendar so that month 01 rolls to 12
     * of the year before, and formats it back; on a parse failure the exception is printed and an
     * empty string is returned.
     */
    private String getPreviousDate(String monthYear) {
        Date myDate;
        String newDate = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/yyyy");
        try {
            myDate = dateFormat.parse(monthYear);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(myDate);
            calendar.add(Calendar.MONTH, -1);
            newDate = dateFormat.format(calendar.getTime());
            Log.d("asd", "selected date : " + newDate);
            System.out.println(myDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * Works like getPreviousDate but one month forward, so month 12 rolls to 01 of the next year;
     * unparsable input also yields an empty string.
     */
    private String getNextDate(String monthYear) {
        Date myDate;
        String newDate = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/yyyy");
        try {
            myDate = dateFormat.parse(monthYear);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(myDate);
            calendar.add(Calendar.MONTH, +1);
            newDate = dateFormat.format(calendar.getTime());
            Log.d("asd", "selected date : " + newDate);
            System.out.println(myDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * Builds the chart from records cached through CommonRealmAdmin under the
     * staff_attendance_chart key; iniView calls it when the device is offline.
     */
    public void getOfflineChart() {
        nodatafoundiew.setVisibility(View.GONE);
        data = (List<AdminStudentMonthlyAttendanceData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.staff_attendance_chart, "", "");
        Log.d("my attendance", data.size() + "");

        // An empty list leaves the screen as it is; a first record without an rid counts as no
        // cached data and shows the no-data view.
        if (data.size() == 0 || data == null || data.isEmpty()) {
        } else {
            if (data.get(0).getRid() == null) {
                Toast.makeText(getActivity(), "No Offline Data", Toast.LENGTH_SHORT).show();
                nodatafoundiew.setVisibility(View.VISIBLE);
            } else {
                nodatafoundiew.setVisibility(View.GONE);
                // Counting matches loadJSON: 20 records with 3 marked "A" give presentCount 17,
                // presentP 85 and absentP 15; integer division truncates, so 1 absence in 3 gives
                // 66 and 33.
                totalAtt = data.size();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getPresent().equals("A")) {
                        absentCount++;
                    }
                }
                presentCount = totalAtt - absentCount;
                presentP = (presentCount * 100 / totalAtt);
                absentP = (absentCount * 100 / totalAtt);
                setData(4, 100);
            }
        }
        Log.d("ratio", totalAtt + "*****" + presentCount + "****" + absentCount + "****" + presentP + "***" + absentP);
    }

    @Override
    public void onResume() {
        // The receiver is created in onCreateView, which runs before onResume, so it is non-null
        // by the time it is registered; the earlier registration is dropped first, so it is
        // registered once.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter("student_attendance_date2"));
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Drops the receiver registered in onResume; it stays registered while the fragment is
        // paused, until the view is destroyed.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_my_attendance_fragment_two, container, false);
        subdomain = CommonSubdomain.getSubdomain(getActivity());
        // The context is the hosting activity, taken here; later calls use it.
        context = getActivity();
        // Counters start at zero because the first load adds to absentCount rather than assigning
        // it.
        totalAtt = 0;
        presentCount = 0;
        absentCount = 0;
        holidayCount = 0;

        presentP = 0;
        absentP = 0;
        holidayP = 0;

        btn_save = view.findViewById(R.id.btn_save);
        nodatafoundiew = (LinearLayout) view.findViewById(R.id.nodatafoundview);
        progressBar = view.findViewById(R.id.progressBar);
        btn_pre = (Button) view.findViewById(R.id.button_pre);
        btn_nxt = view.findViewById(R.id.button_next);
        tvdate = (TextView) view.findViewById(R.id.date);
        tvday = (TextView) view.findViewById(R.id.day);

        datell = view.findViewById(R.id.ll);

        academicyear = userDataSQLite.getAcademicyear();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        // Runs only after tvdate, progressBar and the session values are bound, since
        // getCurrentDate writes the label and loadJSON reads them to build the request.
        getCurrentDate(context);
        // Receiver for the "student_attendance_date2" action, registered in onResume; a non-null
        // update_date replaces date and reloads through getCurrentDate, which then rewrites the
        // label from the split parts.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String update_date = intent.getStringExtra("update_date");
                if (CommonValidation.isNotNull(update_date)) {
                    tvdate.setText(update_date);
                    date = update_date;
                    getCurrentDate(context);
                }
            }
        };
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the month from the label rather than from date, so the button steps from
                // whatever month is on screen.
                String pre = getPreviousDate(tvdate.getText().toString());
                tvdate.setText(pre);
                SimpleDateFormat sdf = new SimpleDateFormat("MM/yyyy");
                Date d = null;
                try {
                    d = sdf.parse(pre);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The new month is split on "/" into month and year, data is cleared before the
                // request, and the month is passed to CommonDialogs.attendancedate with the
                // "student_attendance_date1" action name, which is not the action this fragment
                // listens for.
                List<String> items = Arrays.asList(pre.split("\\s*/\\s*"));
                data.clear();
                String current_month = items.get(0) + "/" + items.get(1);
                loadJSON(context, items.get(0), items.get(1));
                CommonDialogs.attendancedate(context, current_month, "student_attendance_date1");
            }
        });
        // Mirrors the previous button, but steps one month forward.
        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nxt = getNextDate(tvdate.getText().toString());
                tvdate.setText(nxt);
                SimpleDateFormat sdf = new SimpleDateFormat("MM/yyyy");
                Date d = null;
                try {
                    d = sdf.parse(nxt);
                    String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(d.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                List<String> items = Arrays.asList(nxt.split("\\s*/\\s*"));
                data.clear();

                String current_month = items.get(0) + "/" + items.get(1);
                loadJSON(context, items.get(0), items.get(1));
                CommonDialogs.attendancedate(context, current_month, "student_attendance_date1");


            }
        });
        datell.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The picker opens on today's year and month; only the month and year of the
                // chosen date are used.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String dayOfTheWeek = new SimpleDateFormat("EEEE").format(new Date(year, monthOfYear, dayOfMonth));
                        // DatePicker months are zero-based, so 1 is added; the label is padded
                        // through checkDigit while the request gets the unpadded value, e.g. March
                        // shows as 03 but is sent as 3.
                        String current_month = checkDigit(monthOfYear + 1) + "/" + year;
                        tvdate.setText(current_month);
                        data.clear();


                        loadJSON(context, "" + (monthOfYear + 1), "" + year);

                    }
                }, mYear, mMonth, mDay);

                datePickerDialog.show();
            }
        });
        // Opens a named Realm whose file is deleted instead of migrated when its schema changes,
        // so cached data can be lost after a schema change.
        realm = Realm.getInstance(new RealmConfiguration.Builder().name("adminStaffAttendanceRealm.realm").deleteRealmIfMigrationNeeded().build());
        mChart = view.findViewById(R.id.pie_chart);
        // In percent mode each slice is divided by the sum of all slices, so truncated values
        // still fill the circle: 66 and 33 are shown as 66.7% and 33.3%.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(20.f, 20.f, 20.f, 20.f);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setCenterText(generateCenterSpannableText());
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(100);
        // The hole covers half the radius and the translucent ring reaches 58 percent of it,
        // leaving room for the centre text from generateCenterSpannableText.
        mChart.setHoleRadius(50f);
        mChart.setTransparentCircleRadius(58f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Initial animation; loadJSON animates again after each successful load.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // The legend sits above the chart on the right, laid out horizontally and drawn outside
        // the chart area.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);


        mChart.setEntryLabelColor(Color.BLACK);
        mChart.setEntryLabelTextSize(12f);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From Android M on, storage permission is checked through CommonRuntimePermission
                // before saving, while older versions save directly; each file name carries the
                // current time in milliseconds, and the JPEG is written at quality 100.
                if (CommonRuntimePermission.isVersionAfterM()) {
                    if (CommonRuntimePermission.getInstance().isStoragePermissionGiven(context)) {
                        mChart.saveToGallery("MilGrasp" + System.currentTimeMillis(), "MilGrasp",
                                "Attendance Chart Save", Bitmap.CompressFormat.JPEG, 100);
                        Toast.makeText(context, "Attendance Chart Saved Successfully !", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Please allow the required permission and try again", Toast.LENGTH_LONG).show();
                    }
                } else {
                    mChart.saveToGallery("MilGrasp" + System.currentTimeMillis(), "MilGrasp",
                            "Attendance Chart Save", Bitmap.CompressFormat.JPEG, 100);
                    Toast.makeText(context, "Attendance Chart Saved Successfully !", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    private void loadJSON(final Context context, String month, String year) {
        // Only the holiday counters are reset here; the other counters are already zero from the
        // last setData.
        holidayCount = 0;
        holidayP = 0;
        // The month parameter is sent as month and year joined by a slash.
        String dt = month + "/" + year;
        progressBar.setVisibility(View.VISIBLE);

        // Retrofit client for the getmonthlyattendacestudentL endpoint under the common API base
        // address.
        AdminMyAttendanceApiInterface apiService =
                CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "getmonthlyattendacestudentL/", false).create(AdminMyAttendanceApiInterface.class);

        Map<String, String> apiParams = new HashMap<>();
        apiParams.put("requestfrom", AppConfig.requestfrom);
        apiParams.put("branch", branch);
        apiParams.put("academicyear", academicyear);
        apiParams.put("username", username);
        apiParams.put("month", dt);
        apiParams.put("barcode", barcode);
        apiParams.put("subject_id", subject_id);
        apiParams.put("classname", classdiv);

        // enqueue runs the request in the background and returns at once; the progress bar stays
        // visible until one of the callbacks hides it.
        apiService.getStudentMonthlyAttendance(apiParams).enqueue(new Callback<AdminStudentMonthlyAttendanceJSONResponse>() {
            @Override
            public void onResponse(Call<AdminStudentMonthlyAttendanceJSONResponse> call, Response<AdminStudentMonthlyAttendanceJSONResponse> response) {
                // A missing body (an HTTP error status), an error flag and an empty list show the
                // no-data view and hide the progress bar. In these cases the chart is not redrawn,
                // so the previous chart stays on screen.
                if (response.body() == null || response.body().getError()) {
                    progressBar.setVisibility(View.INVISIBLE);
                    nodatafoundiew.setVisibility(View.VISIBLE);
                } else {

                    if (response.body().getstaff_attendance_monthly().isEmpty()) {
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);

                    } else {
                        nodatafoundiew.setVisibility(View.GONE);
                        progressBar.setVisibility(View.INVISIBLE);
                        // The response lists replace data and holidaydata; since the list is
                        // non-empty, totalAtt is at least 1 and the divisions below cannot divide
                        // by zero.
                        data = response.body().getstaff_attendance_monthly();
                        holidaydata = response.body().getHolidays_monthly();

                        totalAtt = data.size();
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getPresent().equals("A")) {
                                absentCount++;
                            }
                        }

                        // Adds one per holiday record, which gives the list size; holidayP is
                        // relative to the attendance count and is not drawn by setData.
                        for (int i = 0; i < holidaydata.size(); i++) {
                            holidayCount++;
                        }
                        presentCount = totalAtt - absentCount;
                        presentP = (presentCount * 100 / totalAtt);
                        absentP = (absentCount * 100 / totalAtt);
                        holidayP = (holidayCount * 100 / totalAtt);

                        // setData draws the two slices and then zeroes every counter.
                        setData(4, 100);
                        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminStudentMonthlyAttendanceJSONResponse> call, Throwable t) {
                // On a network or parsing failure the counters are still zero from the last
                // setData, so the chart is redrawn with two zero-valued slices beside the no-data
                // view.
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.INVISIBLE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                setData(4, 100);

            }
        });
    }

    /**
     * Builds one Present and one Absent entry from presentP and absentP and hands them to the
     * chart.
     */
    private void setData (int count, float range){
        ArrayList<PieEntry> entries = new ArrayList<>();
        String staffStatus[] = new String[]{"Present", "Absent"};

        entries.add(new PieEntry((float) (presentP),
                staffStatus[0]));
        entries.add(new PieEntry((float) (absentP),
                staffStatus[1]));

        PieDataSet dataSet = new PieDataSet(entries, "Attendance");


        // Colors are resource ids resolved through context; the two slices take green and red in
        // order.
        dataSet.setColors(new int[]{R.color.green,
                R.color.red, R.color.linePurple}, context);

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        PieData data = new PieData(dataSet);
        // Entry labels are placed outside the slices, and the values inside are formatted as
        // percentages in white.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // Clears any highlight left from the previous data before invalidate redraws the chart.
        mChart.highlightValues(null);
        mChart.invalidate();
        // Counters are reset so the next load starts from zero.
        totalAtt = 0;
        presentCount = 0;
        absentCount = 0;

        presentP = 0;
        absentP = 0;
        holidayCount = 0;
        holidayP = 0;
    }

    /**
     * Centre text "Attendance of" followed by the student name from the arguments, enlarged 1.2
     * times and coloured holo blue over its whole length.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("Attendance of\n" + name);
        s.setSpan(new RelativeSizeSpan(1.2f), 0, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), 0, s.length(), 0);
        return s;
    }


    /**
     * When online it only computes the current week number and year into local variables; when
     * offline it draws the cached chart through getOfflineChart.
     */
    public void iniView() {
        if (CommonInternetChecker.isOnline(getActivity())) {
            Calendar cal = Calendar.getInstance();

            int weekNum = cal.get(Calendar.WEEK_OF_YEAR);
            String current_week = String.valueOf(weekNum);
            String current_year = String.valueOf(cal.get(Calendar.YEAR));

        } else {
            getOfflineChart();
        }
    }
}
