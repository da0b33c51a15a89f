/*
 * Shows a pie chart of one student's present and absent shares for a chosen month and year.
 * onCreateView reads the user and, for a parent, the selected child from local session stores,
 * fills month and year spinners preset to today, opens a Realm file named after the student id,
 * and draws the current month either from the server through loadJSON or, when offline, from
 * getOfflineChart. Both sources count records into shared int fields, which setData turns into two
 * slices and then zeroes, so each count starts from nothing. The search and refresh icons both
 * rerun the same month logic.
 */
package com.galrinix.milgrasp.Parent.ParentAttendance;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ParentAttendanceFragmentTwo extends Fragment {

    private PieChart mChart;
    ProgressDialog progressDialog;
    private Spinner sp_month, sp_year;
    /**
     * finalmonthname holds the two-digit month built by the click handlers; id, classdiv, branch
     * and academicyear become request parameters in loadJSON, and id also names the Realm file.
     */
    String finalmonthname, usertype, classdiv, id, academicyear, branch, name;
    LinearLayout nodatafoundiew;
    ImageView searchbtn, ic_refresh;
    ArrayList<String> mothlist = new ArrayList<String>();
    ArrayList<String> yearlist = new ArrayList<String>();
    Button btn_save;
    Context context;
    /**
     * Working totals for one chart draw: absent records are added to absentCount, presentCount is
     * the remainder, and presentP and absentP are whole percentages; setData zeroes all five after
     * drawing.
     */
    int totalAtt, presentCount, absentCount, presentP, absentP;
    private Realm realm;
    /**
     * Result of the last getOfflineChart query over every stored ParentAttendanceData row.
     */
    RealmResults<ParentAttendanceData> offlineData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.parent_attendance_fragment_two, container, false);

        context = getActivity();
        // The counters start at zero because absentCount is incremented rather than assigned.
        totalAtt = 0;
        presentCount = 0;
        absentCount = 0;
        presentP = 0;
        absentP = 0;

        // Three views of today's date: "MM" gives the zero-padded month compared with
        // finalmonthname, "M" gives the unpadded month used as a spinner index, and "yyyy" gives
        // the year.
        final DateFormat monthname = new SimpleDateFormat("MM");
        final DateFormat month = new SimpleDateFormat("M");
        final DateFormat year = new SimpleDateFormat("yyyy");
        Date date = new Date();

        btn_save = (Button) rootView.findViewById(R.id.btn_save);
        nodatafoundiew = rootView.findViewById(R.id.nodatafoundview);
        progressDialog = new ProgressDialog(context);
        searchbtn = rootView.findViewById(R.id.search);
        ic_refresh = (ImageView) rootView.findViewById(R.id.ic_refresh);
        sp_month = rootView.findViewById(R.id.sp_month);
        sp_year = rootView.findViewById(R.id.sp_year);

        // Month names in calendar order, so an index plus one is the month number; the click
        // handlers parse these English names back into numbers.
        mothlist.add("January");
        mothlist.add("February");
        mothlist.add("March");
        mothlist.add("April");
        mothlist.add("May");
        mothlist.add("June");
        mothlist.add("July");
        mothlist.add("August");
        mothlist.add("September");
        mothlist.add("October");
        mothlist.add("November");
        mothlist.add("December");

        // The year spinner offers the years from 2016 to the current one, which the selection
        // loop below then picks.
        for (int y = 2016; y <= Calendar.getInstance().get(Calendar.YEAR); y++) {
            yearlist.add(String.valueOf(y));
        }

        UserDataSQLite dataSQLite = new UserDataSQLite(getActivity());
        branch = dataSQLite.getBranch();
        academicyear = dataSQLite.getAcademicyear();
        usertype = dataSQLite.getUsertype();

        // Only a parent takes the class from the selected child here; for other users classdiv
        // stays unset until loadJSON fills it for a student.
        if (usertype.equals("Parent")) {
            SessionSelectedChild child = new SessionSelectedChild(getActivity());
            classdiv = child.getSelectedChildClass();
            id = child.getSelectedChildBarcode();
            name = child.getSelectedChildname();
        } else {
            id = dataSQLite.getBarcode();
            name = dataSQLite.getName();
        }

        ArrayAdapter monthadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, mothlist);
        monthadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_month.setAdapter(monthadapter);

        ArrayAdapter yearadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, yearlist);
        yearadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_year.setAdapter(yearadapter);

        // Preselects the current month: "M" yields 1 to 12, so March gives "3" and index 2.
        if (sp_month.getCount() > 0) {
            String month1 = month.format(date);
            int monthdata = Integer.parseInt(month1);
            sp_month.setSelection(monthdata - 1);

        }

        // Preselects the current year by matching its text against each spinner item.
        for(int i=0;i<sp_year.getCount();i++){
            if(sp_year.getItemAtPosition(i).toString().equals(year.format(date))){
                sp_year.setSelection(i);
                break;
            }
        }

        // Each student id gets its own Realm file, so different children keep separate offline
        // data; on a schema change the file is deleted rather than migrated, which drops the
        // stored attendance.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name(id + ".realm")
                .deleteRealmIfMigrationNeeded()
                .build();

        realm = Realm.getInstance(realmConfig);

        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // When parsing, the "MMM" pattern with an English locale also accepts full
                    // names, so "September" gives Calendar month 8, which the next lines turn into
                    // 9 and then "09".
                    Date datetime = new SimpleDateFormat("MMM", Locale.ENGLISH).parse(sp_month.getSelectedItem().toString());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(datetime);
                    int monthname = cal.get(Calendar.MONTH) + 1;

                    if (monthname < 10) {
                        finalmonthname = "0" + String.valueOf(monthname);
                    } else {
                        finalmonthname = "" + String.valueOf(monthname);
                    }

                } catch (Exception e) {
                    // On a parse failure finalmonthname keeps the value from an earlier click.
                    e.printStackTrace();
                }

                // Only the current month and year can fall back to the Realm copy when offline;
                // any other period goes to the server, whose failure path shows the no-data view.
                if (finalmonthname.equals(monthname.format(date)) && sp_year.getSelectedItem().toString().equals(year.format(date))) {
                    if (CommonInternetChecker.isOnline(getActivity())) {
                        loadJSON("", finalmonthname, sp_year.getSelectedItem().toString());
                    } else {
                        getOfflineChart();
                    }
                } else {
                    loadJSON("", finalmonthname, sp_year.getSelectedItem().toString());
                }

            }
        });


        //pie chart data
        mChart = rootView.findViewById(R.id.pie_chart);
        // In percent mode each slice is drawn as its share of the sum of both entries, not as the
        // raw presentP or absentP number.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 5);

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

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The file name carries the current time in milliseconds, so repeated saves get
                // distinct names.
                mChart.saveToPath("MilGrasp" + System.currentTimeMillis(), "");
                Toast.makeText(context, "Attendance Chart Saved Successfully !", Toast.LENGTH_SHORT).show();
            }
        });

        // Refresh repeats the search handler step for step, so a change to one must be made in
        // both.
        ic_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Date datetime = new SimpleDateFormat("MMM", Locale.ENGLISH).parse(sp_month.getSelectedItem().toString());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(datetime);
                    int monthname = cal.get(Calendar.MONTH) + 1;

                    if (monthname < 10) {
                        finalmonthname = "0" + String.valueOf(monthname);
                    } else {
                        finalmonthname = "" + String.valueOf(monthname);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (finalmonthname.equals(monthname.format(date)) && sp_year.getSelectedItem().toString().equals(year.format(date))) {
                    if (CommonInternetChecker.isOnline(getActivity())) {
                        loadJSON("", finalmonthname, sp_year.getSelectedItem().toString());
                    } else {
                        getOfflineChart();
                    }
                } else {
                    loadJSON("", finalmonthname, sp_year.getSelectedItem().toString());
                }
            }
        });

        // First draw uses the "MM" month, the same two-digit form the click handlers build.
        if (CommonInternetChecker.isOnline(getActivity())) {
            loadJSON("", monthname.format(date), year.format(date));
        } else {
            getOfflineChart();
        }

        return rootView;
    }

    /**
     * Builds the chart from every stored ParentAttendanceData row in this student's Realm, with no
     * month or year filter. A store that is empty, or whose first row has a null rid, counts as
     * having no offline data.
     */
    public void getOfflineChart() {
        nodatafoundiew.setVisibility(View.GONE);
        offlineData = realm.where(ParentAttendanceData.class).findAll();
        if (offlineData.isEmpty() || offlineData.get(0).getRid() == null) {
            Toast.makeText(getActivity(), "No Offline Data", Toast.LENGTH_SHORT).show();
            nodatafoundiew.setVisibility(View.VISIBLE);
        } else {
            nodatafoundiew.setVisibility(View.GONE);
            mChart.setVisibility(View.VISIBLE);
            // Example: 7 rows with 2 absent give presentCount 5, presentP 500/7 = 71 and absentP
            // 200/7 = 28; integer division truncates, so the two can sum below 100.
            totalAtt = offlineData.size();
            for (int i = 0; i < offlineData.size(); i++) {
                if (offlineData.get(i).getPresent().equals("0")) {
                    absentCount++;
                }
            }
            presentCount = totalAtt - absentCount;
            presentP = (presentCount * 100) / totalAtt;
            absentP = (absentCount * 100) / totalAtt;

            setData(4, 100);
            mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        }
    }

    /**
     * Fetches one month of attendance asynchronously through Retrofit and draws the chart in the
     * callback. month is sent as given (two digits from every caller here), and rid is passed
     * through as a request parameter; each caller passes an empty string.
     */
    private void loadJSON(String rid, String month, String year) {

        UserDataSQLite dataSQLite = new UserDataSQLite(getActivity());
        // Rereads classdiv and id before each request so a parent gets the currently selected
        // child; users who are neither Parent nor Student keep the values read in onCreateView.
        if (usertype.equals("Parent")) {
            SessionSelectedChild child = new SessionSelectedChild(getActivity());
            classdiv = child.getSelectedChildClass();
            id = child.getSelectedChildBarcode();
        } else if (usertype.equals("Student")) {
            classdiv = dataSQLite.getClassdiv();
            id = dataSQLite.getBarcode();
        }

        CommonSubdomain.getSubdomain(getActivity());
        // Both callbacks dismiss this dialog first, so it closes whether the call completes or
        // fails.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String requrl = AppConfig.rest_api_common + "getstudentattendancemonthly/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, requrl,false);
        RequestInterface request = retrofit.create(RequestInterface.class);
        final Call<ParentAttendanceJSONResponse> call = request.getJSON(AppConfig.requestfrom, branch, academicyear, classdiv, id, rid, month, year);
        call.enqueue(new Callback<ParentAttendanceJSONResponse>() {
            @Override
            public void onResponse(Call<ParentAttendanceJSONResponse> call, Response<ParentAttendanceJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A missing body counts as an error, and getError returns a Boolean that is
                // unboxed here.
                if (response.body() == null || response.body().getError()) {
                    mChart.setVisibility(View.GONE);
                    nodatafoundiew.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), "No data found from Server !", Toast.LENGTH_SHORT).show();
                    // With the counters at zero this replaces any previous slices with zero-valued
                    // ones while the chart is hidden.
                    setData(4, 100);
                } else {
                    if (response.body().getAttendance().isEmpty()) {
                        mChart.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        setData(4, 100);
                    } else {

                        mChart.setVisibility(View.VISIBLE);
                        nodatafoundiew.setVisibility(View.GONE);
                        ParentAttendanceJSONResponse jsonResponse = response.body();
                        List<ParentAttendanceData> dataList = response.body().getAttendance();
                        Log.d("data", "Number of data received: " + dataList.size());

                        //pie chart

                        totalAtt = dataList.size();
                        // As in getOfflineChart, only a present value of exactly "0" counts as
                        // absent; any other string counts as present.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getPresent().equals("0")) {
                                absentCount++;
                            }
                        }
                        presentCount = totalAtt - absentCount;
                        // Safe from division by zero because the empty list case was handled
                        // above.
                        presentP = (presentCount * 100) / totalAtt;
                        absentP = (absentCount * 100) / totalAtt;

                        setData(4, 100);
                        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                    }
                }

                Log.d("ratio", totalAtt + "*****" + presentCount + "****" + absentCount+"****"+presentP+"***"+absentP);
            }

            @Override
            public void onFailure(Call<ParentAttendanceJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A network failure hides the chart and shows the no-data view without calling
                // setData; only a timeout gets an extra message.
                mChart.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Turns presentP and absentP into a two-slice data set and replaces the chart's data with it,
     * clearing any highlight.
     */
    private void setData(int count, float range) {

        String[] parties = new String[]{
                "Present",
                "Absent"
        };

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
        // the chart.
        entries.add(new PieEntry(presentP, parties[0]));
        entries.add(new PieEntry(absentP, parties[1]));

        PieDataSet dataSet = new PieDataSet(entries, "Student Attendance");

        int[] colors = {R.color.green, R.color.red};
        // With a Context, setColors treats these ints as color resource ids and resolves them; by
        // position green goes with Present and red with Absent.
        dataSet.setColors(colors, context);

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();

        // Zeroing here keeps the absentCount++ loops in both callers from adding to the previous
        // month's count.
        totalAtt = 0;
        presentCount = 0;
        absentCount = 0;
        presentP = 0;
        absentP = 0;
    }

    /**
     * Center label built once in onCreateView from name; the spans cover the whole text, so both
     * lines get the same size, style and color.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("Attendance\n" + name);
        s.setSpan(new RelativeSizeSpan(1.1f), 0, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), 0, s.length(), 0);

        return s;
    }
}
