/*
 * Shows one staff member's attendance for a chosen month as a pie chart of present, absent, leave
 * and holiday percentages. The month lives in the date TextView as "MM/yyyy". The previous and
 * next buttons, the date picker and a local broadcast each rewrite that text and call loadJSON
 * with its month and year. loadJSON fetches the month with Retrofit when online, counts statuses
 * into shared fields, caches the records and passes the percentages to setData; offline,
 * getOfflineChart recomputes them from the cache instead. setData draws the chart and zeroes the
 * counters, so each load starts from fresh counts.
 */
package com.galrinix.milgrasp.Admin.AdminMyAttendance;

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
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceData;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceJSONResponse;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.OfflineModelClass;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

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

public class AdminMyAttendanceFragmentTwo extends Fragment {

    String subdomain, id, usertype;
    private PieChart mChart;
    LinearLayout datell ,nodatafoundiew;
    ProgressBar progressBar;
    boolean isVisibleToUser;
    Button btn_save, btn_pre, btn_nxt;
    int mYear, mMonth, mDay;
    TextView tvdate, tvday;
    BroadcastReceiver broadcastReceiver;
    Context context;
    /**
     * Tallies for the month on screen. The load handlers add to them and setData zeroes them after
     * drawing, except holidayCount, which loadJSON resets before each request.
     */
    int totalAtt, presentCount, absentCount, leaveCount, holidayCount;
    /**
     * Integer percentages of totalAtt (the number of attendance records), truncated by integer
     * division. holidayP uses the same denominator, so holidays are measured against attendance
     * records rather than added to them.
     */
    int presentP, absentP, leaveP, holidayP;
    /**
     * Records of the month last loaded, replaced by each successful response or cache read. Each
     * item's getPresent status is "A" for absent or "L" for leave, and any other value counts as
     * present.
     */
    private List<AdminStudentMonthlyAttendanceData> data = new ArrayList<>();
    private List<AdminStudentMonthlyAttendanceData> holidaydata = new ArrayList<>();
    String name, branch, academicyear, empid, burl;

    /**
     * The system needs this constructor to recreate the fragment; the fields are then filled from
     * the arguments in onCreateView.
     */
    public AdminMyAttendanceFragmentTwo() {
    }

    /**
     * The id, branch and academic year identify whose attendance is requested. The name appears in
     * the chart's centre text. They are also kept as arguments, so they are restored if the system
     * recreates the fragment.
     */
    public AdminMyAttendanceFragmentTwo(String empid, String name, String burl, String branch, String academicyear) {
        this.empid = empid;
        this.burl = burl;
        this.name = name;
        this.branch = branch;
        this.academicyear = academicyear;
        Bundle args = new Bundle();
        args.putString("empid", empid);
        args.putString("name", name);
        args.putString("burl", burl);
        args.putString("branch", branch);
        args.putString("academicyear", academicyear);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_my_attendance_fragment_two, container, false);
        // Arguments take precedence over the constructor fields, so a fragment rebuilt through the
        // empty constructor still has its employee, branch and year. name must be set here before
        // the centre text is built below.
        if (getArguments() != null) {
            empid = getArguments().getString("empid");
            name = getArguments().getString("name");
            burl = getArguments().getString("burl");
            branch = getArguments().getString("branch");
            academicyear = getArguments().getString("academicyear");
        }
        subdomain = CommonSubdomain.getSubdomain(getActivity());
        context = getActivity();
        btn_save = view.findViewById(R.id.btn_save);
        // The counters start at zero because the load handlers add to them rather than assign
        // them.
        totalAtt = 0;
        presentCount = 0;
        absentCount = 0;
        leaveCount = 0;
        holidayCount = 0;
        presentP = 0;
        absentP = 0;
        leaveP = 0;
        holidayP = 0;
        nodatafoundiew = view.findViewById(R.id.nodatafoundview);
        progressBar = view.findViewById(R.id.progressBar);
        btn_pre = view.findViewById(R.id.button_pre);
        btn_nxt = view.findViewById(R.id.button_next);
        tvdate = view.findViewById(R.id.date);
        tvday = view.findViewById(R.id.day);
        datell = view.findViewById(R.id.ll);

        mChart = view.findViewById(R.id.pie_chart);
        // With percent values on, the chart sizes each slice by its share of the entries' sum, so
        // truncated percentages that add up to 98 still fill the circle.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(20.f, 20.f, 20.f, 20.f);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setCenterText(generateCenterSpannableText());
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        // tvdate, progressBar, nodatafoundiew and mChart must already be bound, because this
        // writes the current month into tvdate and starts the first load, which may draw at once
        // when offline.
        getCurrentDate(context);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra is expected as "MM/yyyy": "03/2024" splits into month "03" and year
                // "2024". Values failing CommonValidation.isNotNull are ignored.
                String date = intent.getStringExtra("update_date");
                if (CommonValidation.isNotNull(date)) {
                    tvdate.setText(date);
                    // The pattern also allows spaces around the slash, so "03 / 2024" yields the
                    // same two parts.
                    List<String> daymonthyear = Arrays.asList(date.split("\\s*/\\s*"));
                    loadJSON(context, daymonthyear.get(0), daymonthyear.get(1));
                }
            }
        };
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one month from the shown text, e.g. "01/2024" becomes "12/2023", then
                // reloads that month.
                String predate = getPreviousDate(tvdate.getText().toString());
                tvdate.setText(predate);
                SimpleDateFormat spf = new SimpleDateFormat("MM/yyyy");
                Date newDate = null;
                try {
                    newDate = spf.parse(predate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                List<String> daymonthyear = Arrays.asList(predate.split("\\s*/\\s*"));
                String month = daymonthyear.get(0);
                String year = daymonthyear.get(1);
                String date = month + "/" + year;
                loadJSON(context, daymonthyear.get(0), daymonthyear.get(1));
                // Passes the new month to CommonDialogs.attendancedate under the action
                // "my_attendance_staff_date1", which differs from the "my_attendance_staff_date2"
                // this fragment listens for.
                CommonDialogs.attendancedate(context, date, "my_attendance_staff_date1");
            }
        });
        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward one month, e.g. "12/2023" becomes "01/2024", and reloads it.
                // Unlike the previous button, this one does not call CommonDialogs.attendancedate.
                String preDate = getNextDate(tvdate.getText().toString());
                tvdate.setText(preDate);
                String dayOfTheWeek = null;
                SimpleDateFormat spf = new SimpleDateFormat("MM/yyyy");
                Date newDate = null;
                try {
                    newDate = spf.parse(preDate);
                    spf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                    dayOfTheWeek = spf.format(newDate.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                List<String> daymonthyear = Arrays.asList(preDate.split("\\s*/\\s*"));
                String month = daymonthyear.get(0);
                String year = daymonthyear.get(1);
                loadJSON(context, daymonthyear.get(0), daymonthyear.get(1));
            }
        });
        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's year and month.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                java.util.Date date = new Date(year, monthOfYear, dayOfMonth);
                                SimpleDateFormat spf = new SimpleDateFormat("MM/yyyy");
                                String newDateStr = spf.format(date);
                                // DatePicker months are zero-based, so March arrives as 2 and is
                                // shown as "03" through checkDigit. loadJSON is given the month
                                // without padding.
                                int month = monthOfYear + 1;
                                String selecteddate = checkDigit(month) + "/" + year;
                                tvdate.setText(selecteddate);
                                loadJSON(context, month + "", year + "");
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Toast.makeText(context, "" + mChart.getX(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {
            }
        });
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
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
                // When CommonRuntimePermission.isVersionAfterM is true, saving requires
                // isStoragePermissionGiven; without that permission the user is only asked to
                // grant it and try again. Otherwise the chart is saved directly.
                if (CommonRuntimePermission.isVersionAfterM()) {
                    if (CommonRuntimePermission.getInstance().isStoragePermissionGiven(context)) {
                        // Saves the chart bitmap as a JPEG at quality 100, named with the current
                        // time in milliseconds so each save gets its own file name.
                        mChart.saveToGallery("MilGrasp" + System.currentTimeMillis()
                                , "MilGrasp", "Attendance Chart Save", Bitmap.CompressFormat.JPEG, 100);
                        Toast.makeText(context, "Attendance Chart Saved Successfully !", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Please allow the required permission and try again", Toast.LENGTH_LONG).show();
                    }
                } else{
                    mChart.saveToGallery("MilGrasp" + System.currentTimeMillis()
                            , "MilGrasp", "Attendance Chart Save", Bitmap.CompressFormat.JPEG, 100);
                    Toast.makeText(context, "Attendance Chart Saved Successfully !", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    /**
     * Zero-pads single-digit months to match the "MM" form used elsewhere: 3 gives "03", and 11
     * gives "11".
     */
    public String checkDigit(int number) {
        if (number <= 9) {
            return "0" + number;
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * Writes the current month as "MM/yyyy" into tvdate and loads that month.
     */
    public void getCurrentDate(Context context) {
        SimpleDateFormat spf = new SimpleDateFormat("MM/yyyy");
        final Calendar c = Calendar.getInstance();
        String dayOfTheWeek = "";
        Date newDate = c.getTime();
        dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(newDate);
        String newDateStr = spf.format(c.getTime());
        tvdate.setText(newDateStr);
        List<String> daymonthyear = Arrays.asList(newDateStr.split("\\s*/\\s*"));
        loadJSON(context, daymonthyear.get(0), daymonthyear.get(1));
    }

    /**
     * Parses "MM/yyyy" as the first day of that month and moves back one month with Calendar, so
     * January rolls over to December of the previous year. The result is formatted the same way.
     * If parsing fails, the empty string is returned.
     */
    private String getPreviousDate(String currentdate) {
        String previousDate = "";
        SimpleDateFormat formatter = new SimpleDateFormat("MM/yyyy");
        try {
            Date cDate = formatter.parse(currentdate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(cDate);
            calendar.add(Calendar.MONTH, -1);
            previousDate = formatter.format(calendar.getTime());
            Log.d("asd", "selected date : " + previousDate);
            System.out.println(cDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return previousDate;
    }

    /**
     * Works like getPreviousDate but moves one month forward, so "12/2023" becomes "01/2024".
     */
    private String getNextDate(String currentdate) {
        String previousDate = "";
        SimpleDateFormat formatter = new SimpleDateFormat("MM/yyyy");
        try {
            Date cDate = formatter.parse(currentdate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(cDate);
            calendar.add(Calendar.MONTH, 1);
            previousDate = formatter.format(calendar.getTime());
            System.out.println(cDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return previousDate;
    }

    /**
     * Offline counterpart of the response handler. Reads the month's records cached by
     * CommonRealmAdmin.storeOffline under my_attendance_chart and computes the same counts and
     * percentages from them.
     */
    public void getOfflineChart(Context context, String month, String year) {
        // The filter value has a leading slash: month "03" and year "2024" give "/03/2024".
        String date = "/" + month + "/" + year;
        nodatafoundiew.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        OfflineModelClass offlineModelClass = new OfflineModelClass();
        offlineModelClass.setKey("date");
        offlineModelClass.setValue(date);
        ArrayList<OfflineModelClass> pairList = new ArrayList<>();
        pairList.add(0, offlineModelClass);
        data = (List<AdminStudentMonthlyAttendanceData>) CommonRealmAdmin.getFilterOffline(context, CommonRealmAdmin.my_attendance_chart, pairList);
        if (data.size() != 0) {
            if (data != null && !data.isEmpty()) {
                // A first record with a null rid is treated as an empty cache and shows the
                // no-data view.
                if (data.get(0).getRid() == null) {
                    Toast.makeText(context, "No Offline Data", Toast.LENGTH_SHORT).show();
                    nodatafoundiew.setVisibility(View.VISIBLE);
                } else {
                    nodatafoundiew.setVisibility(View.GONE);
                    totalAtt = data.size();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getPresent().equals("A")) {
                            absentCount = absentCount + 1;
                        } else if (data.get(i).getPresent().equals("L")) {
                            leaveCount = leaveCount + 1;
                        }
                    }
                    // As online, absences and leaves are subtracted from the total. The cache
                    // holds no holiday list, so holidayCount keeps the zero loadJSON set.
                    presentCount = totalAtt - absentCount - leaveCount;
                    // data is non-empty here, so totalAtt is at least 1 and no division is by
                    // zero. Example: 20 records with 2 "A" and 1 "L" give 17 present, so 85, 10
                    // and 5 percent.
                    presentP = (presentCount * 100) / (totalAtt);
                    absentP = (absentCount * 100) / (totalAtt);
                    leaveP = (leaveCount * 100) / (totalAtt);
                    holidayP = (holidayCount * 100) / (totalAtt);
                    setData(4, 100f);
                    mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                }
            } else {
                // setData shows the chart again when a month is drawn.
                mChart.setVisibility(View.GONE);
            }
        } else {
            mChart.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        // Registered on every resume and unregistered on pause, so a month chosen elsewhere
        // reloads this chart once.
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver,
                new IntentFilter("my_attendance_staff_date2"));
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so broadcasts no longer reach the fragment
        // while it is paused.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    /**
     * Loads one month, joining month and year as "MM/yyyy" for the request. The holiday tallies
     * are cleared here because setData does not reset them.
     */
    private void loadJSON(final Context context, String month, String year) {
        holidayCount = 0;
        holidayP = 0;
        String totdate = month + "/" + year;
        progressBar.setVisibility(View.VISIBLE);
        // Without a connection, the cached records are used instead, synchronously.
        if (CommonInternetChecker.isOnline(context)) {
            // The base URL ends with the endpoint path. The call sends the request source, branch,
            // academic year, the month string and the employee id.
            AdminMyAttendanceApiInterface apiInterface = CommonNetworking.getRetroClient(context,
                            AppConfig.staff_attendance + "getmonthlyattendacestaff/", false)
                    .create(AdminMyAttendanceApiInterface.class);
            Call<AdminStudentMonthlyAttendanceJSONResponse> call = apiInterface.getStaffMonthlyAttendance(AppConfig.requestfrom, branch, academicyear, totdate, empid);
            // enqueue runs asynchronously; the callbacks below write the shared counters and views
            // once the reply arrives.
            call.enqueue(new Callback<AdminStudentMonthlyAttendanceJSONResponse>() {
                @Override
                public void onResponse(Call<AdminStudentMonthlyAttendanceJSONResponse> call,
                                       Response<AdminStudentMonthlyAttendanceJSONResponse> response) {
                    // A missing body (an HTTP error status) or the error flag marks a failed
                    // request, which shows the no-data view.
                    if (response.body() == null || response.body().getError()) {
                        progressBar.setVisibility(View.INVISIBLE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                    } else {
                        // An empty month shows the no-data view and leaves the previous chart as
                        // it was.
                        if (response.body().getstaff_attendance_monthly().isEmpty()) {
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                        } else {
                            nodatafoundiew.setVisibility(View.GONE);
                            progressBar.setVisibility(View.INVISIBLE);
                            data = response.body().getstaff_attendance_monthly();
                            holidaydata = response.body().getHolidays_monthly();
                            totalAtt = data.size();
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getPresent().equals("A")) {
                                    absentCount = absentCount + 1;
                                } else if (data.get(i).getPresent().equals("L")) {
                                    leaveCount = leaveCount + 1;
                                }
                            }
                            // Only the number of holiday entries is used, not their contents.
                            for (int i = 0; i < holidaydata.size(); i++) {
                                holidayCount = holidayCount + 1;
                            }
                            // The month's records are cached so that getOfflineChart can draw the
                            // chart without a connection.
                            CommonRealmAdmin.storeOffline(data, CommonRealmAdmin.my_attendance_chart);
                            // totalAtt is at least 1 because the list was checked as non-empty.
                            // Example: 22 records with 3 "A", 1 "L" and 2 holidays give 18
                            // present, then 81, 13, 4 and 9 percent after truncation.
                            presentCount = totalAtt - absentCount - leaveCount;
                            presentP = (presentCount * 100) / (totalAtt);
                            absentP = (absentCount * 100) / (totalAtt);
                            leaveP = (leaveCount * 100) / (totalAtt);
                            holidayP = (holidayCount * 100) / (totalAtt);
                            setData(5, 100f);
                            mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AdminStudentMonthlyAttendanceJSONResponse> call, Throwable t) {
                    Log.d("Error", String.valueOf(t.getMessage()));
                    progressBar.setVisibility(View.INVISIBLE);
                    nodatafoundiew.setVisibility(View.VISIBLE);
                    setData(4, 100f);
                }
            });
        } else {
            getOfflineChart(context, month, year);
        }
    }

    /**
     * Builds the pie from the percentage fields. Present, Absent and Leave are always added, even
     * at zero, so they keep the first three colours. Holiday is added only when it is positive,
     * and then takes the fourth colour.
     */
    private void setData(int count, float range) {
        List<String> attname = new ArrayList<>();
        final ArrayList<PieEntry> yVals1 = new ArrayList<>();
        if (presentP > 0) {
            attname.add(attname.size(), "Present");
            yVals1.add(new PieEntry(presentP, attname.get(attname.size() - 1)));
        } else {
            attname.add(attname.size(), "Present");
            yVals1.add(new PieEntry(presentP, attname.get(attname.size() - 1)));
        }
        if (absentP > 0) {
            attname.add(attname.size(), "Absent");
            yVals1.add(new PieEntry(absentP, attname.get(attname.size() - 1)));
        } else {
            attname.add(attname.size(), "Absent");
            yVals1.add(new PieEntry(absentP, attname.get(attname.size() - 1)));
        }
        if (leaveP > 0) {
            attname.add(attname.size(), "Leave");
            yVals1.add(new PieEntry(leaveP, attname.get(attname.size() - 1)));
        }else {
            attname.add(attname.size(), "Leave");
            yVals1.add(new PieEntry(leaveP, attname.get(attname.size() - 1)));
        }
        if (holidayP > 0) {
            attname.add(attname.size(), "Holiday");
            yVals1.add(new PieEntry(holidayP, attname.get(attname.size() - 1)));
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "Attendance");
        // The colours are resource ids, resolved through context and applied in entry order:
        // green, red, orange, purple.
        dataSet.setColors(new int[]{R.color.green, R.color.red, R.color.lineOrange,
                R.color.linePurple}, context);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        PieData data = new PieData(dataSet);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // PercentFormatter shows each slice's share of the entries' sum, so with values 81, 13, 4
        // and 9 (sum 107) Present shows as about 75.7%.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mChart.setData(data);
        mChart.setVisibility(View.VISIBLE);
        // Clears any slice still highlighted from the previous month.
        mChart.highlightValues(null);
        mChart.invalidate();
        // Zeroes the tallies so the next load counts from scratch; holidayCount and holidayP are
        // cleared in loadJSON instead.
        totalAtt = 0;
        presentCount = 0;
        absentCount = 0;
        leaveCount = 0;
        presentP = 0;
        absentP = 0;
        leaveP = 0;
    }

    /**
     * The centre text is "Attendance of" with the name on a second line, all enlarged 1.2 times
     * and coloured holo blue. name must be set before this runs.
     */
    private SpannableString generateCenterSpannableText() {
        SpannableString s = new SpannableString("Attendance of"
                + "\n" + name);
        s.setSpan(new RelativeSizeSpan(1.2f), 0, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), 0, s.length(), 0);
        return s;
    }

    /**
     * Sends a request only when online; otherwise nothing is loaded.
     */
    public void iniView() {
        if (CommonInternetChecker.isOnline(getActivity())) {
            final Calendar c = Calendar.getInstance();
            String month = String.valueOf(c.get(Calendar.WEEK_OF_YEAR));
            String year = String.valueOf(c.get(Calendar.YEAR));
            loadJSON(context, month, year);
        }
    }
}
