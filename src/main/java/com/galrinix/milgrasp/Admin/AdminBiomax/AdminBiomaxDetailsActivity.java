/*
 * Shows the Biomax attendance details that the server returns for the one employee barcode passed
 * in the launching intent, over a date range. onCreate reads session values from UserDataSQLite
 * and defaults the range to the first of the current month through today. It then calls loadJSON,
 * which also runs on swipe refresh, on the reload button and after every date pick. The fields
 * start_date and end_date hold the range in yyyy-MM-dd form for the request, while the two labels
 * show it as dd/MM/yyyy. Each response either fills the list or shows the no-data view.
 */
package com.galrinix.milgrasp.Admin.AdminBiomax;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminBiomaxDetailsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    UserDataSQLite userDataSQLite;
    Button btnGoBack;
    String searchkey = "";

    Button reloadbtn;
    Toolbar toolbar;

    List<String> final_designation_list;

    String name;
    private List<AdminBiomaxData> biomaxDataList = new ArrayList<>();

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayoutManager layoutManager;
    LinearLayout nodatafoundview;

    String academicyear;
    String branch;
    String burl;
    String usertype;
    String department;
    String username;

    String emp_barcode = "";
    /**
     * start_date and end_date are sent as startdate and enddate, always in yyyy-MM-dd form, and
     * are overwritten by onCreate and by the date pickers.
     */
    String start_date = "";
    String end_date = "";
    String emp_designation = "";
    String shift_id = "";

    /**
     * Each list goes out as repeated array form fields; in the shown code only
     * final_empbarcode_list ever gets an entry, so the others add no fields.
     */
    List<String> final_department_list = new ArrayList<>();
    List<String> final_remark_list = new ArrayList<>();
    List<String> final_empbarcode_list = new ArrayList<>();
    List<String> final_shiftid_list = new ArrayList<>();
    String selectedRadioButton = "";
    /**
     * Sent as the remark field; nothing here changes it from the empty string.
     */
    String selectedRemark = "";

    AdminBiomaxDetailAdapter adapter;
    /**
     * Holds the result list of the latest successful response and is replaced on each one.
     */
    private List<AdminBiomaxData> data;
    ProgressDialog progressDialog;
    /**
     * Year, month and day used to open each date picker; they are reset to today on every label
     * click.
     */
    private int mDay, mMonth, mYear;

    RadioGroup radioGroup;
    TextView tv_to_date, tv_from_date;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_admin_biomax_details);

        context = this;
        burl = CommonSubdomain.getSubdomain(AdminBiomaxDetailsActivity.this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Biomax");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userDataSQLite = new UserDataSQLite(context);
        // Session values are read once here, so later requests reuse them even if the stored
        // session changes while this screen is open.
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();

        progressDialog = new ProgressDialog(this);

        recyclerView = findViewById(R.id.recycler_view);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        nodatafoundview = findViewById(R.id.nodatafoundview);

        radioGroup = findViewById(R.id.radio_group);
        tv_from_date = findViewById(R.id.tv_from_date);
        tv_to_date = findViewById(R.id.tv_to_date);


        emp_barcode = (getIntent().getStringExtra("emp_barcode"));
        // This single barcode is what narrows the request to one employee; it is added once, so
        // repeated loads do not duplicate it.
        final_empbarcode_list.add(emp_barcode);

        reloadbtn = findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter set here is replaced by a new one after each successful response.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this);


        //FROM DATE
        Calendar firstDayCalendar = Calendar.getInstance();
        // Only the day of month is changed, so month and year stay current; for example, day 17 of
        // a month becomes day 1 of that month.
        firstDayCalendar.set(Calendar.DATE, 1);
        SimpleDateFormat mdformat = new SimpleDateFormat("dd/MM/yyyy");
        String FirstDay = mdformat.format(firstDayCalendar.getTime());
        tv_from_date.setText(FirstDay);
        // The same instant is formatted twice: dd/MM/yyyy for the label and yyyy-MM-dd for the
        // request.
        start_date = new SimpleDateFormat("yyyy-MM-dd").format(firstDayCalendar.getTime());


        //TO DATE
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date d = calendar.getTime();
        String day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(d.getTime());
        String LastDay = dateFormat.format(calendar.getTime());
        tv_to_date.setText(LastDay);
        // end_date defaults to today, so the first load covers the first of the month through
        // today.
        end_date = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());

        tv_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // The picker opens on today, not on the date currently shown in the label.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                SimpleDateFormat dateformat = new SimpleDateFormat("EEEE");
                                Date DateObj = new Date(year, monthOfYear, dayOfMonth - 1);
                                String Day = dateformat.format(DateObj);
                                // DatePicker months are zero-based, hence the +1; with monthOfYear
                                // 2 and dayOfMonth 5 the label becomes 05/03/year.
                                String sMonth = checkDigit(monthOfYear + 1);
                                String sDate = checkDigit(dayOfMonth);
                                tv_from_date.setText(sDate + "/" + sMonth + "/" + year);

                                // The label text is parsed back and reformatted, so 05/03/year
                                // becomes year-03-05; if parsing fails, start_date keeps its
                                // previous value and the reload below still runs.
                                try {
                                    SimpleDateFormat ReqDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                    Date ConvertedRequestDate = ReqDateFormat.parse(sDate + "/" + sMonth + "/" + year);
                                    dateformat = new SimpleDateFormat("yyyy-MM-dd");
                                    String FinalDate = dateformat.format(ConvertedRequestDate);
                                    System.out.println(FinalDate);
                                    start_date = FinalDate;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Each pick reloads at once; nothing compares the new start with
                                // end_date, so the server receives whatever pair is set.
                                loadJSON();
                            }
                        }, mYear, mMonth, mDay);

                datePickerDialog.show();
            }
        });

        tv_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                SimpleDateFormat dateformat = new SimpleDateFormat("EEEE");
                                Date DateObj = new Date(year, monthOfYear, dayOfMonth - 1);
                                String Day = dateformat.format(DateObj);
                                // Same conversion as the from-date picker, e.g. monthOfYear 11 and
                                // dayOfMonth 1 give 01/12/year in the label and year-12-01 in
                                // end_date.
                                String sMonth = checkDigit(monthOfYear + 1);
                                String sDate = checkDigit(dayOfMonth);
                                tv_to_date.setText(sDate + "/" + sMonth + "/" + year);

                                try {
                                    SimpleDateFormat ReqDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                    Date ConvertedRequestDate = ReqDateFormat.parse(sDate + "/" + sMonth + "/" + year);
                                    dateformat = new SimpleDateFormat("yyyy-MM-dd");
                                    String FinalDate = dateformat.format(ConvertedRequestDate);
                                    System.out.println(FinalDate);
                                    end_date = FinalDate;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Reloads with the new end_date and the current start_date.
                                loadJSON();


                            }
                        }, mYear, mMonth, mDay);

                datePickerDialog.show();
            }
        });

        // First load runs with start_date and end_date set to the first of the month and today,
        // matching the labels; a date picked in a dialog replaces these values.
        loadJSON();


    }

    /**
     * Pads to two digits for the date strings, e.g. 9 gives 09 and 10 stays 10.
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    public void loadJSON() {
        // The dialog shows before every request; both callbacks dismiss it and stop the swipe
        // spinner, so neither stays up after the call ends.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The path is appended to AppConfig.biomax_api; because the interface posts to ./, the
        // request goes to this URL itself.
        String BASE_URL = AppConfig.biomax_api + "getIndividualBiomaxAttendanceDetailsNew/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, BASE_URL, false);

        AdminBiomaxInterface adminBiomaxInterface = retrofit.create(AdminBiomaxInterface.class);
        Map<String, String> map = new HashMap<>();

        map.put("requestfrom", AppConfig.requestfrom);
        map.put("mobileos", AppConfig.Android);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("startdate", start_date);
        map.put("enddate", end_date);
        // usertype is sent twice, as user_designation and as usertype.
        map.put("user_designation", usertype);
        map.put("user_department", department);
        map.put("username", username);
        map.put("usertype", usertype);
        map.put("remark", selectedRemark);


        // The map carries the scalar fields and the four lists become designation[], department[],
        // empbarcode[] and shiftid[] fields; every call builds a new map but reuses the same
        // lists.
        Call<AdminBiomaxJsonResponse> call = adminBiomaxInterface.getBiomaxData(map,
                final_designation_list,
                final_department_list,
                final_empbarcode_list,
                final_shiftid_list
        );
        call.enqueue(new Callback<AdminBiomaxJsonResponse>() {
            @Override
            public void onResponse(Call<AdminBiomaxJsonResponse> call, Response<AdminBiomaxJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);

                // A non-2xx reply only clears the spinners, leaving the previous list or no-data
                // view on screen without a message.
                if (response.isSuccessful()) {
                    // An error flag in the body is treated as no data: the list is hidden and the
                    // no-data view shown.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        data = response.body().getResult();
                        // A fresh adapter is attached on each success rather than updating the old
                        // one, so the list returns to its top.
                        adapter = new AdminBiomaxDetailAdapter(context, data);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminBiomaxJsonResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Every failure shows the generic toast; a timeout also shows the slow-connection
                // flash.
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    @Override
    public void onRefresh() {

        // Swipe and the reload button both reach this, so a reload keeps the current dates and
        // remark.
        loadJSON();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen the same way btnGoBack does.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
