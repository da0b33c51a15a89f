/*
 * Shows one month of attendance for the barcode and class given in the fragment arguments, as a
 * Present/Absent pie chart. The month lives as "MM/yyyy" text in tvdate. The previous and next
 * buttons, the month picker and a local broadcast each change that month and call loadJSON.
 * loadJSON posts the request, tallies the returned records into the shared counter fields, caches
 * the records and draws them through setData, which then zeroes the counters for the next tally.
 * iniView picks loadJSON when online and getOfflineChart, which reads the cache, when offline.
 */
package com.galrinix.milgrasp.Parent.ParentAttendance;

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
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.galrinix.milgrasp.Admin.AdminMyAttendance.AdminMyAttendanceData;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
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
 * The counter and percentage fields are shared by loadJSON, getOfflineChart and setData. The
 * tallies add to absentCount and holidayCount rather than assigning them, so these must be zero
 * before each tally; onCreateView and setData are what zero them.
 */
public class ParentStaffAttendanceFragmentTwo extends Fragment{

    int totalAtt,presentCount,absentCount,holidayCount,leaveCount, mYear, mDay,mMonth, mDa;
    String burl, name, branch,barcode,usertype,classdiv,academicyear,sub_id;
    /**
     * Holds the records of the month last loaded. It is replaced wholesale by the server list or
     * by the offline cache, not appended to.
     */
    private List<ParentAttendanceData> data = new ArrayList<>();
    private List<ParentAttendanceData> holidaydata = new ArrayList<>();
    TextView tvdate,tvday;
    ProgressBar progressBar;
    Button btn_pre, btn_nxt, btn_save,reloadbtn,btnGoBack;
    LinearLayout datell;
    View nodatafoundiew;
    boolean isVisibleToUser;
    RealmResults<AdminMyAttendanceData> offlineData;
    private Realm realm;
    private PieChart mChart;
    int presentP,absentP,holidayP,leaveP ;
    BroadcastReceiver broadcastReceiver;
    Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.admin_my_attendance_fragment_two, container, false);

        // Without arguments these fields stay null. With arguments, each missing key becomes "",
        // so sub_id is then "" and loadJSON still sends subject_id.
        Bundle bd = getArguments();
        if (bd != null) {
            burl = bd.getString("burl", "");
            name = bd.getString("name", "");
            branch = bd.getString("branch", "");
            barcode = bd.getString("barcode", "");
            usertype = bd.getString("usertype", "");
            classdiv = bd.getString("class_", "");
            academicyear = bd.getString("academicyear", "");
            sub_id = bd.getString("subject_id", "");
        }

        context = getActivity();

        totalAtt = 0;
        presentCount = 0;
        absentCount = 0;
        leaveCount = 0;
        holidayCount = 0;
        presentP = 0;
        absentP = 0;
        leaveP = 0;
        holidayP = 0;

        btn_save = view.findViewById(R.id.btn_save);

        nodatafoundiew = NoDataFound.getInstance().getNoDataFoundView(context, view.findViewById(R.id.card));
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        btn_pre = view.findViewById(R.id.button_pre);
        btn_nxt = view.findViewById(R.id.button_next);
        tvdate = view.findViewById(R.id.date);
        tvday = view.findViewById(R.id.day);
        datell = view.findViewById(R.id.ll);

        // Another screen can switch the month by broadcasting an "update_date" extra. The text is
        // shown and reloaded only when CommonValidation.isNotNull accepts it, and the receiver is
        // live only between onResume and onPause.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String date1 = intent.getStringExtra("update_date");
                if(CommonValidation.isNotNull(date1)){
                    tvdate.setText(date1);
                    loadJSON(context, date1);
                }
            }
        };

        // Branch and user type come from the stored session and replace any values read from the
        // arguments above.
        UserDataSQLite uds = new UserDataSQLite(context);
        branch = uds.getBranch();
        usertype = uds.getUsertype();

        reloadbtn = (Button) view.findViewById(R.id.btnreload);
        reloadbtn.setVisibility(View.GONE);
        reloadbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });

        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // Steps the shown month back by one. Calendar arithmetic rolls the year, so month 01
        // becomes 12 of the year before.
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String previousDate = getPreviousDate(tvdate.getText().toString());

                tvdate.setText(previousDate);
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat formatter = new SimpleDateFormat("MM/yyyy");

                Date date = null;
                try {
                    date = formatter.parse(previousDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Splits on "/" with any surrounding spaces and rejoins the first two parts. If
                // getPreviousDate returned "" on a parse failure, the split yields one empty part
                // and the month sent is just "/".
                List<String> myList = new ArrayList<String>(Arrays.asList(previousDate.split("\\s*/\\s*")));

                // Drops the old records before the new request so a failed reply does not leave
                // the previous month in data.
                data.clear();

                String finalDate = "";
                if(myList.size() > 0){
                    finalDate += myList.get(0);
                } else {
                    finalDate += "";
                }
                finalDate += "/";
                if(myList.size() > 1){
                    finalDate += myList.get(1);
                } else {
                    finalDate += "";
                }

                loadJSON(context, finalDate);
            }
        });

        // Mirror of the previous button, advancing one month; 12 rolls over to 01 of the next
        // year.
        btn_nxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String previousDate = getNextDate(tvdate.getText().toString());
                tvdate.setText(previousDate);
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat formatter = new SimpleDateFormat("MM/yyyy");

                Date date = null;
                try {
                    date = formatter.parse(previousDate);
                    SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.ENGLISH); // the day of the week spelled out completely
                    String dayOfTheWeek = simpleDateformat.format(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                List<String> myList = new ArrayList<String>(Arrays.asList(previousDate.split("\\s*/\\s*")));

                data.clear();
                String finalDate = "";
                if(myList.size() > 0){
                    finalDate += myList.get(0);
                } else {
                    finalDate += "";
                }
                finalDate += "/";
                if(myList.size() > 1){
                    finalDate += myList.get(1);
                } else {
                    finalDate += "";
                }

                loadJSON(context, finalDate);
            }
        });

        // Opens a date picker preset to the current year and month; only the chosen month and year
        // are used.
        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        SimpleDateFormat dateformat = new SimpleDateFormat("MM/yyyy");
                        String datetime = dateformat.format(new Date(year, monthOfYear, dayOfMonth));
                        // The picker month is zero-based, hence the +1. The label is padded by
                        // checkDigit, so month index 2 shows "03/yyyy", while the request below
                        // sends the unpadded "3/yyyy".
                        String date = checkDigit(monthOfYear + 1) + "/" + year;
                        tvdate.setText(date);

                        data.clear();
                        loadJSON(context, (monthOfYear + 1) + "/" + year);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // Percent mode makes the chart draw each slice as its share of the sum of the entries
        // rather than as the raw value.
        mChart = (PieChart) view.findViewById(R.id.pie_chart);
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(20.f, 20.f, 20.f, 20.f);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setCenterText(generateCenterSpannableText());

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(100);

        // The white hole takes half the radius, and a 100-alpha white ring extends it to 58
        // percent.
        mChart.setHoleRadius(50f);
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
                Toast.makeText(context, "" + mChart.getX(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }

        });

        // Runs a 1400 ms vertical ease-in-out animation on the current data; loadJSON and
        // getOfflineChart replay it after each redraw.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // The legend sits outside the pie at the top right, with entries in one horizontal row
        // spaced 7 units apart.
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


        // From Android M on, the chart is saved only if storage permission is already granted;
        // earlier versions save straight away. The image is a quality-100 JPEG in the "MilGrasp"
        // folder, named "MilGrasp" plus the current millisecond time so repeated saves get
        // distinct names.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonRuntimePermission.isVersionAfterM()){
                    if(CommonRuntimePermission.getInstance().isStoragePermissionGiven(context)){
                        mChart.saveToGallery("MilGrasp" + System.currentTimeMillis(),"MilGrasp","Save Attendance Chart", Bitmap.CompressFormat.JPEG,100);
                        Toast.makeText(context, "Attendance Chart Saved Successfully !", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Please allow the required permission and try again", Toast.LENGTH_LONG).show();
                    }
                } else {
                    mChart.saveToGallery("MilGrasp" + System.currentTimeMillis(),"MilGrasp","Save Attendance Chart", Bitmap.CompressFormat.JPEG,100);
                    Toast.makeText(context, "Attendance Chart Saved Successfully !", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    /**
     * Pads one-digit values with a leading zero: 7 gives "07", 12 gives "12". Anything up to 9,
     * including 0, gets the prefix, so 0 gives "00".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Shows the current month as zero-padded "MM/yyyy" in tvdate but requests it unpadded; mMonth
     * is one-based here, unlike in the picker handler.
     */
    public void getCurrentDate(Context context){
        //Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH) + 1;

        SimpleDateFormat dateformat = new SimpleDateFormat("MM/yyyy");
        Date d = c.getTime();

        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.ENGLISH); // the day of the week spelled out completely
        String dayOfTheWeek = simpleDateformat.format(d.getTime());

        String datetime = dateformat.format(c.getTime());
        tvdate.setText(datetime);

        loadJSON(context, mMonth + "/" + mYear );
    }

    /**
     * Parses "MM/yyyy", moves back one month with Calendar and formats the result the same way. On
     * any parse failure it prints the trace and returns "", which callers still show and send on.
     */
    private String getPreviousDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("MM/yyyy");
        String finaldate = "";
        try {
            Date date1 =  format.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date1);
            cal.add(Calendar.MONTH,-1);
            finaldate = format.format(cal.getTime());
            Log.d("asd", "selected date : "+finaldate);
            System.out.println(date1);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return finaldate;
    }

    /**
     * Same as getPreviousDate but one month forward, with the same "" result on failure.
     */
    private String getNextDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("MM/yyyy");
        String finaldate = "";
        try {
            Date date1 =  format.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date1);
            cal.add(Calendar.MONTH, 1);
            finaldate = format.format(cal.getTime());
            Log.d("asd", "selected date : "+finaldate);
            System.out.println(date1);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return finaldate;
    }

    /**
     * Fills the chart from records cached under a "date" equal to cd, without a network call. The
     * counters must already be zero, as setData leaves them, because absentCount is only
     * incremented here.
     */
    public void getOfflineChart(Context context, String cd){
        nodatafoundiew.setVisibility(View.GONE);

        data = (List<ParentAttendanceData>) CommonRealmAdmin.getOffline(this.context, CommonRealmAdmin.parent_attendance, "date", cd);
        Log.d("my attendance", "" + data.size());

        if(data.size() != 0){
            if(data != null && !(data.isEmpty())){
                // A first cached record without an rid is treated as meaning there is nothing
                // cached for this month.
                if(data.get(0).getRid() == null){
                    Toast.makeText(context, "No Offline Data", Toast.LENGTH_SHORT).show();
                    nodatafoundiew.setVisibility(View.VISIBLE);
                } else {
                    nodatafoundiew.setVisibility(View.GONE);

                    totalAtt = data.size();

                    // Only a present value of "A" counts as absent. Every other record counts as
                    // present, so present plus absent always equals the record count.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getPresent().equals("A")) {
                            absentCount++;
                        }
                    }

                    presentCount = totalAtt - absentCount ;

                    // Integer division truncates the percentages: 1 absent of 3 gives presentP 66
                    // and absentP 33.
                    presentP = presentCount*100/totalAtt;
                    absentP = absentCount*100/totalAtt;

                    setData(4,100);
                    mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);


                }
            }
        }
    }

    /**
     * Registered on resume and removed on pause, so broadcasts sent while the fragment is paused
     * are not delivered.
     */
    @Override
    public void onResume() {
        LocalBroadcastManager.getInstance(context).registerReceiver( broadcastReceiver, new IntentFilter( "my_attendance_student_date2"));
        super.onResume();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    /**
     * Requests one month's records from the getmyattendaceforboth/ endpoint as form fields. Class
     * and barcode are sent under both the child-prefixed and the plain keys. The call is
     * asynchronous, so the counters, data and chart are updated only later, in the callbacks.
     */
    private void loadJSON(final Context mContext, String cd) {
        progressBar.setVisibility(View.VISIBLE);
        RequestInterface request = CommonNetworking.getRetroClient(mContext,AppConfig.rest_api_common+"getmyattendaceforboth/", false).create(RequestInterface.class);
        Map<String, String> argsMap = new HashMap<String, String>();

        argsMap.put("requestfrom", AppConfig.requestfrom);
        argsMap.put("branch", branch);
        argsMap.put("academicyear", academicyear);
        argsMap.put("usertype", usertype);
        argsMap.put("childclass", classdiv);
        argsMap.put("childbarcode", barcode);
        argsMap.put("class", classdiv);
        argsMap.put("barcode", barcode);
        argsMap.put("month", cd);
        // subject_id is omitted only when sub_id is null, that is, when the fragment had no
        // arguments.
        if(sub_id != null){
            argsMap.put("subject_id", sub_id);
        }

        Call<ParentAttendanceJSONResponse> call = request.getJSON(argsMap);
        call.enqueue(new Callback<ParentAttendanceJSONResponse>() {
            @Override
            public void onResponse(Call<ParentAttendanceJSONResponse> call, Response<ParentAttendanceJSONResponse> response) {
                try {
                    // An absent body or list throws here and is caught below, ending in the server
                    // error toast.
                    boolean error = response.body().getError();
                    // A server-reported error and an empty month both show the no-data view and
                    // leave the chart as it was.
                    if (error) {
                        progressBar.setVisibility(View.INVISIBLE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                    } else {

                        if (response.body().getStaff_attendance_monthly().isEmpty()) {
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);

                        } else {
                            nodatafoundiew.setVisibility(View.GONE);
                            progressBar.setVisibility(View.INVISIBLE);
                            data = response.body().getStaff_attendance_monthly();
                            holidaydata = response.body().getHolidays_monthly();

                            Log.d("data", "Number of data received: " + data.size());
                            totalAtt = data.size();


                            // Absent records are those marked "A". For example, 20 records with 5
                            // marked "A" give presentCount 15, presentP 75 and absentP 25.
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getPresent().equals("A")) {
                                    absentCount++;
                                }
                            }

                            // holidayCount becomes the number of holiday records, and holidayP is
                            // that count as a share of the attendance records, for example 4 of 20
                            // gives 20. setData plots only the present and absent values.
                            for (int i = 0; i < holidaydata.size(); i++) {
                                holidayCount++;
                            }

                            // The records are written to the same offline store that
                            // getOfflineChart reads when there is no connection.
                            CommonRealmAdmin.storeOffline(data, CommonRealmAdmin.parent_attendance);

                            presentCount = totalAtt - absentCount - leaveCount;

                            presentP = presentCount*100/totalAtt;
                            absentP = absentCount*100/totalAtt;
                            leaveP = leaveCount*100/totalAtt;
                            holidayP = holidayCount*100/totalAtt;

                            setData(4,100);
                            mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

                            CommonRealmAdmin.storeOffline(data, CommonRealmAdmin.parent_attendance);

                        }
                    }

                } catch (Exception e) {
                    CommonToast.serverErrorToast(mContext);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ParentAttendanceJSONResponse> call, Throwable t) {
                Log.d("Error", "" + t.getMessage());
                progressBar.setVisibility(View.INVISIBLE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                setData(4,100);

            }
        });
    }

    /**
     * Builds a two-slice data set from presentP and absentP, colored green and red in entry order.
     * Because the chart is in percent mode, PercentFormatter labels each slice by its share of the
     * two-value sum, so 66 and 33 appear as about 66.7% and 33.3%.
     */
    private void setData(int count, float range) {
        ArrayList<IPieDataSet> dataSets = new ArrayList<>();

        ArrayList<String> names = new ArrayList<>(Arrays.asList("Present","Absent"));
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(presentP, names.get(0)));
        entries.add(new PieEntry(absentP, names.get(1)));

        PieDataSet dataSet = new PieDataSet(entries, "Attendance");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        int c[]={R.color.green,R.color.red, R.color.linePurple};
        dataSet.setColors(c,context);

        PieData data = new PieData(dataSet);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();

        // Zeroes the tallies only after the chart has taken its values, so the next load or
        // offline read starts from zero. leaveCount and leaveP are not among them.
        totalAtt = 0;
        presentCount = 0;
        absentCount = 0;
        presentP = 0;
        absentP = 0;
        holidayCount = 0;
        holidayP = 0;
    }

    /**
     * Centre text is "Attendance of" with the name on a second line, in holo blue at 1.2 times
     * size. A null name appears as the text "null" through string concatenation.
     */
    private CharSequence generateCenterSpannableText() {
        SpannableString s = new SpannableString("Attendance of\n"+name);
        s.setSpan(new RelativeSizeSpan(1.2f), 0, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), 0, s.length(), 0);
        return s;
    }

    /**
     * When online, the current month is requested. When offline, the cached chart for the
     * current month is read.
     */
    public void iniView(){
        // Builds the current month unpadded, such as "3/yyyy", the same form the picker handler
        // sends to loadJSON.
        final Calendar c = Calendar.getInstance();
        String currentMonth = (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
        if(CommonInternetChecker.isOnline(getActivity())){
            loadJSON(context, currentMonth);
        } else {
            getOfflineChart(context, currentMonth);
        }

    }
}
