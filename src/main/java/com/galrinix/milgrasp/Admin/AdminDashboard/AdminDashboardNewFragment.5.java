package com.galrinix.milgrasp.Admin.AdminDashboard;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminDashBirthJSONResponse;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminDashBirthdayAdapter;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminDashBirthdayApiInterface;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminDashStudentBirthAdapter;
import com.galrinix.milgrasp.Admin.AdminBirthday.StaffBirthdayList;
import com.galrinix.milgrasp.Admin.AdminBirthday.StudentBirthdayList;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * Fragment that drives the admin dashboard: the attendance pie chart, today's birthdays,
 * text-to-speech, and the class spinners and attendance counts loaded from the server.
 */
public class AdminDashboardNewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, TextToSpeech.OnInitListener {

    private PieChart mChart;
    static int totalcount, percentcompleted, percentpending;
    Context context;
    RelativeLayout rl_thought;
    LinearLayout rl_birthday;
    TextView tvNoDataFound;
    RecyclerView recycler_view_student_birthday;
    RecyclerView recycler_view_staff_birthday;
    AdminDashBirthdayAdapter adapter;
    AdminDashStudentBirthAdapter adapterStudentBirth;
    List<StaffBirthdayList> staffBirthdayList;
    List<StudentBirthdayList> studentBirthdayList;
    UserDataSQLite userDataSQLite;
    String name, branch, usertype, username, academicyear;
    private TextToSpeech tts;

    List<String> classList = new ArrayList<>();
    public int REQUEST_PERMISSIONS_CODE_WRITE_STORAGE = 50;

    Spinner spinner_student_attendance_class, spinner_homework_class, spinner_remark_calendar_class;
    TextView tv_todays_student_attendance_present, tv_todays_student_attendance_absent, tv_monthly_student_attendance_present, tv_monthly_student_attendance_absent;

    /**
     * Configures the pie chart as a white-holed ring. Labels, center text, description and legend
     * are all off, so the slices are told apart only by their colors.
     */
    public void initPieChart() {
        mChart.setDrawEntryLabels(false); //If false the entry labels on the slices will not show
        mChart.setDrawCenterText(false); // If true the text in the center will appear
        mChart.setDrawSliceText(false); // If true text on the top of the pie element will appear
        Description description = mChart.getDescription();
        description.setEnabled(false); // If true means description in bottom
        // of the pie chart will be appear
        // If false then it will not appear
        mChart.setDescription(null);
        // On below line we are setting offset for our chart.
        mChart.setExtraOffsets(0, 1, 0, 0);

        //On below line we are setting drag friction coefficient
        //as 0.95 value it indicates that drag will be smooth
        mChart.setDragDecelerationFrictionCoef(0.95f);

        //If true means that chart hole is drawn
        mChart.setDrawHoleEnabled(true);

        //Chart hole will be white
        mChart.setHoleColor(Color.WHITE);

        // On below line we are setting color for our transparent circle to green.
        mChart.setTransparentCircleColor(Color.GREEN);

        // On below line we are setting the alpha for our transparent
        // circle to 90 out of 0-255
        mChart.setTransparentCircleAlpha(90);

        // On below line we are setting hole radius for our chart
        mChart.setHoleRadius(59f);

        // On below line we are setting transparent
        // circle radius for our chart
        mChart.setTransparentCircleRadius(62f);
        mChart.setDrawSliceText(false);

        // On below line we are setting the rotation
        // angle of our pie chart.
        mChart.setRotationAngle(0);


        // Users can spin the ring by dragging. The 0.95 friction coefficient set above controls
        // how long it keeps spinning after release.
        mChart.setRotationEnabled(true);


        mChart.setHighlightPerTapEnabled(true);

        //On below line we are setting a selection listener on the chart,
        //which currently does nothing
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {


            @Override
            public void onValueSelected(Entry e, Highlight h) {


            }

            @Override
            public void onNothingSelected() {

            }
        });


        // The ring animates upward over 1400 ms each time it is configured.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);


        Legend l = mChart.getLegend();
        l.setEnabled(false);

        //Set color and text size for the entry labels
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
    }

    /**
     * Builds the ring from the static percentpending and percentcompleted values.
     */
    private void setPieChartData() {
        // creating a new array list.
        // this array list is use to add the values to each pie element.
        ArrayList<PieEntry> pieEntries = new ArrayList<>();


        // The entry order must match the color order below: the pending slice is red and the
        // completed slice is green.
        pieEntries.add(new PieEntry(percentpending));
        pieEntries.add(new PieEntry(percentcompleted));


        //Initialize a data set and pass the array list.
        PieDataSet dataSet = new PieDataSet(pieEntries, "");

        //on below line we have set colors on pie item
        dataSet.setColors(new int[]{R.color.red, R.color.green}, context);


        dataSet.setDrawValues(false);

        //pass the data set to the pie data.
        PieData pieData = new PieData(dataSet);

        //on below line we are setting formatter for pie data.
        pieData.setValueFormatter(new PercentFormatter());

        // in below line we are setting
        // text size for pie data.
        pieData.setValueTextSize(11f);

        //on below line we are setting color for the text.
        pieData.setValueTextColor(Color.WHITE);

        //removing the data set at index 1
        pieData.removeDataSet(1);
        //set data to the pie.
        mChart.setData(pieData);

        // on below line we are removing highlight
        // values from our pie chart.
        mChart.highlightValues(null);

        // on below line we are notifying that
        // our data is changed.
        mChart.invalidate();

        // The static counts are reset to zero once the chart has its data. A later call that does
        // not set new values first will draw an empty ring. Because the fields are static, every
        // instance of this fragment shares them.
        totalcount = 0;
        percentcompleted = 0;
        percentpending = 0;
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Reads the session fields (name, branch, usertype, username, academicyear) from
     * UserDataSQLite into instance fields. classData() and getStudentAttendanceCount() send these
     * same fields as request parameters, so this method must run before them or those parameters
     * go out unset.
     */
    private void loadJSON() {

        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        String url = AppConfig.mobile_common_api + "getTodaysBirthday/";

        final Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        AdminDashBirthdayApiInterface api = retrofit.create(AdminDashBirthdayApiInterface.class);

        // AppConfig.requestfrom, branch, academicyear, usertype and username are passed in this
        // order to the API call.
        Call<AdminDashBirthJSONResponse> call = api.getJSON(AppConfig.requestfrom, branch, academicyear, usertype, username);

        call.enqueue(new Callback<AdminDashBirthJSONResponse>() {
            @Override
            public void onResponse(Call<AdminDashBirthJSONResponse> call, retrofit2.Response<AdminDashBirthJSONResponse> response) {

                if (response.isSuccessful()) {
                    // The server sets an error flag when there are no birthdays today. In that
                    // case the whole birthday section and both lists are hidden, and a toast is
                    // shown.
                    if (response.body().getError()) {
                        rl_birthday.setVisibility(View.GONE);
                        recycler_view_staff_birthday.setVisibility(View.GONE);
                        recycler_view_student_birthday.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "No Birthday found for today !", Toast.LENGTH_LONG).show();

                    } else {
                        staffBirthdayList = response.body().getStaffBirthdayList();
                        studentBirthdayList = response.body().getStudentBirthdayList();

                        // The visibility rules are: when both lists are empty, the section is
                        // hidden. When only the staff list is empty, the "no data" text replaces
                        // the staff list. When either list has entries, the section is shown.
                        if (staffBirthdayList == null && studentBirthdayList == null) {
                            rl_birthday.setVisibility(View.GONE);
                        } else if (staffBirthdayList.size() == 0 && studentBirthdayList.size() == 0) {
                            rl_birthday.setVisibility(View.GONE);
                        } else if (staffBirthdayList.size() == 0) {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            recycler_view_staff_birthday.setVisibility(View.GONE);
                        }

                        // This check runs after the chain above. It makes the section visible
                        // whenever at least one list has entries, whatever the earlier branches
                        // did.
                        if (staffBirthdayList.size() > 0 || studentBirthdayList.size() > 0) {
                            rl_birthday.setVisibility(View.VISIBLE);
                        }

                        // Setting the data to recyclerview
                        adapter = new AdminDashBirthdayAdapter(context, staffBirthdayList);
                        recycler_view_staff_birthday.setAdapter(adapter);

                        adapterStudentBirth = new AdminDashStudentBirthAdapter(context, studentBirthdayList);
                        recycler_view_student_birthday.setAdapter(adapterStudentBirth);
                    }

                } else {
                    CommonToast.somethingWentWrongTryRefreshing(getActivity());
                }

            }

            @Override
            public void onFailure(Call<AdminDashBirthJSONResponse> call, Throwable t) {
                Log.d("Error", t.getMessage());
                System.out.println("Error" + t.getMessage());
                recycler_view_staff_birthday.setVisibility(View.GONE);
                // Only a socket timeout gets a user-facing message. Every other failure just hides
                // the staff list.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Speech is set to US English. Missing or unsupported language data is only logged, so
            // speech may stay silent with no message to the user.
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // This takes the screenshot of rl_thought only when the result belongs to this request
        // code, the first permission is the storage write permission, and it was granted. It reads
        // index 0 of both arrays, so it expects at least one result.
        if (requestCode == REQUEST_PERMISSIONS_CODE_WRITE_STORAGE && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CommonDialogs.takeSS(context, rl_thought, "");
        }
    }

    /**
     * Loads the class names and attaches them to all three class spinners: attendance, homework
     * and remark calendar.
     */
    public void classData() {
        // The list is cleared and reseeded with "Select Class" so repeated calls do not duplicate
        // entries. Position 0 is always this prompt, and real class names start at position 1.
        classList.clear();
        classList.add("Select Class");

        String url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getClassFinal";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject j = new JSONObject(response);


                            if (j.getString("error").equalsIgnoreCase("false")) {
                                JSONArray array = j.getJSONArray("tabledata");
                                for (int i = 0; i < array.length(); i++) {

                                    JSONObject object = array.getJSONObject(i);
                                    String classname = object.getString("Classname");
                                    classList.add(classname);
                                }

                                // All three adapters wrap the same classList instance. Clearing or
                                // changing that list affects every spinner that uses it.
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                        context, android.R.layout.simple_spinner_item, classList);

                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


                                spinner_student_attendance_class.setAdapter(adapter);
                                ArrayAdapter<String> adapterHW = new ArrayAdapter<String>(
                                        context, android.R.layout.simple_spinner_item, classList);
                                adapterHW.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                spinner_homework_class.setAdapter(adapterHW);

                                ArrayAdapter<String> adapterRC = new ArrayAdapter<String>(
                                        context, android.R.layout.simple_spinner_item, classList);
                                adapterRC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_remark_calendar_class.setAdapter(adapterRC);


                            } else {
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };

        // The timeout is 300000 ms. With 5 retries, and Volley's DefaultRetryPolicy lengthening
        // the timeout by the backoff multiplier on each retry, a failing request can take far
        // longer than five minutes in total.
        int socketTimeout = 300000; //5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);

        // Each call builds a new Volley request queue rather than reusing a shared one.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches today's and this month's student attendance for className and fills the four
     * attendance text views.
     */
    public void getStudentAttendanceCount(String className) {

        String url = CommonSubdomain.getSubdomain(context) + AppConfig.dashboard_adv + "studenttotalpresent";


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject j = new JSONObject(response);
                            if (j.getString("error").equalsIgnoreCase("false")) {
                                // "result" holds two inner arrays. Index 0 carries today's counts
                                // and index 1 carries the month's counts. Row i of the first array
                                // is read together with row i of the second.
                                JSONArray array = j.getJSONArray("result");


                                for (int i = 0; i < array.length(); i++) {

                                    JSONObject object = array.getJSONArray(0).getJSONObject(i);

                                    String totalPresentToday = CommonValidation.getNonNullStringCustom(object.getString("totalpresent_today"), "");
                                    String totalStudentToday = CommonValidation.getNonNullStringCustom(object.getString("totalstudent_today"), "");

                                    // An empty present count is shown as "N/A" in both today
                                    // fields. The total count is not checked on this path.
                                    if (totalPresentToday.equalsIgnoreCase("")) {
                                        tv_todays_student_attendance_present.setText("N/A");
                                        tv_todays_student_attendance_absent.setText("N/A");
                                    } else {
                                        // Absent is total minus present. For example, 40 students
                                        // with 35 present shows 35 present and 5 absent.
                                        int todays_student_attendance_absent = Integer.parseInt(totalStudentToday) - Integer.parseInt(totalPresentToday);
                                        tv_todays_student_attendance_present.setText(totalPresentToday);
                                        tv_todays_student_attendance_absent.setText(String.valueOf(todays_student_attendance_absent));

                                    }

                                    JSONObject object2 = array.getJSONArray(1).getJSONObject(i);
                                    String totalPresentMonth = CommonValidation.getNonNullStringCustom(object2.getString("totalpresent_month"), "");
                                    String totalStudentMonth = CommonValidation.getNonNullStringCustom(object2.getString("totalstudent_month"), "");


                                    if (totalPresentMonth.equalsIgnoreCase("")) {
                                        tv_monthly_student_attendance_present.setText("N/A");
                                        tv_monthly_student_attendance_absent.setText("N/A");
                                    } else {


                                        // The monthly values are parsed as floats so the
                                        // percentages keep their fractional part.
                                        float studentPresent = Float.parseFloat(totalPresentMonth);
                                        float studentTotal = Float.parseFloat(totalStudentMonth);
                                        float monthly_student_attendance_absent = studentTotal - studentPresent;

                                        float monthly_student_attendance_absent_percent = 0, monthly_student_attendance_present_percent = 0;
                                        // This guards against a zero total, which would divide by
                                        // zero. With no students, both percentages stay 0 and
                                        // display as "0 %".
                                        if (studentTotal != 0) {
                                            monthly_student_attendance_absent_percent = Float.valueOf(((float) monthly_student_attendance_absent * 100) / studentTotal);

                                            monthly_student_attendance_present_percent = Float.valueOf(((float) studentPresent * 100) / studentTotal);

                                        }

                                        // The "#.##" pattern keeps at most two decimals and drops
                                        // trailing zeros. For example, 35 of 40 gives "87.5" and
                                        // "12.5", and 1 of 3 gives "33.33".
                                        DecimalFormat df = new DecimalFormat("#.##");
                                        String tv_monthly_student_attendance_present_percent = df.format(monthly_student_attendance_present_percent);
                                        String tv_monthly_student_attendance_absent_percent = df.format(monthly_student_attendance_absent_percent);


                                        tv_monthly_student_attendance_present.setText(tv_monthly_student_attendance_present_percent + " %");
                                        tv_monthly_student_attendance_absent.setText(tv_monthly_student_attendance_absent_percent + " %");
                                    }
                                }
                            } else {
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("class1", className);
                return params;
            }
        };

        int socketTimeout = 300000; //5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
    }
}
