/*
 * Shows a form that creates a request or, when started with mode "edit", updates one. onCreate
 * reads the session user from UserDataSQLite, takes preset values from the intent extras, fills
 * the text fields, has CommonSpinner load the source, department and severity choices, and wires
 * listeners. Picking a department reloads the assignee choices and refreshes the parallel staff
 * name and barcode lists. Picking an assignee looks up its barcode in those lists. The submit
 * button validates the form and calls UpdateRequest or AddNewRequest, which post asynchronously
 * and finish with result 1120 or 1118 on success.
 */
package com.galrinix.milgrasp.Admin.AdminMyRequestDesk;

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
import android.widget.TextView;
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
import com.galrinix.milgrasp.Common.CommonValidation;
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
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminRequestAdd extends AppCompatActivity {

    Context context;

    boolean isSummerNoteSelected, backFromChild = false;
    String summerdata, location, type, department, assigneduser, assigneduser_barcode2, username, usertype;
    /**
     * barcode holds the assignee's barcode found by the assigned-to listener. It stays null until
     * a selected name matches staffNameList, and both submit calls send whatever it holds at that
     * moment.
     */
    String barcode, source, subject, academicyear;
    TextView tv_request_type;
    String[] barcodelistarray = new String[1];
    EditText ed_request_location, ed_request_subject, ed_request_date;
    EditText et_request_description;

    LinearLayout lin_type;
    Button add_button;
    /**
     * The submit validation checks dept, which follows the department spinner's selections, while
     * department is re-read from the spinner at submit time. The *2 fields and severity start from
     * the intent extras, and id2 is the record id sent on update.
     */
    String dept = " ", session_department, branch, mode, id2,
            aprox_date2, type2, department2, source2, location2, desc2, severity;
    /**
     * These two lists run in parallel: index i of the name list pairs with index i of the barcode
     * list, and the assignee lookup depends on that pairing.
     */
    List<String> staffBarCodeList = new ArrayList<>();
    List<String> staffNameList = new ArrayList<>();
    CommonSpinner commonSpinner;
    SingleSpinnerSearchFinal sp_request_source, sp_request_type, sp_department, sp_request_assigned_to, sp_severity;
    ProgressDialog progressDialog;
    int mYear, mMonth, mDay;


    Calendar calendar;
    TimePickerDialog mTimePicker;
    String format, assigneduser_temp, burl;
    /**
     * Display name of the session user. It blocks self-assignment and is sent as the name field,
     * and AddNewRequest shadows it with a parameter, which is why that method writes this.name.
     */
    String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.admin_request_add);
        context = this;

        isSummerNoteSelected = false;
        summerdata = "";

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Request");

        // These session values are read once here and reused by every network call this screen
        // makes.
        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        session_department = userDataSQLite.getDepartment();
        name = userDataSQLite.getName();

        //for subdomain
        burl = CommonSubdomain.getSubdomain(context);

        // Bundle.getString with a default returns "" when a key is absent or mapped to null. Both
        // branches therefore leave every preset as a non-null string, and mode can be compared
        // without a null check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            assigneduser = bundle.getString("assigned_to", "");
            assigneduser_temp = bundle.getString("assigned_to_temp", "");
            type2 = bundle.getString("type", "");
            department2 = bundle.getString("department", "");
            source2 = bundle.getString("source", "");
            subject = bundle.getString("subject", "");
            location2 = bundle.getString("location", "");
            desc2 = bundle.getString("desc", "");
            aprox_date2 = bundle.getString("aprox_date", "");
            assigneduser_barcode2 = bundle.getString("assignedtouser_bardcode", "");
            id2 = bundle.getString("id", "");
            mode = bundle.getString("mode", "");
            severity = bundle.getString("severity", "");
        } else {
            mode = "";
            assigneduser_barcode2 = "";
            aprox_date2 = "";
            desc2 = "";
            location2 = "";
            subject = "";
            source2 = "";
            department2 = "";
            type2 = "";
            assigneduser_temp = "";
            assigneduser = "";
            id2 = "";
            severity = "";
        }

        if (mode.equalsIgnoreCase("edit")) {
            getSupportActionBar().setTitle("Edit Request");
            if (assigneduser != null) {
                // collapse repeated spaces in the assigned user list
                assigneduser = assigneduser.replaceAll(" +", " ");
                // The trim happens inside the log argument: assigneduser = assigneduser.trim()
                // runs while the message is built, so deleting this log line would also drop the
                // trim. For example, "  A   B " becomes " A B " after the replace and "A B" after
                // the trim.
                Log.e(" assigneduser ", assigneduser = assigneduser.trim());
            }

        }

        commonSpinner = new CommonSpinner(this);
        progressDialog = new ProgressDialog(context);
        // The dialog covers the synchronous setup below and is dismissed once the listeners are
        // attached.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        sp_request_source = findViewById(R.id.sp_request_source);
        sp_department = findViewById(R.id.sp_department);
        sp_request_type = findViewById(R.id.sp_request_type);
        sp_request_assigned_to = findViewById(R.id.sp_request_assigned_to);
        add_button = findViewById(R.id.btn_request_add);
        sp_severity = findViewById(R.id.sp_severity);
        tv_request_type = findViewById(R.id.tv_request_type);
        ed_request_location = findViewById(R.id.ed_request_location);
        ed_request_subject = findViewById(R.id.ed_request_subject);
        ed_request_date = findViewById(R.id.ed_request_date);
        ed_request_date.clearFocus();
        et_request_description = findViewById(R.id.et_request_description);
        lin_type = findViewById(R.id.lin_type);

        ed_request_subject.setText(subject);
        ed_request_location.setText(location2);
        et_request_description.setText(desc2);

        // The incoming date is dd/MM/yyyy, as the form writes it; on a parse failure, including an
        // empty value in add mode, the field stays blank.
        try {
            java.util.Date date = new SimpleDateFormat("dd/MM/yyyy").parse(aprox_date2);
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            // Parsing and then formatting normalises the text: the lenient parser accepts a
            // single-digit day such as 5 and writes it back as 05.
            String newStr = formatter.format(date);
            ed_request_date.setText(newStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Log.e("source1", source2 + " ");
        Log.e("source2", department2 + " ");
        Log.e("source3", severity + " ");
        Log.e("source4", assigneduser + " ");

        // Each loader receives its target spinner, the mode and the preset value from the extras.
        // The department loader also receives usertype.
        commonSpinner.getComplaintSourceSingleSpinner(branch, academicyear, sp_request_source, mode, source2, false);

        commonSpinner.getDepartmentSingleSpinner(branch, academicyear, usertype, sp_department, mode, department2, false);

        commonSpinner.getSeveritySingleSelection(branch, academicyear, sp_severity, mode, severity, false);

        sp_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This stored value is what the submit validation checks, rather than the
                // department re-read at submit.
                dept = parent.getItemAtPosition(position).toString();
                // Reloads the assignee choices for the chosen department, passing mode, the preset
                // assigneduser and dept, with an empty string as the unnamed argument.
                commonSpinner.getStaffByDesignationSingleSpinner(branch, academicyear, usertype,
                        sp_request_assigned_to, mode, assigneduser, false, "", dept,
                        new CommonResponseListenerAllUserWithSection() {
                            @Override
                            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> nameList,
                                                                             List<String> usernameList,
                                                                             List<String> barcodeList, List<String> designationlist) {

                                // The lists are replaced only on a successful load. On failure the
                                // previous department's name and barcode pairs stay, and later
                                // assignee lookups search them.
                                if (isRecieved) {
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

        sp_request_assigned_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String currentuser = sp_request_assigned_to.getSelectedItem().toString();
                // Selecting the session user's own display name reopens the picker and shows a
                // warning, leaving barcode at its previous value.
                if (currentuser.equals(name)) {
                    sp_request_assigned_to.performClick();
                    CommonToast.showToast(context, "Can't assigned to you");
                } else {
                    // The selection may hold several comma-separated names. Each name is trimmed
                    // and compared, ignoring case, against every staff name, and barcode is
                    // overwritten on each hit, so the last match wins. For example, "A, B" with
                    // both names listed leaves B's barcode.
                    List<String> assignList = CommonString.getListFromCommaString(currentuser);
                    for (int assignedListPosition = 0; assignedListPosition < assignList.size(); assignedListPosition++) {
                        for (int staffListPosition = 0; staffListPosition < staffNameList.size(); staffListPosition++) {
                            if (staffNameList.get(staffListPosition).trim().equalsIgnoreCase(assignList.get(assignedListPosition).trim())) {
                                barcode = staffBarCodeList.get(staffListPosition);
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // This calendar is created once and shared by every picker opening, so each pick
        // overwrites the previous year, month and day.
        final Calendar myCalendar = Calendar.getInstance();
        ed_request_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dateFrom = new DatePickerDialog(AdminRequestAdd.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The date is written as dd/MM/yyyy, the same pattern onCreate parses, so
                        // a picked date round-trips through both.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.UK);

                        ed_request_date.setText(sdf.format(myCalendar.getTime()));
                    }
                }, mYear, mMonth, mDay);
                // Dates before the current moment cannot be picked. A date filled in from the
                // extras is not checked against this limit.
                dateFrom.getDatePicker().setMinDate(System.currentTimeMillis());
                dateFrom.show();
            }
        });
        CommonProgressDialog.dismissProgressDialog(progressDialog);

        sp_severity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The value lands in the field that submit reads, after passing through
                // CommonValidation.getNonNullStringCustom with "" as the fallback.
                severity = sp_severity.getSelectedItem().toString();
                severity = CommonValidation.getNonNullStringCustom(severity, "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        add_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String request_location = ed_request_location.getText().toString();
                String request_subject = ed_request_subject.getText().toString();
                String request_description = et_request_description.getText().toString();
                String request_aprox_date = ed_request_date.getText().toString();
                String request_assigned_to = sp_request_assigned_to.getSelectedItem().toString();

                // type is always cleared here, so both insert and update send an empty request
                // type.
                type = "";

                // Placeholder entries become "" so that prompt text is never sent. Source and
                // department are re-read from their spinners here rather than taken from
                // listeners.
                source = sp_request_source.getSelectedItem().toString();
                if (source.equalsIgnoreCase("") ||
                        source.equalsIgnoreCase("Select") || source.equalsIgnoreCase("Select Source")) {
                    source = "";
                }

                department = sp_department.getSelectedItem().toString();
                if (department.equalsIgnoreCase("") ||
                        department.equalsIgnoreCase("Select") || department.equalsIgnoreCase("Select Department")) {
                    department = "";
                }
                // Assignee placeholders are matched here with case, but the checks below ignore
                // case.
                if (request_assigned_to.equals("Select User") || request_assigned_to.equals("Select")) {
                    request_assigned_to = "";
                }
                // If the severity listener never fired, severity still holds its extras value; any
                // placeholder text is cleared either way.
                if (severity.equalsIgnoreCase("Select") || severity.equalsIgnoreCase("Select Severity")) {
                    severity = "";
                }

                // The checks run in order and only the first failure is reported. A request is
                // sent only when subject, department, assignee and date are all present and the
                // assignee is not the session user.
                if (request_subject.isEmpty()) {
                    ed_request_subject.setError("Subject is Empty");
                } else if (dept.equalsIgnoreCase("Select Department") || dept.equalsIgnoreCase("Select") || dept.equalsIgnoreCase("")) {
                    sp_department.performClick();
                    CommonToast.showToast(context, "Please Select Department");
                } else if (request_assigned_to.equalsIgnoreCase("Select User") || request_assigned_to.equalsIgnoreCase("Select") || request_assigned_to.equalsIgnoreCase("")) {
                    sp_request_assigned_to.performClick();
                    CommonToast.showToast(context, "Please Select User");
                } else if (request_assigned_to.equals(name)) {
                    sp_request_assigned_to.performClick();
                    CommonToast.showToast(context, "Can't assigned to you");
                } else if (request_aprox_date.isEmpty()) {
                    ed_request_date.setError("Date field is Empty");
                } else if (mode.equalsIgnoreCase("edit")) {
                    UpdateRequest(request_subject, request_description, request_location, request_aprox_date, request_assigned_to);
                } else if (!mode.equalsIgnoreCase("edit")) {
                    AddNewRequest(request_subject, request_description, request_location, request_aprox_date, request_assigned_to);
                }
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen without setting a result, then control falls through
            // to the superclass call.
            case android.R.id.home:

                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The name parameter carries the subject text and shadows the field. The session user's
     * display name therefore goes out as this.name, and the assignee goes out as the barcode
     * field.
     */
    private void AddNewRequest(String name, String desc, String location, String aprox_date,
                               String assignedusername) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Posts to the insert script with arguments in insertNewRequest's positional order. The
        // selected department goes out as departmenti, and the session user's department fills the
        // trailing department slot.
        CommonNetworking
                .getRetroClient(context, "Insert/query/RequestDesk/", false)
                .create(AdminMyRequestApiResponse.class)
                .insertNewRequest(AppConfig.requestfrom, branch, academicyear,
                        barcode,    /*assignedtouser_bardcode*/
                        source,     /*req_source*/
                        department,     /*dept_id*/
                        type,       /*type*/
                        name,       /*subject*/
                        location,   /*location*/
                        aprox_date, /*approximate date*/
                        desc,       /*description*/
                        this.name,
                        username,
                        AppConfig.Android,/* mobile os*/
                        severity,
                        usertype,
                        session_department /*current user deparement*/
                ).enqueue(new Callback<AddRequestdata>() {
            @Override
            public void onResponse(Call<AddRequestdata> call, Response<AddRequestdata> response) {
                try {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // A reply flagged as an error still closes the screen, but without a result;
                    // success sets 1118. A missing body throws inside the try, which shows the
                    // server-error toast and leaves the screen open.
                    if (response.body().getError()) {
                        finish();
                    } else {
                        setResult(1118);
                        finish();
                    }
                } catch (Exception e) {
                    CommonToast.serverErrorToast(context);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AddRequestdata> call, Throwable throwable) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                Log.d("Error", String.valueOf(throwable.getMessage()));

                Toast.makeText(getApplicationContext(), "Error Submitting Request  !", Toast.LENGTH_SHORT).show();
                if (throwable instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }

    static List<String> desginationList;

    /**
     * Builds a new list on each call, with the "Select" placeholder first; that text is what the
     * submit handler clears to "".
     */
    public ArrayList<String> getSeverityList() {
        ArrayList<String> severityList = new ArrayList<>();
        severityList.add("Select");
        severityList.add("High");
        severityList.add("Medium");
        severityList.add("Low");
        return severityList;
    }


    /**
     * subject2 carries the subject, so name inside this method is the session user's display-name
     * field.
     */
    private void UpdateRequest(String subject2, String desc, String location, String aprox_date, String assigned_to) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Sends type for both complain_typeu and request_typeu, id2 as updateid, and the selected
        // department as both departmentu and department. The insert, by contrast, sends the
        // session department in its last department slot.
        CommonNetworking
                .getRetroClient(context, "Update/query/RequestDesk/", false)
                .create(AdminMyRequestApiResponse.class)
                .getRequestUpdatedata(AppConfig.requestfrom, branch, academicyear,
                        type,
                        barcode,    /*assignedtouser_bardcode*/
                        source,
                        department,
                        type,       /*type*/
                        subject2,       /*subject*/
                        location,   /*location*/
                        aprox_date, /*approximate date*/
                        desc,       /*description*/
                        name,
                        username,
                        id2,
                        AppConfig.Android,/* mobile os*/
                        severity,
                        department,
                        usertype
                ).enqueue(new Callback<AddRequestdata>() {
            @Override
            public void onResponse(Call<AddRequestdata> call, Response<AddRequestdata> response) {
                try {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // An error reply shows a generic toast and keeps the form open. Success
                    // finishes with result 1120, which is distinct from the insert's 1118.
                    if (response.body().getError()) {
                        CommonToast.somethingWentWrong(context);
                    } else {
                        Toast.makeText(context, "Submit Successfully", Toast.LENGTH_SHORT).show();
                        setResult(1120);
                        finish();
                    }
                } catch (Exception e) {
                    CommonToast.serverErrorToast(context);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AddRequestdata> call, Throwable throwable) {
                // Unlike the insert's failure path, this path shows the generic error toast before
                // dismissing the dialog. A timeout adds the slow-connection flash.
                Log.d("Error", String.valueOf(throwable.getMessage()));
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (throwable instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

}
