/*
 * Shows one day's class timetable for a student or a parent's selected child, fetched from the
 * school server. The previous and next buttons, the date picker and the "today" menu item each
 * write a dd/MM/yyyy date into tvdate and an English day name into tvday, then call loadJSON.
 * loadJSON then shows one of three views: the lecture list, the no-data view, or the holiday view
 * with the server's message. The break menu item rebuilds the list adapter with a break flag over
 * the last loaded data, and is ignored until a non-empty timetable has been shown.
 */
package com.galrinix.milgrasp.Student.StudentClassTT;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesApiInterface;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class StudentClassTTOld extends AppCompatActivity {
    private RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    ProgressDialog progressDialog;
    /**
     * usertype picks the drawer and where classdiv comes from; if it is neither "Parent" nor
     * "Student", classdiv keeps its default null and is sent that way.
     */
    String usertype, branch, academicyear, classdiv;
    /**
     * Last list received from the server, replaced by each response that has a body and no error;
     * it can be null, and breakViewInit hands it to the adapter as it stands.
     */
    private List<StudentClassTTData> data;
    private StudentClassTTAdapter adapter;
    Toolbar toolbar;
    Button btn_pre, btn_nxt;
    TextView tvdate, tvday;
    /**
     * Filled from the current clock each time the picker opens, so the picker starts on today
     * rather than on the date being shown.
     */
    private int mDay, mMonth, mYear;
    LinearLayout datell;
    LinearLayout nodataview;
    TextView nodatafound;
    Context context;
    LinearLayout holiday_view;
    TextView tv_description;
    /**
     * Server message for a day with no lecture list, shown in holiday_view when it is not null.
     */
    private String message;
    /**
     * Kept from onCreateOptionsMenu so breakViewInit can retitle the break item.
     */
    private Menu menu;
    /**
     * Which adapter mode the break item toggles to next; flipped only in breakViewInit.
     */
    boolean isBreakSelected = false;
    /**
     * Set true once a non-empty list has been shown; nothing in this class sets it back to false.
     */
    boolean isTTLoaded = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_class_tt_old);
        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Timetable");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        btn_pre = (Button) findViewById(R.id.button_pre);
        btn_nxt = (Button) findViewById(R.id.button_next);
        tvdate = (TextView) findViewById(R.id.date);
        tvday = (TextView) findViewById(R.id.day);
        datell = findViewById(R.id.ll);
        nodataview = findViewById(R.id.nodataview);
        nodatafound = findViewById(R.id.nodatafound);
        holiday_view = findViewById(R.id.holiday_view);
        tv_description = findViewById(R.id.tv_description);
        message = "";

        // User type, branch and academic year are read once here and reused for every later
        // request.
        UserDataSQLite userdata = new UserDataSQLite(getApplicationContext());
        usertype = userdata.getUsertype();
        branch = userdata.getBranch();
        academicyear = userdata.getAcademicyear();
        progressDialog = new ProgressDialog(context);
        if (usertype.equals("Parent")) {  //parent
            new CommonDrawerParent(this, savedInstanceState).setupDrawer();
            SessionSelectedChild sessionseletedchild = new SessionSelectedChild(context);
            classdiv = sessionseletedchild.getSelectedChildClass();
            Toast.makeText(context,classdiv,Toast.LENGTH_SHORT).show();
        } else if (usertype.equals("Student")) { //student
            new CommonDrawerOther(this, savedInstanceState).setupDrawer();
            classdiv = userdata.getClassdiv();
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        data = new ArrayList<>();
        // Must run before the first loadJSON below, which reads the date and day back from these
        // two text views.
        getCurrentDate();
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one day back from the shown text; if that text cannot be parsed,
                // getPreviousDate returns "", the parse below throws and is caught, tvday keeps
                // its old name and the request goes out with an empty date.
                String selectedDate = getPreviousDate(tvdate.getText().toString());
                tvdate.setText(selectedDate);

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    Date date = sdf.parse(selectedDate);
                    // The day name uses Locale.ENGLISH so the text sent to the server is the same
                    // whatever the device language.
                    String dayOfWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date.getTime());
                    tvday.setText(dayOfWeek);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The request is built from the text views, so what is loaded always matches what
                // is displayed.
                loadJSON(branch, academicyear, tvdate.getText().toString(), tvday.getText().toString());
            }
        });

        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the previous-day button, moving one day forward with the same
                // empty-string handling.
                String selectedDate = getNextDate(tvdate.getText().toString());
                tvdate.setText(selectedDate);

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    Date date = sdf.parse(selectedDate);
                    String dayOfWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date.getTime());
                    tvday.setText(dayOfWeek);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                loadJSON(branch, academicyear, tvdate.getText().toString(), tvday.getText().toString());
            }
        });

        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // Only seeds the dialog's starting date; the shown date is changed only once the
                // user confirms a choice.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // DatePicker months are zero-based, so picking the fifth of March
                                // gives monthOfYear 2, month 3, and the text "05/03/" followed by
                                // the year.
                                int month = monthOfYear + 1;
                                SimpleDateFormat formateDate = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                                // The picker's day name comes from this formatter, which uses
                                // Locale.ENGLISH like the arrow buttons and getCurrentDate, so
                                // the day text sent to the server matches on every path.
                                String formattedData = formateDate.format(CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year));
                                String date =  checkDigit(dayOfMonth) + "/" + checkDigit(month) + "/" + year;
                                tvdate.setText(date);
                                tvday.setText(formattedData);
                                loadJSON(branch, academicyear, date, formattedData);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // First load, for today's date set by getCurrentDate above.
        loadJSON(branch, academicyear, tvdate.getText().toString(), tvday.getText().toString());

    }

    /**
     * Pads to two digits so picker dates match the dd/MM/yyyy text the other paths produce: 7
     * gives "07", 12 gives "12".
     */
    public String checkDigit( int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Writes today's date and English day name into the two text views; callers then pass those
     * texts to loadJSON.
     */
    public void getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd/MM/yyyy");

        Date date = calendar.getTime();
        String day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date.getTime());

        String cur_date = simpledateformat.format(calendar.getTime());
        tvdate.setText(cur_date);
        tvday.setText(day);
    }

    /**
     * Parses the dd/MM/yyyy text and subtracts one day through Calendar, so month and year edges
     * roll over, e.g. "01/03" of a leap year becomes "29/02". Any exception, including unparsable
     * text, yields "".
     */
    private String getPreviousDate(String selectedDate) {
        String date = null;
        try {
            String inputDateStr = selectedDate;
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date inputDate = inputFormat.parse(inputDateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(inputDate);
            cal.add(Calendar.DATE, -1);
            date = inputFormat.format(cal.getTime());
            Log.d("asd", "selected date : " + date);
            System.out.println(inputDate);
        } catch (Exception e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    /**
     * Same as getPreviousDate but adds one day, so "31/12" of one year becomes "01/01" of the
     * next; any exception yields "".
     */
    private String getNextDate(String selectedDate) {
        String date = null;
        try {
            String inputDateStr = selectedDate;
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date inputDate = inputFormat.parse(inputDateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(inputDate);
            cal.add(Calendar.DATE, 1);
            date = inputFormat.format(cal.getTime());
            Log.d("asd", "selected date : " + date);
            System.out.println(inputDate);
        } catch (Exception e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    /**
     * Returns a new Date one day after d, computed through a Calendar so month and year ends roll
     * over; d itself is not modified.
     */
    public Date incrementDateByOne(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DATE, 1);

        return c.getTime();
    }

    /**
     * Returns a new Date one day before d through a Calendar; d itself is not modified.
     */
    public Date decrementDateByOne(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DATE, -1);

        return c.getTime();
    }

    /**
     * Posts to the getserverday endpoint through the shared Volley queue with a form that holds
     * just requestfrom; the progress dialog shown here is dismissed in both the success and the
     * error listener.
     */
    private void getToday(final String branch, final String classdiv) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String subdomain = CommonSubdomain.getSubdomain(context);
        StringRequest postRequest = new StringRequest(Request.Method.POST,
                subdomain + AppConfig.rest_api_common + "getserverday/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("json response", "json Response: " + response);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            // The body is parsed before the empty check, so an empty response
                            // fails here and reaches the catch, which shows the generic error
                            // toast.
                            JSONObject jsonObj = new JSONObject(response);
                            if (!response.isEmpty()) {
                                String today_date = jsonObj.getString("date");
                                String get_day = jsonObj.getString("day");

                            } else {
                                String error_msg = jsonObj.getString("error_msg");
                                CommonToast.somethingWentWrong(getApplicationContext());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(getApplicationContext());
                    }

                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                return params;
            }

        };
        // The request runs asynchronously; the listeners above run on the main thread when it
        // completes.
        VolleySingleton.getInstance(this).getRequestQueue().add(postRequest);
    }

    /**
     * Fetches the lectures for one day through Retrofit and switches the visible view on the
     * result; classdiv comes from the field, not from a parameter.
     */
    private void loadJSON(final String branch, final String academicyear, final String todaysdate, final String today) {
        Log.d("classtt", branch + academicyear + classdiv);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String subdomain = CommonSubdomain.getSubdomain(context);
        String baseurl = AppConfig.rest_api_common + "getthisdaysubjectlectures2/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);
        StudentNotesApiInterface api = retrofit.create(StudentNotesApiInterface.class);
        // Arguments go in this order: requestfrom, branch, academic year, class division, day
        // name, date, then an empty string.
        Call<StudentClassTTJSONResponse> call = api.getAdminTimeTable(AppConfig.requestfrom, branch, academicyear, classdiv, today, todaysdate, "");
        call.enqueue(new Callback<StudentClassTTJSONResponse>() {
            @Override
            public void onResponse(Call<StudentClassTTJSONResponse> call, retrofit2.Response<StudentClassTTJSONResponse> response) {
                // Dismissed before any branch so the dialog closes on every response, including
                // error bodies.
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // A server-side error, or an error status without a body, is shown as "no data",
                // not as the holiday view.
                if (response.body() == null || response.body().getError()) {
                    recyclerView.setVisibility(View.GONE);
                    nodataview.setVisibility(View.VISIBLE);
                    holiday_view.setVisibility(View.GONE);
                } else {
                    // A null list with a message means a holiday-style day; a null list without
                    // one, or an empty list, shows the no-data view.
                    data = response.body().getClassTimetableList();
                    message = response.body().getMessage();
                    if (data == null) {
                        recyclerView.setVisibility(View.GONE);

                        if ( message != null) {
                            nodataview.setVisibility(View.GONE);
                            holiday_view.setVisibility(View.VISIBLE);
                            tv_description.setText(message);
                        }
                        else {
                            nodataview.setVisibility(View.VISIBLE);
                            holiday_view.setVisibility(View.GONE);
                        }
                    } else if (data.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        nodataview.setVisibility(View.VISIBLE);
                        holiday_view.setVisibility(View.GONE);
                    }  else {
                        holiday_view.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        nodataview.setVisibility(View.GONE);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        data = response.body().getClassTimetableList();
                        Log.d("data", "Number of data received: " + data.size());

                        // Each fresh load builds the adapter with the break flag off;
                        // isBreakSelected is left as it was.
                        adapter = new StudentClassTTAdapter(context, data,false,"");
                        recyclerView.setAdapter(adapter);
                        // Unlocks the break menu item for this screen.
                        isTTLoaded = true;
                    }
                }

            }

            @Override
            public void onFailure(Call<StudentClassTTJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.GONE);
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu m) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.class_time_table_break_popup, m);
        // Stored for breakViewInit, which can only run after this because it is reached from a
        // menu tap.
        menu = m;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The three id checks are independent, and every item still goes on to the superclass
        // handler.
        int id = item.getItemId();

        if (id == R.id.breakView) {
            // Ignored until a non-empty timetable has arrived, so the adapter is not rebuilt
            // before anything has been shown.
            if (isTTLoaded)
                breakViewInit();
        }
        if (id == R.id.today) {
            // Resets both text views to today before reloading, so the arrows then step from
            // today.
            getCurrentDate();
            loadJSON(branch, academicyear, tvdate.getText().toString(), tvday.getText().toString());
        }
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Flips isBreakSelected, retitles the break item to match, and rebuilds the adapter with the
     * new flag over the current data, so the list redraws in the other mode without a new request.
     */
    public void breakViewInit() {
        final MenuItem mi = menu.findItem(R.id.breakView);
        if (!isBreakSelected) {
            //changing break menu to deselected as of now it is selected
            mi.setTitle("Break I");
            Toast.makeText(context, "Break Selected !", Toast.LENGTH_SHORT).show();
            isBreakSelected = true;
            adapter = new StudentClassTTAdapter(context, data,true,"");
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } else {
            //changing break menu to selected as of now it is deselected
            mi.setTitle("Break A");
            Toast.makeText(context, "Break Deselected !", Toast.LENGTH_SHORT).show();
            isBreakSelected = false;
            adapter = new StudentClassTTAdapter(context, data,false,"");
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
