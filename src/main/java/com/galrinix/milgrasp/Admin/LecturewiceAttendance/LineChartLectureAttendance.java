/*
 * Shows a monthly grouped bar chart of present and absent counts per day for one class, as sent by
 * a REST endpoint through Retrofit. onCreate sets up the chart, reads the class and a starting
 * date from the Intent, and loads that month via getCurrentDate and loadJSON. The previous and
 * next buttons and a date picker change the month shown in tvdate as "MM/yyyy", update days, then
 * call loadJSON again. The fields days, dates and data are shared between these handlers and the
 * async callback, so days and dates must match the requested month before onResponse builds the
 * bars.
 */
package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceGraph.DemoBase;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceGraph.GraphResponse;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceGraph.Graphdatamodel;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceGraph.MyAxisValueFormatter;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LineChartLectureAttendance extends DemoBase implements SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {

    private BarChart mChart;
    /**
     * Reused by onValueSelected for each tap, so getBarBounds fills this one rectangle instead of
     * a new one each time.
     */
    protected RectF mOnValueSelectedRectF = new RectF();

    /**
     * Holds the rows from the latest response; onResponse replaces the whole list, and the month
     * handlers clear it before reloading.
     */
    List<Graphdatamodel> data = new ArrayList<>();
    /**
     * Present bars, rebuilt in onResponse with one entry per day index so that they line up with
     * barEntries1 for grouping.
     */
    ArrayList<BarEntry> barEntries = new ArrayList<>();
    /**
     * Absent bars, filled in the same loop and with the same x values as barEntries.
     */
    ArrayList<BarEntry> barEntries1 = new ArrayList<>();
    String classdiv;
    String username, barcode, academicyear;
    ProgressDialog progressDialog;
    Context context;

    LinearLayout datell;
    int mMonth, mYear, mDay;
    List<String> items;
    ArrayList<String> data1;
    List<String> newdata;
    String usertype;
    String branch;
    TextView tvdate;
    /**
     * Number of days in the shown month, set before each loadJSON call; the loop in onResponse
     * runs from index 0 through days inclusive.
     */
    int days;
    ImageView ic_refresh;
    Button btn_nxt;
    Button btn_pre;

    final ArrayList<String> xAxisLabel = new ArrayList<>();
    String date, burl;
    /**
     * Date strings for the requested month, replaced on each loadJSON call; position i is compared
     * with the response rows to place bar i.
     */
    ArrayList<String> dates = new ArrayList<>();
    Button btn_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so that the layout is inflated without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pie_chart);
        datell = findViewById(R.id.ll);
        btn_pre = findViewById(R.id.button_pre);
        btn_nxt = findViewById(R.id.button_next);
        tvdate = findViewById(R.id.date);

        context = this;


        Intent intent = getIntent();
        if (intent != null) {

            // The "date" extra is required: it is split further down without a null check.
            classdiv = intent.getStringExtra("class");
            date = intent.getStringExtra("date");
        }


        // These values from the stored login are sent as request parameters on every loadJSON
        // call.
        UserDataSQLite loggedInUser = new UserDataSQLite(context);
        branch = loggedInUser.getBranch();
        usertype = loggedInUser.getUsertype();
        username = loggedInUser.getUsername();
        barcode = loggedInUser.getBarcode();
        academicyear = loggedInUser.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        // One dialog is created here and reused; loadJSON shows it and both callbacks dismiss it.
        progressDialog = new ProgressDialog(context);

        mChart = findViewById(R.id.chart1);
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1 day
        // The axis starts at 1 because groupBars in onResponse places the first group at x = 1,
        // and centred labels sit under each group.
        xAxis.setAxisMinimum(1f);
        xAxis.setCenterAxisLabels(true);
        MyAxisValueFormatter custom = new MyAxisValueFormatter();

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        // The left axis formats its values with MyAxisValueFormatter; the right axis hides its
        // labels and grid lines.
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setSpaceTop(3f);
        rightAxis.setAxisMaximum(days + 0.5f);
        rightAxis.setAxisMinimum(0f);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);


        // The split allows spaces around each slash; the three parts are then used as day, month
        // and year when counting days.
        items = Arrays.asList(date.split("\\s*/\\s*"));
        data.clear();
        xAxisLabel.clear();
        mChart.clear();
        days = (CommonDate.getdaysOfMonth(items.get(0), items.get(1), items.get(2)));
        Log.d("days", days + "");
        newdata = new ArrayList<>();
        // Writes "month/year" into tvdate and starts the first load; the buttons later parse that
        // text back.
        getCurrentDate(items.get(1), items.get(2));
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // days is reset and then recomputed from the new month, always with day "01",
                // before the reload uses it.
                days = 0;

                // tvdate holds "MM/yyyy", so the split of the result gives the month first and the
                // year second.
                String test = getPreviousDate(tvdate.getText().toString());
                tvdate.setText(test);
                items.removeAll(Collections.singleton(null));
                items = Arrays.asList(test.split("\\s*/\\s*"));
                days = (CommonDate.getdaysOfMonth("01", items.get(0), items.get(1)));
                data.clear();
                xAxisLabel.clear();

                mChart.clear();
                loadJSON(items.get(0), items.get(1));

            }
        });
        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                days = 0;
                // Same steps as the previous button, moving one month forward instead.
                String test = getNextDate(tvdate.getText().toString());
                tvdate.setText(test);
                data.clear();
                xAxisLabel.clear();
                mChart.clear();
                items.removeAll(Collections.singleton(null));
                items = Arrays.asList(test.split("\\s*/\\s*"));
                days = CommonDate.getdaysOfMonth("01", items.get(0), items.get(1));

                loadJSON(items.get(0), items.get(1));


            }
        });

        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker uses only the month and year; the chosen day is not sent to loadJSON.
                DatePickerDialog datePickerDialog = new DatePickerDialog(LineChartLectureAttendance.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                        Date date = new Date(year, month, day - 1);
                        SimpleDateFormat df2 = new SimpleDateFormat("EEEE");
                        String dayOfTheWeek = df2.format(date);

                        // DatePickerDialog gives a zero-based month, so picker month 2 becomes
                        // "03", which matches what the buttons produce.
                        String d = checkDigit(month + 1);
                        String selectedDate = d + "/" + year;
                        tvdate.setText(selectedDate);

                        // same two-digit, one-based month as shown in tvdate
                        String m = d;

                        String y = String.valueOf(year);
                        // days must be set before loadJSON, because the response loop reads it.
                        days = CommonDate.getdaysOfMonth("01", m, y);

                        loadJSON(m, y);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
    }

    /**
     * Parses "MM/yyyy", steps back one month with Calendar, and formats it the same way, so month
     * 01 of a year becomes 12 of the year before. The caller recomputes days after this returns.
     * If parsing fails, the clearing steps are skipped and an empty string is returned.
     */
    private String getPreviousDate(String monthYear) {
        String selected = "";
        SimpleDateFormat spf = new SimpleDateFormat("MM/yyyy");
        Date newDate = null;
        try {
            newDate = spf.parse(monthYear);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(newDate);
            Calendar cal = Calendar.getInstance();
            days = cal.getActualMaximum(Calendar.MONTH);

            Log.d("Max days in month", String.valueOf(days));

            calendar.add(Calendar.MONTH, -1);
            spf = new SimpleDateFormat("MM/yyyy");
            selected = spf.format(calendar.getTime());

            Log.d("asd", "selected date : " + selected);

            System.out.println(newDate);

            data.clear();
            xAxisLabel.clear();
            mChart.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return selected;
    }

    /**
     * Mirror of getPreviousDate: Calendar adds one month, so month 12 rolls over to 01 of the next
     * year; the result is again "MM/yyyy".
     */
    private String getNextDate(String monthYear) {
        String selected = "";
        SimpleDateFormat spf = new SimpleDateFormat("MM/yyyy");
        Date newDate = null;
        try {
            newDate = spf.parse(monthYear);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(newDate);
            Calendar cal = Calendar.getInstance();
            days = cal.getActualMaximum(Calendar.DAY_OF_YEAR);
            Log.d("Max days in month", String.valueOf(days));


            calendar.add(Calendar.MONTH, +1);
            spf = new SimpleDateFormat("MM/yyyy");
            selected = spf.format(calendar.getTime());


            Log.d("asd", "selected date : " + selected);

            System.out.println(newDate);

            data.clear();
            xAxisLabel.clear();
            mChart.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return selected;
    }

    /**
     * Pads to two digits: 3 gives "03", 12 stays "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Shows the month in the same "MM/yyyy" form that getPreviousDate and getNextDate parse, then
     * loads it.
     */
    public void getCurrentDate(String m, String y) {
        String currDate = m + "/" + y;
        tvdate.setText(currDate);

        loadJSON(m, y);
    }


    /**
     * Rebuilds the date list for the month, clears any highlight, shows the progress dialog, and
     * requests the counts for this branch, academic year, user type, month, year, class and user.
     * The answer comes back in a callback, so days must already match m and y.
     */
    private void loadJSON(String m, String y) {
        dates.removeAll(Collections.singleton(null));
        dates = CommonDate.GetDateList(m, y);
        // Clears the selected bar so no highlight is carried over from the previous month's data.
        mChart.highlightValues(null);
        mChart.invalidate();
        mChart.refreshDrawableState();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String api = AppConfig.rest_api_common + "gettotalpresentstudentcount/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, api, false);
        StudentAttendanceApiInterface request = retrofit.create(StudentAttendanceApiInterface.class);
        Call<GraphResponse> call = request.getStudentTimeTableGraph(AppConfig.requestfrom, branch, academicyear, usertype, m, y, classdiv, username);
        call.enqueue(new Callback<GraphResponse>() {
            @Override
            public void onResponse(Call<GraphResponse> call, Response<GraphResponse> response) {


                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // The null check runs first, so getError is only called on a body that exists.
                Boolean error = response.body() == null || response.body().getError();
                barEntries.clear();
                barEntries1.clear();
                // A true error flag from the server, or an HTTP error status, closes this screen.
                if (error) {
                    finish();
                } else {
                    // Replaces the field with the server's rows; the later BarData local with the
                    // same name hides this field only inside the else block below.
                    data = response.body().getResponse();
                    // A null list and an empty list are handled alike: the chart is cleared and no
                    // data is set.
                    if (data == null) {
                        barEntries.clear();
                        barEntries1.clear();
                        xAxisLabel.clear();
                        mChart.clear();
                    } else {
                        if (data.size() == 0) {
                            barEntries.clear();
                            barEntries1.clear();
                            xAxisLabel.clear();
                            mChart.clear();

                        } else {
                            // one entry per day; days without data get zero bars
                            int k = 0;
                            // The rows must come in the same order as dates, and each row is used
                            // at most once. For example, with days = 3, dates [d0,d1,d2,d3] and
                            // rows [d1,d3]: i=0 gives zero; i=1 matches, so k becomes 1; i=2
                            // compares d2 with d3 and gives zero; i=3 matches. A row whose date is
                            // not in dates is never passed, so every later day gets zero.
                            for (int i = 0; i <= days; i++) {
                                if (k < data.size()) {
                                    // dates must hold at least days + 1 entries, because i goes up
                                    // to days.
                                    if (dates.get(i).equals(data.get(k).getDate())) {
                                        // Both counts are turned into Integers before they become
                                        // bar heights.
                                        Integer tempPresent = Integer.valueOf(data.get(k).getPresent());
                                        Integer tempAbsent = Integer.valueOf(data.get(k).getAbsent());
                                        barEntries.add(new BarEntry(i, tempPresent));

                                        barEntries1.add(new BarEntry(i, tempAbsent));
                                        k++;
                                    } else {
                                        barEntries.add(new BarEntry(i, 0));
                                        barEntries1.add(new BarEntry(i, 0));

                                    }
                                } else {
                                    barEntries.add(new BarEntry(i, 0));
                                    barEntries1.add(new BarEntry(i, 0));

                                }
                            }

                            mChart.setDrawGridBackground(false);

                            BarDataSet barDataSet1 = new BarDataSet(barEntries, "Present");
                            BarDataSet barDataSet2 = new BarDataSet(barEntries1, "Absent");

                            // The present bars use the dark green colour and the absent bars the
                            // dark red one, and the legend labels follow from the data set names.
                            int color = ContextCompat.getColor(context, R.color.lineRedDark);

                            barDataSet1.setColors(new int[]{ContextCompat.getColor(context, R.color.lineGreenDark)});
                            barDataSet2.setColors(new int[]{color});
                            BarData data = new BarData(barDataSet1, barDataSet2);


                            mChart.setData(data);
                            // Two bars of 0.43 plus two gaps of 0.02 plus a group gap of 0.1 add
                            // up to exactly 1.0, the group width that groupBars is given below.
                            data.setBarWidth(0.43f);


                            mChart.invalidate();
                            float groupSpace = 0.1f;
                            float barSpace = 0.02f; // x2 dataset

                            // groupBars moves the two data sets side by side, starting at x = 1,
                            // and it needs the bar width set above to space them.
                            mChart.groupBars(1f, groupSpace, barSpace);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GraphResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                Toast.makeText(getApplicationContext(), "Error Submitting attendance !", Toast.LENGTH_SHORT).show();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bar, menu);
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Only logs the tapped bar's bounds, its pixel position and the visible x range; it does not
     * change the chart.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;


        RectF bounds = mOnValueSelectedRectF;
        mChart.getBarBounds((BarEntry) e, bounds);
        // getPosition returns a pooled MPPointF, which is handed back with recycleInstance once
        // logging is done.
        MPPointF position = mChart.getPosition(e, YAxis.AxisDependency.LEFT);

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        Log.i("x-index",
                "low: " + mChart.getLowestVisibleX() + ", high: "
                        + mChart.getHighestVisibleX());

        MPPointF.recycleInstance(position);
    }

    /**
     * Clearing a selection needs no action here, because onValueSelected only logs.
     */
    @Override
    public void onNothingSelected() {

    }
}
