/*
 * Collects a new complaint from a form and submits it to the server. onCreate reads the signed-in
 * user's branch, academic year, name, barcode and department from the local session store, fills
 * the source, department and severity pickers, and wires the listeners. Choosing a department
 * loads that department's staff into the assigned-to picker and refreshes the matching name and
 * barcode lists. Choosing a staff member then copies that member's barcode into the shared barcode
 * field. The add button turns placeholder picks into empty strings and checks the subject,
 * department, assignee and date in that order, and only then calls AddNewComplaint, which posts
 * the form through Retrofit.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonIntents;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminComplaintAdd extends AppCompatActivity{
    TextView tv_complaint_type;
    SingleSpinnerSearchFinal sp_department,sp_severity,sp_complaint_source,sp_complaint_assigned_to;
    Spinner sp_complaint_type;
    EditText ed_complaint_location,ed_complaint_subject,ed_complaint_date;
    EditText et_complaint_description;
    Button add_button;
    Context context;
    LinearLayout lin_type;
    /**
     * severity is set only by the severity picker's listener, and source and department are set
     * when the form is submitted; all three are then sent in the request.
     */
    String source,severity,department,usertype;
    TimePickerDialog mTimePicker;
    /**
     * A single calendar is reused for every date pick, so each pick overwrites its year, month and
     * day.
     */
    final Calendar myCalendar = Calendar.getInstance();
    int mYear,mDay,mMonth;
    Calendar calendar;
    String format;
    String burl,type;
    String branch;
    String[] barcodelist =new String[1];
    String barcodevalue ="";
    String dept = " ";
    String username,name,location,barcode,academicyear,session_department;
    ProgressDialog progressDialog;
    CommonSpinner commonSpinner;
    String summerdata;
    boolean isSummerNoteSelected;
    /**
     * staffBarCodeList and staffNameList are parallel lists: the name at index j belongs to the
     * barcode at index j. Both start empty, so no assignee can be matched until a department's
     * staff have loaded.
     */
    boolean backFromChild = false;

    List<String> barcodeList;
    List<String> staffBarCodeList = new ArrayList<>();
    List<String> staffNameList = new ArrayList<>();

    static List<String> desginationList;

    /**
     * Loads session values, binds the views, starts the three picker loads and registers the
     * listeners that carry state between the pickers and the submit button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_complaint_add);
        context = this;
        isSummerNoteSelected = false;
        summerdata="";

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Complaint");
        final UserDataSQLite db = new UserDataSQLite(this);

        progressDialog = new ProgressDialog(context);
        branch = db.getBranch();
        usertype = db.getUsertype();
        username = db.getUsername();
        name=db.getName();
        barcode=db.getBarcode();
        academicyear=db.getAcademicyear();
        session_department=db.getDepartment();

        // The subdomain is stored in burl, and the request in AddNewComplaint builds its own
        // client from the context.
        burl= CommonSubdomain.getSubdomain(context);

        // The loading dialog is dismissed as soon as the three loader calls below return.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        commonSpinner = new CommonSpinner(this);

        sp_complaint_source = findViewById(R.id.sp_complaint_source);
        sp_department = findViewById(R.id.sp_department);
        sp_complaint_type = findViewById(R.id.sp_complaint_type);
        sp_complaint_assigned_to = findViewById(R.id.sp_complaint_assigned_to);
        add_button = findViewById(R.id.btn_complaint_add);
        sp_severity = findViewById(R.id.sp_severity);
        tv_complaint_type = findViewById(R.id.tv_complaint_type);
        ed_complaint_location = findViewById(R.id.ed_complaint_location);
        ed_complaint_subject = findViewById(R.id.ed_complaint_subject);
        ed_complaint_date = findViewById(R.id.ed_complaint_date);
        ed_complaint_date.clearFocus();
        et_complaint_description = findViewById(R.id.et_complaint_description);
        lin_type = findViewById(R.id.lin_type);


        // The complaint type picker and its row stay hidden, and the request later sends an empty
        // type.
        sp_complaint_type.setVisibility(View.GONE);
        lin_type.setVisibility(View.GONE);

        // The trailing empty strings and false are passed the same way to all three loaders, and
        // the department loader also receives usertype.
        commonSpinner.getComplaintSourceSingleSpinner(branch, academicyear, sp_complaint_source, "", "", false);
        commonSpinner.getDepartmentSingleSpinner(branch, academicyear, usertype, sp_department, "", "", false);
        commonSpinner.getSeveritySingleSelection(branch, academicyear, sp_severity, "", "", false);

        CommonProgressDialog.dismissProgressDialog(progressDialog);

        // Maps the chosen assignee's display text back to a staff barcode so that the request
        // carries the assignee's barcode instead of the signed-in user's.
        sp_complaint_assigned_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String user,barcode = null;
                int len;
                user = sp_complaint_assigned_to.getSelectedItem().toString();
                // Picking the signed-in user's own name reopens the picker with a toast and leaves
                // the barcode field unchanged.
                if (user.equals(name)) {
                    sp_complaint_assigned_to.performClick();
                    CommonToast.showToast(context, "Can't assigned to you");
                }else{
                // The selected text is split on commas, and each trimmed part is compared
                // case-insensitively with every staff name. For example, if part "X" matches
                // staffNameList index 2, the barcode is taken from staffBarCodeList index 2. When
                // more than one part matches, the last match wins.
                List<String> items = CommonString.getListFromCommaString(user);
                len = items.size();
                for(int k = 0; k < len; k++) {
                    for (int j=0; j< staffNameList.size() ; j++ ){
                        if (staffNameList.get(j).trim().equalsIgnoreCase(items.get(k).trim())) {
                            barcode = staffBarCodeList.get(j);

                            // This writes the activity's barcode field, which was first loaded
                            // from the session and is sent as the barcode parameter of the
                            // request.
                            AdminComplaintAdd.this.barcode = barcode;
                        }
                    }
                }}
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // dept keeps the raw picker text, placeholder included, because the submit handler
                // checks it against the placeholder values.
                dept = adapterView.getItemAtPosition(i).toString();
                // Each department change fetches that department's staff into the assigned-to
                // picker. The callback updates the lookup lists only when isRecieved is true, so a
                // failed fetch leaves the previous department's lists in place.
                commonSpinner.getStaffByDesignationSingleSpinner(branch, academicyear, usertype, sp_complaint_assigned_to, "", "", false,"",dept, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> nameList, List<String> usernameList, List<String> barcodeList, List<String> designationlist) {
                        if (isRecieved) {

                            // Both lists are replaced as a pair on every department change.
                            staffBarCodeList = barcodeList;
                            staffNameList = nameList;

                        }
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Reads the form, replaces placeholder picks with empty strings and checks the required
        // fields before submitting.
        add_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //get values from screen
                String location = ed_complaint_location.getText().toString();
                String subject = ed_complaint_subject.getText().toString();
                String descpt = et_complaint_description.getText().toString();
                String date = ed_complaint_date.getText().toString();
                String aasigne_user = sp_complaint_assigned_to.getSelectedItem().toString();
                source = sp_complaint_source.getSelectedItem().toString();
                if (source.equalsIgnoreCase("") || source.equalsIgnoreCase("Select") || source.equalsIgnoreCase("Select Source")) {
                    source = "";
                }
                department = sp_department.getSelectedItem().toString();
                if (department.equalsIgnoreCase("") || department.equalsIgnoreCase("Select") || department.equalsIgnoreCase("Select Department")) {
                    department = "";
                }

                // An unselected assignee becomes empty here, so the assignee check below fails on
                // "" and reopens the picker.
                if (aasigne_user.equals("Select User") || aasigne_user.equals("Select")) {
                    aasigne_user = "";
                }

                // The severity listener has already turned null into an empty string, and this
                // step also blanks the two severity placeholders.
                if (severity.equalsIgnoreCase("Select") || severity.equalsIgnoreCase("Select Severity")) {
                    severity = "";
                }
                // Only the first failing check is reported on each tap, in the order subject,
                // department, assignee and date, so the user fixes one field at a time.
                if (subject.isEmpty()) {
                    ed_complaint_subject.setError("Subject is Empty");
                } else if (dept.equalsIgnoreCase("Select Department")
                        || dept.equalsIgnoreCase("Select")
                        || dept.equalsIgnoreCase("")) {
                    sp_department.performClick();
                    CommonToast.showToast(context, "Please Select Department" );
                } else if (aasigne_user.equalsIgnoreCase("Select User")
                        || aasigne_user.equalsIgnoreCase("Select")
                        || aasigne_user.equalsIgnoreCase("")) {
                    sp_complaint_assigned_to.performClick();
                    CommonToast.showToast(context, "Please Select User" );

                } else if (date.isEmpty()) {
                    ed_complaint_date.setError("Date field is Empty");
                } else {
                    //api call for insert data
                    AddNewComplaint(subject,descpt,location,date,aasigne_user);
                }
            }
        });

        // Opens a date picker and writes the chosen day into the date field as dd/MM/yyyy.
        ed_complaint_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminComplaintAdd.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based, which matches Calendar.MONTH, so
                                // passing year Y, month 2 and day 5 gives the text "05/03/Y".
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                String myFormat = "dd/MM/yyyy";
                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.UK);

                                ed_complaint_date.setText(sdf.format(myCalendar.getTime()));

                            }

                        }, mYear, mMonth, mDay);
                // The minimum date is the current moment, so the picker cannot return a day before
                // today.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });
        // Stores the severity text, with null replaced by an empty string, that the submit handler
        // checks and the request sends.
        sp_severity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                severity=CommonValidation.getNonNullStringCustom(sp_severity.getSelectedItem().toString(),"");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The toolbar's up arrow closes this screen, and every menu item is still passed on to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
     }
    /**
     * Builds and sends the insert request. The values are passed by position, so they must stay in
     * the order that insertNewComplaint declares.
     */
    private void AddNewComplaint(String subject, String descpt, String location, String date, String aasigne_user) {
        // These fields are read again from the spinners here, and a placeholder source is
        // blanked again as in the click handler.
        source = sp_complaint_source.getSelectedItem().toString();
        if (source.equalsIgnoreCase("") || source.equalsIgnoreCase("Select") || source.equalsIgnoreCase("Select Source")) {
            source = "";
        }
        // type is always sent empty because the type picker is hidden. department is sent as the
        // picker's current text.
        type="";
        department = sp_department.getSelectedItem().toString();
        //Showing the progress dialog
        CommonProgressDialog.showProgressDialog(progressDialog, "Please Wait" );

        //add new complaint and get form input json data

        Call<AddComplaintdata> call = CommonNetworking.getRetroClient(context, "Insert/query/ComplaintDesk/", false)
                .create(AdminMyComplaintApiResponse.class)
                .insertNewComplaint(
                        AppConfig.requestfrom,
                        branch,
                        academicyear,
                        barcode,
                        source,
                        department,
                        type,
                        subject,
                        location,
                        date,
                        descpt,
                        name,
                        username,
                        AppConfig.Android,
                        severity,
                        usertype,
                        session_department
                );

        // The request runs asynchronously, and both callbacks dismiss the "Please Wait" dialog
        // before doing anything else.
        call.enqueue(new Callback<AddComplaintdata>() {

            @Override
            public void onResponse(Call<AddComplaintdata> call, Response<AddComplaintdata> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A missing body or a body whose error flag is set closes the screen without a
                // message.
                if (response.body() == null || response.body().getError()) {
                    finish();
                } else {
                    // On success a toast is shown and CommonIntents.sendReturnIntent hands control
                    // back to the calling screen.
                    Toast.makeText(getApplicationContext(), "Submitted successfully !", Toast.LENGTH_SHORT).show();
                    CommonIntents.sendReturnIntent(context);
                }
            }
            @Override
            public void onFailure(Call<AddComplaintdata> call, Throwable t) {
                // On a transport failure the screen stays open with a toast. A socket timeout also
                // shows a slow connection notice.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error",String.valueOf(t.getMessage()));

                Toast.makeText(getApplicationContext(), "Error Submitting attendance !", Toast.LENGTH_SHORT).show();
                if(t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

}
