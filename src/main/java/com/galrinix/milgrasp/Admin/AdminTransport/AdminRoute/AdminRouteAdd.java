/*
 * Screen for adding a transport route: it reads the logged-in user's branch, academic year and
 * identity from UserDataSQLite in onCreate, lets the user type a route name, choose Pickup or
 * Drop, select classes and pick from/to times, then submits everything through the Retrofit
 * insertRoute call. Both time fields share the hour, min and format fields, so a time picked in
 * one sets the starting time of the next dialog opened from either field. On a successful reply
 * the activity returns RESULT_OK with an isDataSent extra and finishes, so the caller can tell
 * that a route was added.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.AdminRoute;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.AdminTransportApis;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPJSONResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminRouteAdd extends AppCompatActivity {
    /**
     * Tag used in onStop to cancel Volley requests queued under this class's simple name.
     */
    String REQUEST_TAG = AdminRouteAdd.class.getSimpleName();
    Context context;
    ImageView placepicker;
    Button submit;
    String routeid;
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    MultiSpinnerSearch sp_classnew;
    MultiSpinnerSerachWithoutSection busnew;
    EditText et_new_rute_name;
    TextView timefrom, timeto;
    Spinner sp_routetype;

    String branch, academicyear, usertype, department, username, name;
    CommonSpinner commonSpinner;

    /**
     * Last picked hour (as the 12-hour number shown) and minute; both time dialogs read these as
     * their initial time and write them back after each pick.
     */
    int hour;
    int min;
    String format;
    TimePickerDialog mTimePicker;
    Calendar calendar;

    int CalendarHourto = 0, CalendarMinuteto = 0;
    int CalendarHourfrom, CalendarMinutefrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tp_add_route);

        context = this;
        progressDialog = new ProgressDialog(context);

        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();
        name = userDataSQLite.getName();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("Add Route");
        commonSpinner = new CommonSpinner(context);

        et_new_rute_name = (EditText) findViewById(R.id.edit_new_route_name);
        submit = (Button) findViewById(R.id.btn_route_add);

        timefrom = (TextView) findViewById(R.id.tv_time_from);
        timeto = (TextView) findViewById(R.id.tv_time_to);

        // Route id passed by the launching screen; the submit path does not read it.
        routeid = getIntent().getStringExtra("routeid");

        sp_classnew = (MultiSpinnerSearch) findViewById(R.id.sp_classnew);
        sp_routetype = (Spinner) findViewById(R.id.sp_routetype);
        // The chosen label is sent as-is as the route type, so these strings are what the server
        // receives.
        String[] array = {"Pickup", "Drop"};
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, array);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_routetype.setAdapter(adapter);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null selection is treated like the placeholder text, so both cases take the
                // same "no class chosen" branch below.
                String getclass = sp_classnew.getSelectedItem() != null ? sp_classnew.getSelectedItem().toString() : "Select Class";
                if (et_new_rute_name.getText().toString().isEmpty()) {
                    CommonToast.showToast(context, "Please Enter Route Name");
                } else if (getclass.equals("Select Class")) {
                    // Opens the class dropdown instead of showing a message, prompting the user to
                    // pick at least one class before submitting.
                    sp_classnew.performClick();
                } else {
                    submitAddRoute();
                }

            }
        });

        timefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar = Calendar.getInstance();

                // Built fresh on every tap so the dialog opens at the last stored hour and min;
                // false selects the 12-hour AM/PM picker.
                mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Initialize hour and minute
                        String mm = minute + "";
                        String hh = hourOfDay + "";
                        // Pads single-digit hours, e.g. 9 becomes "09"; branches below may
                        // overwrite this for midnight and afternoon hours.
                        hh = hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + "";
                        if (minute < 10) {
                            mm = "0" + minute;
                            CalendarMinutefrom = minute;
                        } else {
                            mm = minute + "";
                        }

                        // Converts the 0–23 hour to 12-hour form: 0 → "12" AM, 1–11 stay AM, 12 →
                        // "12" PM, 13–23 subtract 12 and are PM. Example: 14:05 becomes "2:05PM";
                        // 0:30 becomes "12:30AM".
                        if (hourOfDay == 0) {
                            hh = "12";
                            format = "AM";
                        } else if (hourOfDay < 12) {
                            format = "AM";
                        } else if (hourOfDay == 12) {
                            hh = 12 + "";
                            format = "PM";
                        } else {
                            hourOfDay = hourOfDay - 12;
                            CalendarHourfrom = hourOfDay;
                            hh = hourOfDay + "";
                            format = "PM";
                        }
                        // No space before AM/PM, so the text looks like "09:15AM"; this exact
                        // string is what submitAddRoute sends.
                        timefrom.setText(hh + ":" + mm + format);
                        // Parsed from the display strings, so hour holds the 12-hour value (e.g. 2
                        // for 14:05) and min drops the padding zero.
                        hour = Integer.parseInt(hh);
                        min = Integer.parseInt(mm);

                    }
                }, hour, min, false);
                mTimePicker.show();
            }
        });
        // Same conversion as the From field, but the result is written to the To label.
        timeto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar = Calendar.getInstance();

                mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Initialize hour and minute
                        String mm = minute + "";
                        String hh = hourOfDay + "";
                        hh = hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + "";
                        if (minute < 10) {
                            mm = "0" + minute;
                            CalendarMinutefrom = minute;
                        } else {
                            mm = minute + "";
                        }

                        if (hourOfDay == 0) {
                            hh = "12";
                            format = "AM";
                        } else if (hourOfDay < 12) {
                            format = "AM";
                        } else if (hourOfDay == 12) {
                            hh = 12 + "";
                            format = "PM";
                        } else {
                            hourOfDay = hourOfDay - 12;
                            CalendarHourfrom = hourOfDay;
                            hh = hourOfDay + "";
                            format = "PM";
                        }
                        timeto.setText(hh + ":" + mm + format);
                        hour = Integer.parseInt(hh);
                        min = Integer.parseInt(mm);

                    }
                }, hour, min, false);
                mTimePicker.show();
            }
        });

        // Loads the class list for this user's branch, year and user type into the multi-select
        // spinner; until it arrives the spinner has nothing to select.
        commonSpinner.getClassCheckboxSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_classnew, "", "", false);
    }

    /**
     * Called only after the click handler has checked for a route name and a selected class, so
     * sp_classnew.getSelectedItem() is non-null here.
     */
    public void submitAddRoute() {

        String routename = et_new_rute_name.getText().toString();
        String time_to = timeto.getText().toString();
        String time_from = timefrom.getText().toString();
        // The labels still reading "From" or "To" mean no time was picked, because a picked time
        // is always written as "h:mmAM/PM"; an empty string is sent instead.
        if (time_from.equalsIgnoreCase("From")) {
            time_from = "";
        }
        if (time_to.equalsIgnoreCase("To")) {
            time_to = "";
        }

        String getPickupPoint = "";
        // Splitting an empty string yields one empty element, so size is 1 and "1" is sent as the
        // count argument.
        String[] listT = getPickupPoint.split("\\s*,\\s*");
        int size = Arrays.asList(listT).size();

        // String form of the current class selection, passed as the class field of the request.
        String dataSend = sp_classnew.getSelectedItem().toString();
        // Shown before the call and dismissed in both onResponse and onFailure, so every outcome
        // closes it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String api_url = AppConfig.rest_api_transport + "addroute/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, api_url, false);
        AdminTransportApis apis = retrofit.create(AdminTransportApis.class);
        // Arguments are positional and must match AdminTransportApis.insertRoute; the empty
        // strings and "-" fill fields this screen does not collect.
        apis.insertRoute(AppConfig.requestfrom, branch, academicyear, routename,
                "", size + "",
                "", dataSend,
                "-", time_from, time_to,
                "",
                sp_routetype.getSelectedItem().toString(),
                "",
                "", "", "",
                username, usertype, AppConfig.Android,
                name, department, username
        ).enqueue(new Callback<CommonTPJSONResponse>() {
            @Override
            public void onResponse(Call<CommonTPJSONResponse> call, Response<CommonTPJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                CommonTPJSONResponse result = response.body();
                // Retrofit gives a null body when the HTTP status is not successful, so that case
                // is reported the same as a server-side error flag.
                if (result == null || result.getError()) {
                    CommonToast.somethingWentWrong(context);
                } else {
                    CommonToast.success(context);
                    // The result intent lets the launching activity see isDataSent and refresh its
                    // route list.
                    Intent intent = new Intent();
                    intent.putExtra("isDataSent", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<CommonTPJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // String.valueOf guards against a null message so logging cannot throw.
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                // A timeout shows an extra slow-connection flash after the general failure toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Cancels pending Volley requests tagged with REQUEST_TAG when the screen stops; the Retrofit
     * call made here is not in that queue.
     */
    @Override
    protected void onStop() {
        super.onStop();
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        if (requestQueue != null) {
            requestQueue.cancelAll(REQUEST_TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes this screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
