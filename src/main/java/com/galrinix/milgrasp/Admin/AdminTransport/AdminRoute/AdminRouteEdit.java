/*
 * Lets an admin edit one transport route: the route id arrives in the launching intent, and the
 * form is prefilled from the server before the user changes it and submits. onCreate reads session
 * values from the local user store and wires the time pickers and the submit button, then builds
 * both dropdowns and starts the fetch. getRouteDetails writes the server's route type and classes
 * into selectedRouteType and selectedClasses, then rebuilds both dropdowns so those values are
 * preselected. submitEditRoute posts the edited form, and on success the activity finishes with
 * RESULT_OK and an isDataSent extra for the caller.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.AdminTransportApis;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPJSONResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.Calendar;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminRouteEdit extends AppCompatActivity {

    private Context context;
    private EditText et_new_rute_name;
    private Button submit;
    private ProgressDialog progressDialog;
    private MultiSpinnerSearch sp_classnew;
    private final String REQUEST_TAG = AdminRouteEdit.class.getSimpleName();
    private String branch;
    private String academicyear;
    private CommonSpinner commonSpinner;
    /**
     * Id of the route being edited, taken from the "routeId" intent extra; it is sent unchanged to
     * both the fetch and the update call.
     */
    String routeid = "";
    private String usertype, username, name, department;
    private TimePickerDialog mTimePicker;
    /**
     * Last time chosen in either picker, stored in 12-hour form from the label, and used as the
     * starting time for whichever picker opens next.
     */
    private int hour, min;
    private String format;
    private UserDataSQLite userDataSQLite;
    private Spinner sp_routetype;
    private TextView timefrom, timeto;
    /**
     * Class list from the fetched route with '|' characters removed; it stays empty until the
     * fetch succeeds and is handed to the class dropdown builder.
     */
    private String selectedClasses = "";
    /**
     * Route type text from the fetched route; setRouteTypeDropDown matches it to "Pickup" or
     * "Drop" ignoring case, and leaves the spinner on its first item when it is empty.
     */
    private String selectedRouteType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tp_add_route);
        context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Edit Route");
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();
        name = userDataSQLite.getName();
        et_new_rute_name = (EditText) findViewById(R.id.edit_new_route_name);
        submit = (Button) findViewById(R.id.btn_route_add);
        timefrom = (TextView) findViewById(R.id.tv_time_from);
        timeto = (TextView) findViewById(R.id.tv_time_to);
        sp_classnew = (MultiSpinnerSearch) findViewById(R.id.sp_classnew);
        sp_routetype = (Spinner) findViewById(R.id.sp_routetype);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra goes through CommonValidation with an empty-string default before it is
            // stored.
            routeid = CommonValidation.getNonNullStringCustom(intent.getStringExtra("routeId"), "");
        }
        // Built here with selectedRouteType still empty, so "Pickup" shows until the fetch
        // rebuilds the spinner with the stored type.
        setRouteTypeDropDown();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null selection is mapped to the "Select Class" text, so an empty class choice
                // and the placeholder are both treated as unselected.
                String selectedClass = sp_classnew.getSelectedItem() != null ? sp_classnew.getSelectedItem().toString() : "Select Class";
                if (et_new_rute_name.getText().toString().isEmpty()) {
                    CommonToast.showToast(context, "Please enter route name");
                } else if (selectedClass.equals("Select Class"))
                    sp_classnew.performClick();
                else
                    submitEditRoute();
            }
        });
        timefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both picker listeners write the shared format, hour and min fields, so a pick in
                // one affects the starting time of the other.
                mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String addZeroMin = "" + selectedMinute;
                        String addZeroHrs = "" + selectedHour;
                        // Minutes under ten are zero-padded; hours are padded here but then
                        // replaced in every branch except 1 to 11 AM, so afternoon hours show
                        // unpadded.
                        if (selectedHour < 10) {
                            addZeroHrs = "0" + selectedHour;
                        }
                        if (selectedMinute < 10) {
                            addZeroMin = "0" + selectedMinute;
                        }
                        String AM_PM;
                        // Converts 24-hour input to a 12-hour label: 0:05 becomes "12:05AM", 9:30
                        // becomes "09:30AM", 12:00 becomes "12:00PM", 13:07 becomes "1:07PM".
                        if (selectedHour == 0) {
                            AM_PM = "AM";
                            addZeroHrs = "12";
                        } else if (selectedHour == 12) {
                            AM_PM = "PM";
                            addZeroHrs = "" + selectedHour;
                        } else if (selectedHour > 11) {
                            AM_PM = "PM";
                            addZeroHrs = "" + (selectedHour - 12);
                        } else {
                            AM_PM = "AM";
                        }
                        format = AM_PM;
                        timefrom.setText(addZeroHrs + ":" + addZeroMin + AM_PM);
                        // Parses back the 12-hour values just shown, so 13:07 stores hour 1 and
                        // min 7.
                        hour = Integer.parseInt(addZeroHrs);
                        min = Integer.parseInt(addZeroMin);

                    }
                }, hour, min, false);
                mTimePicker.show();
            }
        });
        timeto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same conversion and shared fields as the From picker; only the label written
                // differs.
                Calendar mcurrentTime = Calendar.getInstance();
                mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String addZeroMin = "" + selectedMinute;
                        String addZeroHrs = "" + selectedHour;
                        if (selectedHour < 10) {
                            addZeroHrs = "0" + selectedHour;
                        }
                        if (selectedMinute < 10) {
                            addZeroMin = "0" + selectedMinute;
                        }
                        String AM_PM;
                        if (selectedHour == 0) {
                            AM_PM = "AM";
                            addZeroHrs = "12";
                        } else if (selectedHour == 12) {
                            AM_PM = "PM";
                            addZeroHrs = "" + selectedHour;
                        } else if (selectedHour > 11) {
                            AM_PM = "PM";
                            addZeroHrs = "" + (selectedHour - 12);
                        } else {
                            AM_PM = "AM";
                        }
                        format = AM_PM;
                        timeto.setText(addZeroHrs + ":" + addZeroMin + AM_PM);
                        hour = Integer.parseInt(addZeroHrs);
                        min = Integer.parseInt(addZeroMin);
                    }
                }, hour, min, false);
                mTimePicker.show();
            }
        });
        // Called first with empty selectedClasses, then called again after the fetch with the
        // route's classes.
        setMultiClassDropDown();
        getRouteDetails();
    }

    private void setRouteTypeDropDown() {
        // Order of this array fixes the spinner positions: 0 is "Pickup", 1 is "Drop".
        String data[] = {"Pickup", "Drop"};
        // A new adapter is set on every call, so a rebuild after the fetch resets the selection
        // before the matching loop picks the stored type.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_routetype.setAdapter(dataAdapter);
        if (!selectedRouteType.isEmpty()) {
            for (int i = 0; i < data.length; i++) {
                if (data[i].equalsIgnoreCase(selectedRouteType)) {
                    sp_routetype.setSelection(i);
                    break;
                }
            }
        }
    }

    private void setMultiClassDropDown() {
        // The "edit" mode and the selectedClasses string are passed so the class spinner can show
        // the route's current classes.
        commonSpinner.getClassCheckboxSpinnerWithDivForUsertype(branch, academicyear,
                usertype, sp_classnew, "edit",
                selectedClasses, false);
    }

    public void submitEditRoute() {
        // lan_mini and smart_mini never change here, so the update always sends "" and "0" for
        // them.
        String lan_mini = "";
        int smart_mini = 0;
        String routename = et_new_rute_name.getText().toString();
        // Reached only after the click handler saw a non-null, non-placeholder selection; the
        // selected item's text is sent as the class value.
        String clss = sp_classnew.getSelectedItem().toString();
        String totimestr = timeto.getText().toString();
        // The "To" and "From" placeholder labels mean no time was chosen, so they are sent as
        // empty strings instead of the label text.
        if (totimestr.equalsIgnoreCase("To")) {
            totimestr = "";
        }
        String fromimestr = timefrom.getText().toString();
        if (fromimestr.equalsIgnoreCase("From")) {
            fromimestr = "";
        }
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String BASE_URL = AppConfig.rest_api_transport + "editRoute/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, BASE_URL, false);
        AdminTransportApis api = retrofit.create(AdminTransportApis.class);
        // Arguments are positional and must match the updateRoute declaration; username appears
        // twice and routeid is last, and the fixed blank and "-" values are sent exactly as
        // written.
        Call<CommonTPJSONResponse> call = api.updateRoute(AppConfig.requestfrom, branch, academicyear,
                routename, lan_mini, smart_mini + "", "",
                clss, "-", fromimestr, totimestr,
                "", sp_routetype.getSelectedItem().toString(),
                "", "", "", "", username, usertype, AppConfig.Android,
                name, department, username, routeid);
        call.enqueue(new Callback<CommonTPJSONResponse>() {
            @Override
            public void onResponse(Call<CommonTPJSONResponse> call, Response<CommonTPJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    // The body can be null on an HTTP error, which throws inside the try and falls
                    // through to the server-error toast.
                    CommonTPJSONResponse jsonResponse = response.body();
                    // The server's error flag; false means the update took effect.
                    boolean success = jsonResponse.getError();
                    if (!success) {
                        CommonToast.success(context);
                        // The caller receives RESULT_OK with isDataSent set to true and can use it
                        // to reload its list.
                        Intent intent = new Intent();
                        intent.putExtra("isDataSent", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    CommonToast.serverErrorToast(context);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonTPJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", "" + t.getMessage());
                CommonToast.somethingWentWrong(context);
                // Timeouts show an extra slow-connection notice on top of the generic failure
                // toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only Volley requests tagged with this class name on the shared queue when the
        // screen stops.
        RequestQueue requestQueue = VolleySingleton.getInstance(AdminRouteEdit.this
                .getApplicationContext()).getRequestQueue();
        if (requestQueue != null) {
            requestQueue.cancelAll(REQUEST_TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation closes the screen; the item is still passed to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getRouteDetails() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String BASE_URL = AppConfig.rest_api_transport + "getRouteById/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, BASE_URL, false);
        AdminTransportApis api = retrofit.create(AdminTransportApis.class);
        // Fetches by branch, academic year and route id; the raw body is parsed by hand so the
        // stored fields can be read one key at a time.
        Call<ResponseBody> call = api.getRouteById(AppConfig.requestfrom, branch,
                academicyear, routeid);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    // A null body or invalid JSON throws and lands in the catch, which only prints
                    // the stack trace, so the form stays blank with no toast.
                    String responseValue = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseValue);
                    // The error flag; when it is true the result array is ignored and the form is
                    // left unchanged.
                    boolean success = jsonObject.getBoolean("error");
                    if (!success) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        // Each element overwrites the same views and fields, so with several
                        // results the last one wins.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            // getString throws if a key is absent, ending the loop at that point
                            // with the earlier fields already filled in.
                            String routeName = jsonObject.getString("route_name");
                            routeName = CommonValidation.getNonNullStringCustom(routeName, "");
                            et_new_rute_name .setText(routeName);
                            String selectedClass = jsonObject.getString("class");
                            selectedClasses = CommonValidation.getNonNullStringCustom(selectedClass, "");
                            // Removes every '|' from the class string, for example "10|" becomes
                            // "10", before it is used as the preselected value.
                            if(selectedClasses.contains("|")){
                                selectedClasses = selectedClasses.replace("|","");
                            }
                            // Rebuilds the class dropdown now that selectedClasses holds the
                            // route's classes.
                            setMultiClassDropDown();
                            String routeType = jsonObject.getString("route_type");
                            selectedRouteType = CommonValidation.getNonNullStringCustom(routeType, "");
                            setRouteTypeDropDown();
                            String fromTime = jsonObject.getString("from_time");
                            fromTime = CommonValidation.getNonNullStringCustom(fromTime, "");
                            // An empty time leaves the "From" placeholder, which submitEditRoute
                            // later converts back to an empty string.
                            if (!fromTime.isEmpty()) {
                                timefrom.setText(fromTime);
                            }
                            String toTime = jsonObject.getString("totime");
                            toTime = CommonValidation.getNonNullStringCustom(toTime, "");
                            // Same rule for the end time: an empty value keeps the "To"
                            // placeholder label.
                            if(!toTime.isEmpty()){
                                timeto.setText(toTime);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", "" + t.getMessage());
                // A failed fetch dismisses the dialog with no toast; only a timeout shows the
                // slow-connection notice.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
}
