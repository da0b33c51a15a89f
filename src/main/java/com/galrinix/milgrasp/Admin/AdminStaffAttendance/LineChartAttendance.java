/*
 * Shows a grouped bar chart of daily staff present and absent counts for one month, loaded from
 * the server. onCreate reads the start date and designation from the intent and session values
 * from local storage, configures the chart, and loads the month named in the intent date. The
 * previous, next and date-picker controls each work out a new month and year, set the shared days
 * count, and call loadJSON. loadJSON's response walks the month's days in order and matches server
 * records by date to build two parallel entry lists. The days, dates and items fields are shared
 * across these steps, so days must hold the new month's length before loadJSON is called.
 */
package com.galrinix.milgrasp.Admin.AdminStaffAttendance;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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

public class LineChartAttendance extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener,
        OnChartValueSelectedListener {

    /**
     * The grouped bar chart; every load clears it and fills it again with fresh data sets.
     */
    private BarChart mChart;
    Toolbar toolbar;
    String branch;
    String barcode;
    String academicyear;
    ProgressDialog progressDialog;
    String burl;
    String usertype;
    String username;
    String classdiv;
    String designation;
    LinearLayout datell;
    Context context;
    ImageView ic_refresh;
    /**
     * Records from the last successful response, at most one per day that has attendance data;
     * replaced on each response.
     */
    List<Graphdatamodel> data = new ArrayList<>();
    /**
     * Present counts per day, where x is the day's index in the dates list; cleared at the start
     * of every response.
     */
    ArrayList<BarEntry> barEntries = new ArrayList<>();
    /**
     * Absent counts, parallel to barEntries with the same x positions.
     */
    ArrayList<BarEntry> barEntries1 = new ArrayList<>();
    final ArrayList<String> xAxisLabel = new ArrayList<>();
    /**
     * Reused by onValueSelected to receive the selected bar's bounds, so no new rectangle is made
     * per tap.
     */
    protected RectF mOnValueSelectedRectF = new RectF();
    /**
     * Intent date with three slash-separated parts in day, month, year order; only its month and
     * year parts pick the first month shown.
     */
    String date;
    /**
     * Length of the shown month; loadJSON draws this many bar pairs and reads dates by index up to
     * it.
     */
    int days;
    /**
     * Parts of the current date string: day, month and year after onCreate, but only month and
     * year after a button press.
     */
    List<String> items;
    List<String> newdata;
    ArrayList<String> data1;
    TextView tvdate;
    Button btn_pre;
    Button btn_nxt;
    /**
     * Today's date, used only as the picker's initial selection.
     */
    int mYear, mMonth, mDay;
    /**
     * Date strings for the shown month from CommonDate.GetDateList, compared with each record's
     * getDate() value.
     */
    ArrayList<String> dates = new ArrayList<>();
    Button btn_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pie_chart);

        datell = findViewById(R.id.ll);
        btn_pre = findViewById(R.id.button_pre);
        btn_nxt = findViewById(R.id.button_next);
        tvdate = findViewById(R.id.date);

        getSupportActionBar().setTitle("Staff Attendance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = this;

        Intent intent = getIntent();
        if (intent != null) {
            classdiv = intent.getStringExtra("class");
            date = intent.getStringExtra("date");
            designation = intent.getStringExtra("designation");
        }

        // Branch, user type, username and academic year go into every graph request.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);
        progressDialog = new ProgressDialog(context);

        mChart = findViewById(R.id.chart1);
        // Registers this activity so bar taps reach onValueSelected.
        mChart.setOnChartValueSelectedListener(this);

        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        // Value labels are drawn only while fewer than 60 entries are in view.
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);

        XAxis xl = mChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(false);
        // The x axis starts at 1 with centred labels, matching groupBars, which lays out the first
        // day's pair from x 1.
        xl.setAxisMinimum(1f);
        xl.setCenterAxisLabels(true);
        xl.setSpaceMin(1f);

        MyAxisValueFormatter xAxisFormatter = new MyAxisValueFormatter();

        // The right axis gets the formatter but draws neither labels nor grid lines.
        YAxis leftAxis1 = mChart.getAxisRight();
        leftAxis1.setDrawLabels(false);
        leftAxis1.setDrawGridLines(false);
        leftAxis1.setCenterAxisLabels(true);
        leftAxis1.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis1.setValueFormatter(xAxisFormatter);
        leftAxis1.setSpaceTop(3f);
        leftAxis1.setAxisMaximum(days);
        leftAxis1.setAxisMinimum(1f);
        leftAxis1.setSpaceMin(1f);

        // Legend sits below the chart at the left and shows the Present and Absent colours as
        // squares.
        Legend legend = mChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);
        // The pattern allows spaces around each slash, so "a / b / c" and "a/b/c" both split into
        // the same three parts.
        items = Arrays.asList(date.split("\\s*/\\s*"));
        data.clear();
        xAxisLabel.clear();
        mChart.clear();
        // days here comes from the full day, month and year parts; the later controls pass "01" as
        // the day instead.
        days = CommonDate.getdaysOfMonth(items.get(0), items.get(1), items.get(2));
        Log.d("days", days + "");
        newdata = new ArrayList<String>();

        // Shows the month/year label and starts the first load.
        getCurrentDate(items.get(1), items.get(2));

        btn_pre.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Moves back one month: the label text is parsed as MM/yyyy and the result becomes
                // the new label.
                days = 0;
                String previousdate = getPreviousDate(tvdate.getText().toString());
                tvdate.setText(previousdate);
                items.removeAll(Collections.singleton(null));
                // After this split, items holds only month and year, so indexes 0 and 1 are used
                // from here on.
                items = Arrays.asList(previousdate.split("\\s*/\\s*"));
                // days must be set before loadJSON so the response loop matches the new month's
                // length.
                days = CommonDate.getdaysOfMonth("01", items.get(0), items.get(1));
                data.clear();
                xAxisLabel.clear();
                mChart.clear();
                loadJSON(items.get(0), items.get(1));

            }

        });

        btn_nxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as the previous button, moving forward one month.
                days = 0;
                String nextdate = getNextDate(tvdate.getText().toString());
                tvdate.setText(nextdate);
                data.clear();
                xAxisLabel.clear();
                mChart.clear();
                items.removeAll(Collections.singleton(null));
                items = Arrays.asList(nextdate.split("\\s*/\\s*"));
                days = CommonDate.getdaysOfMonth("01", items.get(0), items.get(1));
                loadJSON(items.get(0), items.get(1));
            }

        });

        datell.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();

                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                // The picker starts on today; only the chosen month and year are used.
                DatePickerDialog datePickerDialog = new DatePickerDialog(LineChartAttendance.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE");

                                Date now = new Date(year, monthOfYear, dayOfMonth - 1);

                                String dayOfTheWeek = simpleDateFormat.format(now);
                                // monthOfYear is zero-based, so picking the third month gives 2,
                                // which becomes "03" for the label and the request.
                                String dates = checkDigit((monthOfYear+1)) + "/" + year;
                                tvdate.setText(dates);
                                String monthvalue = checkDigit(monthOfYear + 1);
                                String year1 = String.valueOf(year);
                                // The entry lists are not cleared here; loadJSON's response
                                // handler clears them before rebuilding.
                                days = CommonDate.getdaysOfMonth("01", monthvalue, year1);
                                loadJSON(monthvalue, year1);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }

        });
    }

    /**
     * Returns the month before currentdate as MM/yyyy; Calendar rolls January back to December of
     * the previous year. Returns an empty string if parsing fails.
     */
    private String getPreviousDate(String currentdate) {
        String prevDates = "";
        String pattern = "MM/yyyy";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        try {
            Date date = formatter.parse(currentdate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int daysInMonth = Calendar.getInstance().getActualMaximum(Calendar.MONTH);

            Log.d("Max days in month", String.valueOf(daysInMonth));
            // Callers overwrite days with CommonDate.getdaysOfMonth right after this returns,
            // before loadJSON runs.
            days = daysInMonth;
            cal.add(Calendar.MONTH, -1);

            prevDates = formatter.format(cal.getTime());
            Log.d("asd", "selected date : " + prevDates);
            System.out.println(date);
            data.clear();
            xAxisLabel.clear();
            mChart.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return prevDates;
    }

    /**
     * Returns the month after currentdate as MM/yyyy; December rolls over to January of the next
     * year. Returns an empty string if parsing fails.
     */
    private String getNextDate(String currentdate) {
        String nextDates = "";
        String pattern = "MM/yyyy";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        try {
            Date date = formatter.parse(currentdate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int daysInMonth = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR);

            Log.d("Max days in month", String.valueOf(daysInMonth));
            days = daysInMonth;
            cal.add(Calendar.MONTH, +1);
            nextDates = formatter.format(cal.getTime());
            Log.d("asd", "selected date : " + nextDates);
            System.out.println(date);
            data.clear();
            xAxisLabel.clear();
            mChart.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nextDates;
    }

    // Pads a number below ten with a leading zero
    public String checkDigit(int number) {
        // For example, 3 gives "03" and 12 gives "12".
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * The label uses the parameters, but the request re-splits the intent date; both come from the
     * same parts, so they agree.
     */
    public void getCurrentDate(String month, String year) {
        tvdate.setText(month + "/" + year);
        items = Arrays.asList(date.split("\\s*/\\s*"));
        loadJSON(items.get(1), items.get(2));

    }

    /**
     * Asynchronous: it only sends the request, and the chart is rebuilt later in onResponse on the
     * main thread.
     */
    private void loadJSON(String month, String year) {
        dates.removeAll(Collections.singleton(null));
        // The loop below reads dates.get(i) for every i below days, so this list must hold at
        // least days entries.
        dates = CommonDate.GetDateList(month, year);
        // Clears any highlighted bar before the old data is replaced.
        mChart.highlightValues(null);
        mChart.invalidate();
        mChart.refreshDrawableState();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.staff_attendance + "gettotalpresentstaffcount/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        StudentAttendanceApiInterface request = retrofit.create(StudentAttendanceApiInterface.class);

        // Month, year, designation and the session values filter the server's counts.
        Call<GraphResponse> call = request.getStaffTimeTableGraph(AppConfig.requestfrom, branch,
                academicyear, usertype, month, year, designation, username);
        call.enqueue(new Callback<GraphResponse>() {
            @Override
            public void onResponse(Call<GraphResponse> call, Response<GraphResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // A missing body is handled like a server-reported error; both close the screen
                // below.
                Boolean error = response.body() == null || response.body().getError();


                // Clearing first keeps bars from a previous month out of every branch below.
                barEntries.clear();
                barEntries1.clear();

                if (!error) {
                    data = response.body().getResponse();

                    // A null or empty record list leaves the chart cleared, so no bars are drawn.
                    if (data == null) {
                        barEntries.clear();
                        barEntries1.clear();
                        xAxisLabel.clear();
                        mChart.clear();
                    } else if (data.size() == 0) {
                        barEntries.clear();
                        barEntries1.clear();
                        xAxisLabel.clear();
                        mChart.clear();
                    } else {

                        // j is a cursor into the records, so the response must list records in the
                        // same order as dates. Example: dates [d1, d2, d3] with one record for d2
                        // gives zeros at x 0, the record's counts at x 1 (j becomes 1), and zeros
                        // at x 2 because j has reached the end.
                        int j = 0;

                        // One bar pair per day; days without a response record get zero values
                        for (int i = 0; i < days; i++) {
                            if (j < data.size()) {

                                if (dates.get(i).equals(data.get(j).getDate())) {
                                    // Present and absent arrive as strings and must be whole
                                    // numbers for Integer.valueOf.
                                    Integer present = Integer.valueOf(data.get(j).getPresent());
                                    Integer absent = Integer.valueOf(data.get(j).getAbsent());

                                    barEntries.add(new BarEntry(i, present));
                                    barEntries1.add(new BarEntry(i, absent));
                                    j++;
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

                        // The set labels are the names shown in the legend.
                        BarDataSet set1 = new BarDataSet(barEntries, "Present");
                        BarDataSet set2 = new BarDataSet(barEntries1, "Absent");

                        int color = R.color.red;
                        // R.color.red is a resource id; ContextCompat turns it into a colour
                        // value.
                        int color1 = ContextCompat.getColor(context, color);

                        set1.setColors(new int[]{ContextCompat.getColor(context, R.color.green)});
                        set2.setColors(new int[]{color1});

                        // This local BarData shadows the data field, which still holds the server
                        // records.
                        BarData data = new BarData(set1, set2);

                        mChart.setData(data);

                        // Each group is (0.43 + 0.02) × 2 + 0.1 = 1.0 wide, so each day's pair
                        // fills exactly one x unit.
                        float groupSpace = 0.1f;
                        float barSpace = 0.02f;
                        float barWidth = 0.43f;

                        data.setBarWidth(barWidth);
                        // Shows six to seven days at a time; the user scrolls to see the rest of
                        // the month.
                        mChart.setVisibleXRangeMaximum(7f);
                        mChart.setVisibleXRangeMinimum(6f);
                        mChart.setPinchZoom(false);

                        mChart.invalidate();

                        // Regroups the bars from x 1, so day index i's pair takes the unit
                        // starting at 1 + i.
                        mChart.groupBars(1, groupSpace, barSpace);

                        mChart.zoom(0, 0, 1, 1);


                    }
                } else {
                    // On an error or a missing body, the screen closes instead of showing an empty
                    // chart.
                    finish();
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

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        if (e == null)
            return;
        RectF bounds = mOnValueSelectedRectF;
        // Every entry in this chart is a BarEntry built in loadJSON.
        mChart.getBarBounds((BarEntry) e, bounds);
        MPPointF position = mChart.getPosition(e, YAxis.AxisDependency.LEFT);

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        Log.i("x-index",
                "low: " + mChart.getLowestVisibleX() + ", high: "
                        + mChart.getHighestVisibleX());

        // getPosition takes its point from a pool, so it is returned here after logging.
        MPPointF.recycleInstance(position);
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * This and the two other SeekBar callbacks exist only to satisfy the listener interface and do
     * nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

}
