/*
 * Shows one student's attendance for a chosen month as a present/absent pie chart, fetched from
 * the server or read from a local cache. The month comes from the fragment arguments, the
 * previous/next buttons, a date picker, or a local broadcast, and each path ends in loadJSON for
 * that month. loadJSON and getOfflineChart add to shared counter fields and derive percentages,
 * and setData turns those percentages into slices and then zeroes every counter. The chart can
 * then be saved to the gallery as a JPEG.
 */
package com.galrinix.milgrasp.Admin.AdminStudentAttendance;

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
import com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceApiInterface;
import com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceData;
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

import java.text.DateFormat;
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

public class AdminStudentAttendanceFragmentTwo extends Fragment {
    /**
     * date holds a "month/year" string, first from the arguments and later from the broadcast, and
     * getCurrentDate splits it into the two parts the request needs.
     */
    String date, subdomain, id, usertype, name, classdiv, barcode, branch, academicyear ,burl;
    private Realm realm;
    private PieChart mChart;
    Context context;
    /**
     * The count fields only grow with ++ inside the load loops and are zeroed only in onCreateView
     * and at the end of setData, so every path that counts must reach setData before the next load
     * or the old totals carry over.
     */
    int mYear, mMonth, mDay,totalAtt,presentCount,absentCount,holidayCount,presentP,absentP,holidayP;
    Button btn_nxt, btn_pre,btn_save;
    TextView tvdate,tvday;
    LinearLayout datell,nodatafoundiew;
    /**
     * Replaced wholesale by the server list or the cached list, so data.clear() before a load only
     * empties the previous month's list.
     */
    private List<AdminStudentMonthlyAttendanceData> data = new ArrayList<>();
    private List<AdminStudentMonthlyAttendanceData> holidaydata = new ArrayList<>();
    ProgressBar progressBar;
    BroadcastReceiver broadcastReceiver;
    RealmResults<AdminMyAttendanceData> offlineData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.admin_my_attendance_fragment_two, container, false);
        // Arguments are read before the chart is built because generateCenterSpannableText puts
        // name into the chart's centre text.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            barcode = bundle.getString("barcode", "");
            classdiv = bundle.getString("classdiv", "");
            burl = bundle.getString("burl", "");
            name = bundle.getString("name", "");
            date = bundle.getString("date", "");
            branch = bundle.getString("branch", "");
            academicyear = bundle.getString("academicyear", "");
        }
        subdomain = CommonSubdomain.getSubdomain(getActivity());
        context = getActivity();
        totalAtt=0;
        presentCount = 0;
        absentCount = 0;
        holidayCount = 0;
        presentP = 0;
        absentP = 0;
        holidayP = 0;
        btn_save=rootView.findViewById(R.id.btn_save);
        nodatafoundiew=rootView.findViewById(R.id.nodatafoundview);
        progressBar=rootView.findViewById(R.id.progressBar);
        btn_pre = (Button) rootView.findViewById(R.id.button_pre);
        btn_nxt = (Button) rootView.findViewById(R.id.button_next);
        tvdate = rootView.findViewById(R.id.date);
        tvday = rootView.findViewById(R.id.day);
        datell = rootView.findViewById(R.id.ll);
        // Lets another part of the screen move this tab to a new month: a non-empty "update_date"
        // extra becomes both the label and the date field, then getCurrentDate reloads it.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String udate = intent.getStringExtra("update_date");
                if (CommonValidation.isNotNull(udate)) {
                    tvdate.setText(udate);
                    date = udate;
                    getCurrentDate(context);
                }
            }
        };
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is always "MM/yyyy", so stepping back from "01/2024" gives "12/2023",
                // and the year rolls over through Calendar.
                String predate = getPreviousDate(tvdate.getText().toString());
                tvdate.setText(predate);
                DateFormat inputFormat = new SimpleDateFormat("MM/yyyy");
                Date date = null;
                try {
                    date = inputFormat.parse(predate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Splitting on a slash with optional spaces turns "12/2023" into ["12", "2023"],
                // which are the month and year given to loadJSON.
                List<String> mList = Arrays.asList(predate.split("\\s*/\\s*"));
                data.clear();
                String dateComplete = mList.get(0) + "/" + mList.get(1);
                loadJSON(context, mList.get(0), mList.get(1));
                // The new month string is handed to CommonDialogs.attendancedate under the key
                // "student_attendance_date1", a different name from the "student_attendance_date2"
                // action this fragment's receiver listens for.
                CommonDialogs.attendancedate(context, dateComplete, "student_attendance_date1");
            }
        });
        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the previous button but one month forward, so "12/2023" becomes
                // "01/2024".
                String nextdate = getNextDate(tvdate.getText().toString());
                tvdate.setText(nextdate);
                DateFormat inputFormat = new SimpleDateFormat("MM/yyyy");
                Date date = null;
                try {
                    date = inputFormat.parse(nextdate);
                    SimpleDateFormat format2 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                    String finalDay = format2.format(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                List<String> mList = Arrays.asList(nextdate.split("\\s*/\\s*"));
                data.clear();
                String dateComplete = mList.get(0) + "/" + mList.get(1);
                loadJSON(context, mList.get(0), mList.get(1));
                CommonDialogs.attendancedate(context, dateComplete, "student_attendance_date1");
            }
        });
        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                // The picker opens on the current year and month, and only its month and year are
                // used.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                Date date = new Date(year, monthOfYear, dayOfMonth);
                                SimpleDateFormat format1 = new SimpleDateFormat("EEEE");
                                String finalDay = format1.format(date);
                                // DatePicker months start at 0, so picking April 2024 gives
                                // monthOfYear 3, and the label becomes "04/2024" after checkDigit
                                // pads it.
                                String doj = checkDigit(monthOfYear + 1) + "/" + year;
                                tvdate.setText(doj);
                                data.clear();
                                // The request gets the unpadded month, so the server sees "4/2024"
                                // here while the buttons send "04/2024".
                                loadJSON(context, "" + (monthOfYear + 1), "" + year);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        // deleteRealmIfMigrationNeeded makes Realm delete and recreate this named file, instead of
        // throwing, when the stored schema no longer matches the models.
        realm = Realm.getInstance(new RealmConfiguration.Builder().name("adminStaffAttendanceRealm.realm")
                .deleteRealmIfMigrationNeeded()
                .build());
        mChart = (PieChart) rootView.findViewById(R.id.pie_chart);
        // With percent values on, the chart shows each slice as its share of the slice total, not
        // the raw number stored in the entry.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        // The 20-unit margins leave room for the labels that setData places outside the slices.
        mChart.setExtraOffsets(20.f, 20.f, 20.f, 20.f);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setCenterText(generateCenterSpannableText());
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(100);
        // The hole covers 50% of the radius and the translucent ring reaches 58%, so a thin pale
        // band shows between the hole and the slices.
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
        // Plays the 1400 ms vertical animation on the first draw; loadJSON plays it again after
        // each successful load.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // The legend sits above the chart on the right, laid out in one row outside the drawing
        // area.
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
                // On Android M and later the image is written only when storage permission has
                // already been granted; this handler never asks for permission itself.
                if (CommonRuntimePermission.isVersionAfterM()) {
                    if (CommonRuntimePermission.getInstance().isStoragePermissionGiven(context)) {

                        // The current time in milliseconds makes each file name different, and the
                        // image goes into a "MilGrasp" folder as a JPEG at full quality.
                        mChart.saveToGallery("MilGrasp" + System.currentTimeMillis(), "MilGrasp",
                                "Attendance Chart Save", Bitmap.CompressFormat.JPEG, 100);
                        Toast.makeText(context, "Attendance Chart Saved Successfully !", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(context, "Please allow the required permission and try again", Toast.LENGTH_LONG).show();
                }
                else {
                    mChart.saveToGallery("MilGrasp" + System.currentTimeMillis(), "MilGrasp",
                            "Attendance Chart Save", Bitmap.CompressFormat.JPEG, 100);
                    Toast.makeText(context, "Attendance Chart Saved Successfully !", Toast.LENGTH_SHORT).show();

                }

            }
        });

        return rootView;
    }

    /**
     * Pads single-digit numbers to two digits, so 4 becomes "04" and 12 stays "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    public void getCurrentDate(Context context) {
        // The pattern splits on one or more slashes with optional spaces around them, so "04/2024"
        // gives ["04", "2024"].
        List<String> mList = Arrays.asList(date.split("\\s*//*\\s*"));
        tvdate.setText(mList.get(0) + "/" + mList.get(1));
        loadJSON(context, mList.get(0), mList.get(1));
    }

    /**
     * Parsing "MM/yyyy" sets the day to the first of the month before one month is subtracted. Any
     * parse error is logged and an empty string is returned.
     */
    private String getPreviousDate(String previousdate) {
        SimpleDateFormat format = new SimpleDateFormat("MM/yyyy");
        String predate = "";
        try {
            Date newDate = format.parse(previousdate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(newDate);
            cal.add(Calendar.MONTH, -1);
            predate = format.format(cal.getTime());
            Log.d("asd", "selected date : " + predate);
            System.out.println(newDate);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return predate;
    }

    /**
     * Same as getPreviousDate but adds one month, and it also returns an empty string when the
     * text does not parse.
     */
    private String getNextDate(String nextdate) {
        SimpleDateFormat format = new SimpleDateFormat("MM/yyyy");
        String nxtdate = "";
        try {
            Date newDate = format.parse(nextdate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(newDate);
            cal.add(Calendar.MONTH, 1);
            nxtdate = format.format(cal.getTime());
            Log.d("asd", "selected date : " + nxtdate);
            System.out.println(newDate);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return nxtdate;
    }

    /**
     * Builds the chart from the cached attendance list when there is no connection, using the same
     * counting rules as the network path.
     */
    public void getOfflineChart() {
        nodatafoundiew.setVisibility(View.GONE);
        btn_save.setVisibility(View.VISIBLE);
        // The cache is read under the CommonRealmAdmin.staff_attendance_chart key and cast to the
        // monthly attendance type.
        data = (List<AdminStudentMonthlyAttendanceData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.staff_attendance_chart, "", "");
        Log.d("my attendance", "" + data.size());
        if (data.size() != 0 && data != null && !data.isEmpty()) {
            // A first row with no rid counts as an empty cache, so the no-data view is shown and
            // the save button is hidden.
            if (data.get(0).getRid() == null) {
                Toast.makeText(getActivity(), "No Offline Data", Toast.LENGTH_SHORT).show();
                nodatafoundiew.setVisibility(View.VISIBLE);
                btn_save.setVisibility(View.GONE);
            } else {
                btn_save.setVisibility(View.VISIBLE);
                nodatafoundiew.setVisibility(View.GONE);
                btn_save.setVisibility(View.VISIBLE);
                totalAtt = data.size();
                for (int i = 0; i < data.size(); i++) {
                    // Only the mark "A" counts as absent, and every other row is counted as
                    // present.
                    if (data.get(i).getPresent().equals("A")) {
                        absentCount++;
                    }


                }
                presentCount = totalAtt - absentCount;
                // Integer division rounds down, so 22 rows with 3 absent give 19*100/22 = 86 and
                // 3*100/22 = 13.
                presentP = (presentCount * 100) / totalAtt;
                absentP = (absentCount * 100) / totalAtt;
                // setData draws the two slices and resets the counters for the next load.
                setData(4, 100);
            }
        }
        Log.d("ratio", totalAtt+"*****"+presentCount+"****"+absentCount+"****"+presentP+"***"+absentP);
    }

    @Override
    public void onResume() {
        // The receiver is registered on every resume and listens for the
        // "student_attendance_date2" action; the earlier registration is dropped first, so it is
        // registered once and keeps hearing the calendar while this tab is not the current one.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter("student_attendance_date2"));
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here means a later broadcast cannot reach tvdate or the chart after this
        // fragment's views have been torn down.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    private void loadJSON(final Context context, String frommonth, String toyear) {

        // The month and year are joined as "month/year", the form the getmonthlyattendacestudent
        // endpoint is called with alongside branch, year, barcode and class.
        String date = frommonth + "/" + toyear;
        progressBar.setVisibility(View.VISIBLE);
        // The path segment is appended to the common REST base URL, and the request runs
        // asynchronously through enqueue, so the UI updates below run in the callbacks.
        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "getmonthlyattendacestudent/", false);
        AdminMyAttendanceApiInterface apiInterface = retrofit.create(AdminMyAttendanceApiInterface.class);
        Call<AdminStudentMonthlyAttendanceJSONResponse> call = apiInterface.getStudentMonthlyAttendance(AppConfig.requestfrom, branch, academicyear, date, barcode, classdiv);
        call.enqueue(new Callback<AdminStudentMonthlyAttendanceJSONResponse>() {
            @Override
            public void onResponse(Call<AdminStudentMonthlyAttendanceJSONResponse> call, Response<AdminStudentMonthlyAttendanceJSONResponse> response) {

                // A null body hides the progress bar and shows the no-data view.
                if (response.body() != null) {
                    // When the server's error flag is set, the no-data view is shown and the chart
                    // keeps its previous slices.
                    if (response.body().getError()) {
                        progressBar.setVisibility(View.INVISIBLE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        btn_save.setVisibility(View.GONE);
                    } else {
                        // An empty list for the month is treated the same as an error: no counting
                        // is done and setData is not called.
                        if (!response.body().getstaff_attendance_monthly().isEmpty()) {
                            nodatafoundiew.setVisibility(View.GONE);
                            btn_save.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            data = response.body().getstaff_attendance_monthly();
                            holidaydata = response.body().getHolidays_monthly();
                            // totalAtt is the number of attendance rows and is always above zero
                            // here, so the divisions below cannot divide by zero.
                            totalAtt = data.size();
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getPresent().equals("A")) {
                                    absentCount++;
                                }
                            }
                            // Adds one per holiday row, so holidayCount ends equal to the number
                            // of holidays returned.
                            for (int i = 0; i < holidaydata.size(); i++) {
                                holidayCount++;
                            }
                            presentCount = totalAtt - absentCount;
                            // The stored percentages need not add to 100, and the chart rescales
                            // them. For 19 present and 3 absent, 86 and 13 are shown as about 86.9
                            // % and 13.1 %.
                            presentP = (presentCount * 100) / totalAtt;
                            absentP = (absentCount * 100) / totalAtt;
                            // holidayP divides holidays by attendance rows, not by days in the
                            // month, so 2 holidays over 22 rows give 9.
                            holidayP = (holidayCount * 100) / totalAtt;
                            setData(4, 100);
                            mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                        } else {
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            btn_save.setVisibility(View.GONE);
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                    nodatafoundiew.setVisibility(View.VISIBLE);
                    btn_save.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<AdminStudentMonthlyAttendanceJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.INVISIBLE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                btn_save.setVisibility(View.GONE);
                // After any earlier setData the counters are zero, so this redraw gives both
                // slices a value of zero.
                setData(4, 100);
            }
        });

    }


    /**
     * Builds two entries from presentP and absentP. The colours are applied in order, so Present
     * is green and Absent is red.
     */
    private void setData(int count, float range) {
        String[] parties = new String[]{"Present", "Absent"};
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(presentP, parties[0]));
        entries.add(new PieEntry(absentP, parties[1]));

        PieDataSet dataSet = new PieDataSet(entries, "Attendance");
        // The colour values are resource IDs, and passing context makes the data set resolve them
        // to real colours.
        dataSet.setColors(new int[]{R.color.green, R.color.red, R.color.linePurple}, context);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        PieData data = new PieData(dataSet);

        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // PercentFormatter adds a percent sign to each slice value, which works with the chart's
        // percent mode set in onCreateView.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        // Clearing the highlight drops any slice the user had tapped, and invalidate redraws the
        // chart with the new data.
        mChart.highlightValues(null);
        mChart.invalidate();
        // The counters are reset after drawing because the load loops add to them with ++ and do
        // not clear them first.
        totalAtt=0;
        presentCount = 0;
        absentCount = 0;
        presentP = 0;
        absentP = 0;
        holidayCount = 0;
        holidayP = 0;
    }

    private SpannableString generateCenterSpannableText() {

        // The whole text shares one size, style and colour span, so the student's name looks the
        // same as the "Attendance of" line above it.
        SpannableString s = new SpannableString("Attendance of\n" + name);
        s.setSpan(new RelativeSizeSpan(1.2f), 0, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), 0, s.length(), 0);
        return s;
    }

    /**
     * When the device is offline, the chart is built from the cached data through getOfflineChart.
     */
    public void iniView() {
        if (CommonInternetChecker.isOnline(getActivity())) {
            Calendar cal = Calendar.getInstance();
            String week = String.valueOf(cal.get(Calendar.WEEK_OF_YEAR));
            String year = String.valueOf(cal.get(Calendar.YEAR));
        } else {
            getOfflineChart();
        }
    }
}
