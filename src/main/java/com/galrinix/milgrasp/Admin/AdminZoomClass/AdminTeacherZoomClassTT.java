/*
 * Shows one teacher's lectures for a single day and lets the user move between dates. onCreate
 * reads the session from UserDataSQLite, fills a teacher spinner through CommonSpinner, and puts
 * today's date and weekday into two labels. Choosing a teacher, the previous and next buttons, the
 * date picker and the Today menu item each update those labels and then call loadJSON with the
 * teacher, the date text and the weekday name. loadJSON fetches the day's lectures through
 * Retrofit and switches between the list, a no-data view and a holiday view that shows the server
 * message. The break toggle is wired only after a non-empty list has loaded, and it rebuilds the
 * adapter from the last list kept in data.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.galrinix.milgrasp.Admin.AdminClassTT.AdminClassTT;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherApiInterface;
import com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTableData;
import com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTableJSONResponse;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.text.Format;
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

public class AdminTeacherZoomClassTT extends AppCompatActivity {
    Context context;
    RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Replaced by loadJSON whenever a response body arrives, even when that body holds a null
     * list; the break toggle reads this field at click time.
     */
    private List<TeacherClassTimeTableData> data;
    private TeacherZoomClassTTAdapter adapter;
    ProgressDialog progressDialog;
    LinearLayout datell, nodataview, holiday_view;
    Toolbar toolbar;
    CommonSpinner commonSpinner;
    MultiSpinnerSerachWithoutSection sp_teacher_for_class_tt;
    TextView tvdate, tvday;
    TextView nodatafound, tv_description;
    /**
     * Written only when the date picker opens, so the dialog always starts on today rather than on
     * the date being shown.
     */
    private int mYear, mMonth, mDay;
    Button btnGoBack;
    String usertype, branch, academicyear, classdiv,name;
    Button reloadbtn, btn_pre, btn_nxt;
    String mod;
    /**
     * teacheruser holds the username taken from the spinner, or the session barcode in teacher
     * mode, and stays null until one of these happens; the previous and next buttons check for
     * that null before loading. barcode is set only in teacher mode.
     */
    String teacheruser, barcode;
    String burl, is_teacher, teaching_staff = "";
    List<String> usernameList, barcodelist, designation_list;
    /**
     * Message from the last successful response; a non-empty message paired with no lecture list
     * makes the holiday view show this text.
     */
    private String message = "";
    TextView tvbreak;
    CardView cardbreak;

    /**
     * Flipped by the break card and passed into every new adapter, so later date or teacher loads
     * keep the current show or hide choice.
     */
    boolean isBreakSelected=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_teacher_class_tt);
        context = this;
        burl = CommonSubdomain.getSubdomain(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Class Time Table");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        btn_pre = (Button) findViewById(R.id.button_pre);
        btn_nxt = (Button) findViewById(R.id.button_next);

        tvdate = (TextView) findViewById(R.id.date);
        tvday = (TextView) findViewById(R.id.day);
        datell = (LinearLayout) findViewById(R.id.ll);
        nodataview = (LinearLayout) findViewById(R.id.nodatafoundview);
        reloadbtn = (Button) findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCurrentDate();
            }
        });
        btnGoBack = (Button) findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        holiday_view = (LinearLayout) findViewById(R.id.holiday_view);
        tv_description = (TextView) findViewById(R.id.tv_description);
        this.message = "";
        tvbreak = (TextView) findViewById(R.id.tvbreak);
        cardbreak = (CardView) findViewById(R.id.cardbreak);

        UserDataSQLite userDataSQLite = new UserDataSQLite(getApplicationContext());
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        classdiv = userDataSQLite.getClassdiv();
        teaching_staff = CommonValidation.getNonNullStringCustom(userDataSQLite.getTeachingstaff(), "0");
        name = userDataSQLite.getName();

        nodatafound = (TextView) findViewById(R.id.nodatafound);
        progressDialog = new ProgressDialog(context);
        CommonDrawerOther commonDrawer = new CommonDrawerOther(this, savedInstanceState);
        commonDrawer.setupDrawer();

        commonSpinner = new CommonSpinner(this);

        sp_teacher_for_class_tt = findViewById(R.id.sp_class);

        Intent intent = getIntent();
        if (intent != null) {
            is_teacher = intent.getStringExtra("is_teacher");
        }
        // Fills the teacher spinner from the server; the callback stores the parallel username,
        // barcode and designation lists in fields.
        commonSpinner.getLowerDesgination(teaching_staff, branch, academicyear, userDataSQLite.getBarcode(), usertype, sp_teacher_for_class_tt, "add", "", true, new CommonResponseListenerAllUserWithSection() {
            @Override
            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> nameList, List<String> usernameList, List<String> barcodeList, List<String> designation_list) {
                AdminTeacherZoomClassTT.this.usernameList = usernameList;
                AdminTeacherZoomClassTT.this.barcodelist = barcodeList;
                AdminTeacherZoomClassTT.this.designation_list = designation_list;
            }
        });
        sp_teacher_for_class_tt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // onItemSelected can also fire for the placeholder entry "Select Teacher"; that
                // entry is skipped, so no request goes out until a real teacher is chosen.
                teacheruser = sp_teacher_for_class_tt.getSelectedItem().toString();
                if (!teacheruser.equals("Select Teacher")) {

                    // For an item such as "Name (abc01)", the text between the first "(" and the
                    // first ")" leaves "abc01".
                    teacheruser = sp_teacher_for_class_tt.getSelectedItem().toString();
                    // The spinner item holds the teacher's username inside parentheses
                    teacheruser = teacheruser.substring(teacheruser.indexOf("(") + 1, teacheruser.indexOf(")"));

                    // Uses the labels' current date and day, so picking another teacher keeps the
                    // date being viewed.
                    loadJSON(teacheruser, tvdate.getText().toString(), tvday.getText().toString());

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        data = new ArrayList<>();

        // Must run before the teacher-mode load below, because that load reads tvdate and tvday
        // for its request.
        getCurrentDate();


        // An is_teacher extra of "1" in any letter case means the logged-in user views their own
        // timetable: the session barcode is sent as the teacher identifier and the picker and
        // stepping buttons are hidden, while the date picker and Today item still change the date.
        if (is_teacher.equalsIgnoreCase("1")) {
            barcode = userDataSQLite.getBarcode();
            teacheruser = barcode;

            loadJSON(barcode, tvdate.getText().toString(), tvday.getText().toString());
            sp_teacher_for_class_tt.setVisibility(View.GONE);
            btn_nxt.setVisibility(View.GONE);
            btn_pre.setVisibility(View.GONE);
        }
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // teacheruser is null until a teacher is chosen, so a toast is shown here instead
                // of a request.
                if (teacheruser == null || teacheruser.equals("Select Teacher"))
                    Toast.makeText(context, "Please Select at least one teacher !", Toast.LENGTH_SHORT).show();
                else {
                    // Steps back one day, then derives the English weekday from the new date so
                    // the day sent to the server matches it; "01/01/Y" becomes "31/12/" of year
                    // Y-1.
                    String new_date = AdminTeacherZoomClassTT.this.getPreviousDate(tvdate.getText().toString());
                    tvdate.setText(new_date);

                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        Date date = formatter.parse(new_date);
                        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                        String day_name = sdf.format(date.getTime());
                        tvday.setText(day_name);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    loadJSON(teacheruser, tvdate.getText().toString(), tvday.getText().toString());
                }
            }
        });

        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (teacheruser == null || teacheruser.equals("Select Teacher"))
                    Toast.makeText(context, "Please Select at least one teacher !", Toast.LENGTH_SHORT).show();


                else {
                    // Steps forward one day and recomputes the weekday; "31/12/Y" becomes "01/01/"
                    // of year Y+1.
                    String new_date = AdminTeacherZoomClassTT.this.getNextDate(tvdate.getText().toString());
                    tvdate.setText(new_date);
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        Date date = formatter.parse(new_date);
                        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                        String day_name = sdf.format(date.getTime());
                        tvday.setText(day_name);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    loadJSON(teacheruser, tvdate.getText().toString(), tvday.getText().toString());
                }
            }
        });

        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cal = Calendar.getInstance();
                mYear = cal.get(Calendar.YEAR);
                mMonth = cal.get(Calendar.MONTH);
                mDay = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        final Format dateFormat = new SimpleDateFormat("EEEE");
                        Date value = new Date(year, monthOfYear, dayOfMonth - 1);
                        String last_day = dateFormat.format(value);
                        // Builds the dd/MM/yyyy text by hand. Picker months are zero-based, so
                        // monthOfYear 2 with dayOfMonth 5 gives "05/03/" followed by the year.
                        String date = checkDigit(dayOfMonth) + "/" + checkDigit(monthOfYear + 1) + "/" + year;
                        tvdate.setText(date);
                        tvday.setText(last_day);

                        loadJSON(teacheruser, date, last_day);
                    }
                }, mYear, mMonth, mDay);
                datePicker.show();
            }
        });
    }

    /**
     * Installs the break card's click handler. Each click flips isBreakSelected, restyles the
     * label between a bold primary-coloured "Hide Break" and a normal "Show Break", and replaces
     * the adapter with one built from data, the shown date and teacheruser so the list redraws
     * with the new flag. Because it runs after each non-empty load and setOnClickListener replaces
     * the earlier listener, only one handler is ever active.
     */
    public void breakTextView() {
        cardbreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( isBreakSelected==false){
                    tvbreak.setEnabled(true);
                    tvbreak.setTypeface(null, Typeface.BOLD);
                    tvbreak.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvbreak.setText("Hide\nBreak");
                    Toast.makeText(context, "Break Selected !", Toast.LENGTH_SHORT).show();
                    isBreakSelected = true;
                    // teacheruser here is the field; every loadJSON call in this activity receives
                    // that field's value or the same barcode, so it matches the teacher whose list
                    // is shown.
                    adapter = new TeacherZoomClassTTAdapter(context, data, tvdate.getText().toString(),teacheruser, isBreakSelected, "zoom");
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                }else{
                    tvbreak.setEnabled(false);
                    tvbreak.setTypeface(null, Typeface.NORMAL);
                    tvbreak.setTextColor(getResources().getColor(R.color.text_color));
                    tvbreak.setText("Show\nBreak");
                    Toast.makeText(context, "Break Deselected !", Toast.LENGTH_SHORT).show();
                    isBreakSelected = false;
                    adapter = new TeacherZoomClassTTAdapter(context, data, tvdate.getText().toString(),teacheruser, isBreakSelected, "zoom");
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Zero-pads to two digits: 7 becomes "07", while 12 stays "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Sets the labels to today's date in dd/MM/yyyy and its English weekday name without fetching
     * anything; the reload button only resets the labels, while the Today menu item follows this
     * with loadJSON.
     */
    public void getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date dt = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String last_day = simpleDateFormat.format(dt.getTime());
        String date = formatter.format(calendar.getTime());
        tvdate.setText(date);
        tvday.setText(last_day);
    }

    /**
     * Parses dd/MM/yyyy, lets Calendar step back one day across month and year boundaries, and
     * formats the result again. Any parse failure is caught and "" is returned, and that empty
     * text is then written into tvdate.
     */
    private String getPreviousDate(String inputDate) {
        String date = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        try {

            Date myDate = dateFormat.parse(inputDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(myDate);
            calendar.add(Calendar.DATE, -1);
            date = dateFormat.format(calendar.getTime());
            Log.d("asd", "selected date : " + date);
            System.out.println(myDate);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return date;
    }

    /**
     * Mirrors getPreviousDate with a step of +1 day. Unparsable input likewise yields "".
     */
    private String getNextDate(String inputDate) {
        String date = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        try {

            Date myDate = dateFormat.parse(inputDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(myDate);
            calendar.add(Calendar.DATE, 1);
            date = dateFormat.format(calendar.getTime());
            Log.d("asd", "selected date : " + date);
            System.out.println(myDate);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return date;
    }

    /**
     * Works on a fresh Calendar set from the given Date, so the argument is left unchanged and a
     * new Date one day later is returned.
     */
    public Date incrementDateByOne(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }

    /**
     * Same approach as incrementDateByOne, one day earlier; Calendar handles the wrap, so the 1st
     * of a month becomes the last day of the previous month.
     */
    public Date decrementDateByOne(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -1);
        return calendar.getTime();
    }

    private void getToday(final String branch, final String classdiv) {
        SubdomainURL surl = new SubdomainURL(this);
        String urlsubdomain = surl.getSubdomainURL();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


        StringRequest strJsonReq = new StringRequest(Request.Method.POST, urlsubdomain + AppConfig.rest_api_common + "getserverday/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("json response", "json Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!response.isEmpty()) {
                        String current_date = jsonObject.getString("date");
                        String current_day = jsonObject.getString("day");
                    } else {
                        Log.d("Spinnner", jsonObject.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(strJsonReq);
    }


    /**
     * Shows progress, builds a Retrofit client for the getthisdaylectures2 endpoint and queues the
     * call asynchronously; both callbacks dismiss the dialog before changing any view. The request
     * carries the session branch, academic year and class division plus the given day and date,
     * two empty strings, and the teacher identifier in each of the last two arguments.
     */
    private void loadJSON(String teacheruser, String date, String day) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_common + "getthisdaylectures2/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        TeacherApiInterface api = retrofit.create(TeacherApiInterface.class);

        Call<TeacherClassTimeTableJSONResponse> call = api.getTeacherTT(AppConfig.requestfrom, branch, academicyear, classdiv, day, date, "",
                "", teacheruser, teacheruser);
        call.enqueue(new Callback<TeacherClassTimeTableJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherClassTimeTableJSONResponse> call, retrofit2.Response<TeacherClassTimeTableJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // A missing body or a set error flag shows the no-data view. The holiday view is
                // hidden in every outcome except a null list that comes with a message.
                if (response.body() == null || response.body().getError() == true) {
                    recyclerView.setVisibility(View.INVISIBLE);
                    nodataview.setVisibility(View.VISIBLE);
                    holiday_view.setVisibility(View.GONE);

                }else{
                    data = response.body().getClassTimetableList();

                message = response.body().getMessage();

                // With no list, a non-empty server message, such as holiday text, goes into the
                // holiday view; a null or empty message falls back to the no-data view.
                if (data == null) {
                    recyclerView.setVisibility(View.GONE);
                    if (message == null || message.isEmpty()) {
                        nodataview.setVisibility(View.VISIBLE);
                        holiday_view.setVisibility(View.GONE);
                    } else {

                        nodataview.setVisibility(View.GONE);
                        holiday_view.setVisibility(View.VISIBLE);

                        tv_description.setText(message);

                    }

                } else {
                    // An empty but present list counts as no lectures and shows the no-data view
                    // rather than the holiday view, even if a message came with it.
                    if (data.size() == 0) {
                        recyclerView.setVisibility(View.INVISIBLE);
                        nodataview.setVisibility(View.VISIBLE);
                        holiday_view.setVisibility(View.GONE);

                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodataview.setVisibility(View.INVISIBLE);
                        holiday_view.setVisibility(View.GONE);

                        data = response.body().getClassTimetableList();
                        Log.d("data", "Number of data received: " + data.size());
                        // The adapter gets the date passed to this call and the current
                        // isBreakSelected flag. breakTextView then rewires the toggle so later
                        // clicks rebuild the list from this response.
                        adapter = new TeacherZoomClassTTAdapter(context, data, date,teacheruser, isBreakSelected, "zoom");
                        recyclerView.setAdapter(adapter);
                        breakTextView();
                    }
                }
            }
             }

            // Called when the request or the response handling fails. The list is hidden and the
            // no-data view is shown; only a SocketTimeoutException also flashes a slow-connection
            // notice.
            @Override
            public void onFailure(Call<TeacherClassTimeTableJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.INVISIBLE);
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter_plus_today, menu);
        return true;
    }

    /**
     * Today resets the labels and reloads for the current teacheruser. Switch view opens
     * AdminClassTT and finishes this screen, so going back does not return here, and home also
     * finishes it. Every item still falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.today) {
            getCurrentDate();
            loadJSON(teacheruser, tvdate.getText().toString(), tvday.getText().toString());
        }
        if (id == R.id.switch_view) {
            startActivity(new Intent(context,AdminClassTT.class));
            finish();
        }
if (id==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
