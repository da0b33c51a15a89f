/*
 * Lets a staff user edit an existing complaint and send the changes to the server. onCreate reads
 * the complaint's current values from the intent extras and the user's details from
 * UserDataSQLite, fills the text fields, and has CommonSpinner load the source, department and
 * severity spinners using those values. Choosing a department reloads the assignee spinner for
 * that department and keeps the returned name and barcode lists, which the assignee listener uses
 * to set barcode. Submit reads the form, blanks placeholder choices, checks department, assignee
 * and date in that order, and then UpdateComplaint posts everything and closes the screen with
 * result 1122 on success.
 */
package com.galrinix.milgrasp.Admin.AdminMyComplaint;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edit screen for one complaint; all state lives in fields that onCreate sets and the listeners
 * and UpdateComplaint read later.
 */
public class AdminComplaintEditActivity extends AppCompatActivity {

    /**
     * Complaint values taken from the intent extras; location is overwritten from its text field
     * on submit before it is sent.
     */
    String featureid,subject, location, aprox_date, from, usertype, name;
    String severity = "";
    /**
     * Passed to each CommonSpinner loader together with the complaint's current value for that
     * spinner.
     */
    String mode = "edit";
    String log_department ="";
    /**
     * assigneduser is the current assignee's name, with its whitespace normalised, and is handed
     * to the staff loader; dept is whatever the department listener last read and is what submit
     * validates.
     */
    String assigneduser, dept;
    String mod ="edit";
    CommonSpinner commonSpinner;

    ProgressDialog progressDialog;
    EditText et_location, et_description, et_subject, et_complaint_date;
    SingleSpinnerSearchFinal sp_complaint_assigned_to, sp_department,sp_complaint_source,sp_severity;

    LinearLayout lin_type;
    Button submit;
    Calendar calendar;
    Context context;

    String format;
    String[] barcodelist = new String[1];
    static List<String> desginationList;
    List<String> barcodeList;
    TimePickerDialog mTimePicker;
    int mYear;
    int mMonth;
    int mDay;
    int position;
    String source;
    String desc;
    String assigneduser_barcode;
    String burl;
    String id;
    String academicyear;
    String desgination;
    /**
     * Index-aligned with staffNameList; both stay empty until the staff loader answers, so an
     * earlier assignee match finds nothing and barcode keeps the current assignee's barcode.
     */
    List<String> staffBarCodeList = new ArrayList<>();
    List<String> staffNameList = new ArrayList<>();
    /**
     * Starts as the logged-in user's barcode, but the assignee listener replaces it, and
     * UpdateComplaint sends it as the assignee field assignedusernameu.
     */
    String barcode;
    /**
     * Cleared to an empty string on each submit and sent as the complaint type.
     */
    String type;
    String department;
    String departmentu;
    String branch;
    String username;
    Spinner sp_complaint_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_complaint_edit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Edit My Complaint");
        from="activity";
        context = this;
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        log_department = userDataSQLite.getDepartment();
        burl = CommonSubdomain.getSubdomain(context);

        //cast ids
        sp_complaint_source = (SingleSpinnerSearchFinal) findViewById(R.id.sp_complaint_source);
        sp_department = (SingleSpinnerSearchFinal) findViewById(R.id.sp_complaint_department);
        sp_complaint_type = (Spinner) findViewById(R.id.sp_complaint_type);
        submit = (Button) findViewById(R.id.submit);
        sp_complaint_assigned_to = (SingleSpinnerSearchFinal) findViewById(R.id.sp_complaint_assigned_to);
        lin_type = (LinearLayout) findViewById(R.id.lin_type);
        et_location = (EditText) findViewById(R.id.et_location);
        et_complaint_date = (EditText) findViewById(R.id.et_complaint_date);
        et_subject = (EditText) findViewById(R.id.et_subject);
        et_description = (EditText) findViewById(R.id.et_description);
        sp_severity = (SingleSpinnerSearchFinal) findViewById(R.id.sp_severity);

        // getString with a default gives an empty string for any missing key, so the later trim
        // and equals calls do not meet null from an absent extra.
        Bundle extras = getIntent().getExtras();
        assigneduser = extras.getString("assigned_to", "");
        type = extras.getString("type", "");
        department = extras.getString("department", "");
        source = extras.getString("source", "");
        subject = extras.getString("subject", "");
        location = extras.getString("location", "");
        desc = extras.getString("desc", "");
        aprox_date = extras.getString("aprox_date", "");
        featureid = extras.getString("featureid", "");
        assigneduser_barcode = extras.getString("assignedtouser_bardcode", "");
        id = extras.getString("id", "");
        severity = extras.getString("severity", "");

        et_location.setText(location);
        et_complaint_date.setText(aprox_date);
        et_subject.setText(subject);
        et_description.setText(desc);
        et_subject.clearFocus();
        et_location.clearFocus();

        //string triming
        if(assigneduser!=null) {
            // Collapses runs of spaces and trims the ends, so "  A   B " becomes "A B" and can be
            // matched against spinner names.
            assigneduser = assigneduser.replaceAll(" +", " ");
            assigneduser = assigneduser.trim();
            Log.e(" assigneduser ",assigneduser);
        }

        Log.e("source1",source+" ");
        Log.e("source2",department+" ");
        Log.e("source3",severity+" ");
        Log.e("source4",assigneduser+" ");

        // Each loader gets the branch, academic year, target spinner, mode and the complaint's
        // current value for that field.
        commonSpinner.getComplaintSourceSingleSpinner(branch,academicyear,sp_complaint_source,mode,source,false);
        commonSpinner.getDepartmentSingleSpinner(branch,academicyear,usertype,sp_department,mode,department,false);
        commonSpinner.getSeveritySingleSelection(branch,academicyear,sp_severity,mode,severity,false);

        sp_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The department name as shown; it filters the staff list that is loaded next.
                dept = parent.getItemAtPosition(position).toString();
                commonSpinner.getStaffByDesignationSingleSpinner(branch,academicyear,usertype,sp_complaint_assigned_to,mode,assigneduser,false,"",dept, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isReceived, List<String> nameList, List<String> usernameList, List<String> barcodeList, List<String> designationList) {
                        if (isReceived) {
                            // The barcode list and name list are swapped in together, so one
                            // index points to the same person in both; the assignee lookup relies
                            // on this pairing.
                            staffBarCodeList = barcodeList;
                            staffNameList = nameList;
                        }
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_complaint_assigned_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected text can hold several comma-separated names, and the loop below
                // splits it.
                String assignedto = sp_complaint_assigned_to.getSelectedItem().toString();
                // Until a listed staff member other than oneself is matched, the complaint keeps
                // its current assignee.
                barcode = assigneduser_barcode;
                // Choosing oneself, matched by display name, reopens the picker and shows a toast,
                // and barcode stays on the current assignee.
                if (assignedto.equals(name)) {
                    sp_complaint_assigned_to.performClick();
                    CommonToast.showToast(context,"Can't assigned to you");
                } else {
                    // Each part is trimmed and compared without regard to case against every staff
                    // name, and the last match wins. For example, if the single name "X" matches
                    // index 3 of staffNameList, barcode becomes staffBarCodeList.get(3).
                    List<String> staffs = CommonString.getListFromCommaString(assignedto);
                    for (int i = 0; i < staffs.size(); i++) {
                        for (int j = 0; j < staffNameList.size(); j++) {
                            if (staffNameList.get(j).trim().equalsIgnoreCase(staffs.get(i).trim())) {
                                barcode = staffBarCodeList.get(j);
                            }
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Final so the date listener can write into it; the same instance is reused for every
        // pick.
        final Calendar myCalendar = Calendar.getInstance();
        et_complaint_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Writes a two-digit day, a two-digit month and a four-digit year,
                        // separated by slashes; monthOfYear is zero-based, the same as
                        // Calendar.MONTH.
                        String myFormat = "dd/MM/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.UK);
                        et_complaint_date.setText(sdf.format(myCalendar.getTime()));
                    }
                };
                DatePickerDialog datePickerDialog=new DatePickerDialog(context, date, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());            //disable previous dates
                datePickerDialog.show();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset before every submit, so the complaint type always goes out as an empty
                // string from this screen.
                type = "";

                department = sp_department.getSelectedItem().toString();
                location = et_location.getText().toString();
                String subjectu = et_subject.getText().toString();
                String description = et_description.getText().toString();
                String approxdate = et_complaint_date.getText().toString();
                String assignedto = sp_complaint_assigned_to.getSelectedItem().toString();

                // Placeholder entries such as "Select" or "Select Source" are sent as an empty
                // string rather than as text.
                source = sp_complaint_source.getSelectedItem().toString();
                if (source.equalsIgnoreCase("") || source.equalsIgnoreCase("Select") || source.equalsIgnoreCase("Select Source"))
                    source = "";

                department = sp_department.getSelectedItem().toString();

                if (department.equalsIgnoreCase("") || department.equalsIgnoreCase("Select") || department.equalsIgnoreCase("Select Department"))
                    department = "";

                if(assignedto.equals("Select User") || assignedto.equals("Select") ){
                    assignedto="";
                }

                // Severity keeps the value from the extras; only placeholder text is blanked here.
                if (severity.equalsIgnoreCase("Select") || severity.equalsIgnoreCase("Select Severity"))
                    severity = "";

                // Validation runs in this order: the dept value set by the listener, then the
                // assignee, then the date. Each failure opens the relevant picker or marks the
                // field, and the request is sent only when all three pass.
                if (type.contains("Select Type")) {
                    type = " ";
                } else if((dept.equalsIgnoreCase("Select Department") || dept.equalsIgnoreCase("Select") || dept.equalsIgnoreCase("") )) {
                    sp_department.performClick();
                    CommonToast.showToast(context,"Please Select Department");
                } else if((assignedto.equalsIgnoreCase("Select User") || assignedto.equalsIgnoreCase("Select") || assignedto.equalsIgnoreCase("") )) {
                    sp_complaint_assigned_to.performClick();
                    CommonToast.showToast(context,"Please Select User");
                } else {
                    // An empty date only marks the field with an error, and no request is made.
                    if (approxdate.isEmpty()) {
                        et_complaint_date.setError("Date field is Empty");
                    } else
                        UpdateComplaint(subjectu,type,approxdate,description);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes the screen without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the progress dialog and posts the edit to "Update/query/ComplaintDesk/". id goes as
     * updateid, barcode as the assignee, and log_department as department, while uanonymous and
     * status are sent empty. Both callbacks dismiss the dialog.
     */
    private void UpdateComplaint(String subjectu,String type,String approxdate, String description) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        CommonNetworking.getRetroClient(context, "Update/query/ComplaintDesk/", false).create(AdminMyComplaintApiResponse.class).getcomplaintUpdatedata(AppConfig.requestfrom, branch, academicyear, usertype, type, barcode, source,
                department, subjectu, location, approxdate,
                description, name, username, "", "", id, featureid,AppConfig.Android,severity,log_department).enqueue(new Callback<AddComplaintdata>() {
            @Override
            public void onResponse(Call<AddComplaintdata> call, Response<AddComplaintdata> response) {
                // An empty body is treated as an error.
                Boolean isError = response.body() == null || response.body().getError();
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (isError) {
                    Toast.makeText(AdminComplaintEditActivity.this, "Something Error", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AdminComplaintEditActivity.this, "Submit Successfully", Toast.LENGTH_SHORT).show();
                    // Result code 1122 tells the calling screen that the edit was saved.
                    setResult(1122);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AddComplaintdata> call, Throwable t) {
                Log.d("Error",String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // Only timeouts produce a message to the user; any other failure is just logged.
                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });

    }
}
