/*
 * Lets a student create a new request desk entry or edit an existing one, then submits it to the
 * server over Retrofit. Session values come from UserDataSQLite, and in edit mode the intent
 * extras prefill the form. The mode string decides the title, which spinners are preloaded, and
 * whether the submit button calls the insert or the update endpoint. Choosing a department reloads
 * the assignee spinner, whose callback replaces the parallel staff name and barcode lists. The
 * assignee listener uses those lists to resolve the chosen name to a barcode, which the submit
 * handler checks. Ticking the anonymous box hides the routing fields and submits with a blank date
 * and assignee.
 */
package com.galrinix.milgrasp.Student.StudentRequestDesk;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.AddRequestdata;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.AdminMyRequestApiResponse;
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
import retrofit2.Retrofit;

public class StudentRequestDeskAddActivity extends AppCompatActivity {
    /**
     * mod starts as "add" and is overwritten by the "mod" extra; anonymous starts empty, and an
     * extra value of "1" pre-ticks the anonymous box at the end of onCreate.
     */
    String branch, usertype, username, department, academicyear, id, name, mod = "add", anonymous = "", barcode, aprox_date, source, type, subject, location, desc, summerdata, format, assigneduser, assigneduser_temp, session_department, assigneduser_barcode;
    String burl;
    TimePickerDialog mTimePicker;
    Button add_button;
    EditText ed_request_date, et_request_description, ed_request_subject, ed_request_location;
    CardView carview_type;
    TextView tv_request_type, tv_complaint_type;
    /**
     * Stays empty until a selected staff name matches an entry in staffNameList; the non-anonymous
     * submit path treats an empty value as no assignee chosen.
     */
    String assignedbarcode = "";
    CommonSpinner commonSpinner;
    String[] barcodelistarray = new String[1];
    /**
     * Starts as a single space, which matches neither placeholder label, so the department check
     * in the submit handler passes until the department spinner reports a real selection.
     */
    String dept = " ";
    int mYear, mMonth, mDay;
    Calendar calendar;
    static List<String> desginationList;
    ProgressDialog progressDialog;
    Context context;
    LinearLayout layoutDepartment, layoutDate, lin_type, layoutAssign, layoutSource;
    CheckBox cbAnonymous;

    boolean isSummerNoteSelected;
    boolean backFromChild = false;
    SingleSpinnerSearchFinal sp_department, sp_request_source, sp_request_type;
    SingleSpinnerSearchFinal sp_request_assigned_to;

    /**
     * Parallel lists where index k of one belongs with index k of the other. Each staff-load
     * callback replaces both lists as a whole rather than appending to them.
     */
    List<String> staffBarCodeList = new ArrayList<>();
    List<String> staffNameList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_request_desk_add);
        context = StudentRequestDeskAddActivity.this;
        isSummerNoteSelected = false;
        summerdata = "";
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Request");

        // Read once here; branch, academic year and user type feed every spinner load, and the
        // name, username and session department are sent with both request calls.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        session_department = userDataSQLite.getDepartment();
        name = userDataSQLite.getName();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();

        burl = CommonSubdomain.getSubdomain(context);

        commonSpinner = new CommonSpinner(context);
        progressDialog = new ProgressDialog(context);
        // Stays up while the views and spinners are set up, and is dismissed at the end of
        // onCreate.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        sp_request_source = findViewById(R.id.sp_request_source);
        sp_department = findViewById(R.id.sp_department);
        sp_request_type = findViewById(R.id.sp_request_type);
        sp_request_assigned_to = findViewById(R.id.sp_request_assigned_to);
        add_button = findViewById(R.id.btn_request_add);
        tv_request_type = findViewById(R.id.tv_request_type);

        ed_request_location = findViewById(R.id.ed_request_location);
        ed_request_subject = findViewById(R.id.ed_request_subject);
        ed_request_date = findViewById(R.id.ed_request_date);
        ed_request_date.clearFocus();
        et_request_description = findViewById(R.id.et_request_description);
        lin_type = findViewById(R.id.lin_type);

        cbAnonymous = findViewById(R.id.cbAnonymous);

        layoutSource = findViewById(R.id.layoutSource);
        layoutDepartment = findViewById(R.id.layoutDepartment);
        layoutDate = findViewById(R.id.layoutDate);
        layoutAssign = findViewById(R.id.layoutAssign);
        carview_type = findViewById(R.id.carview_type);
        tv_complaint_type = findViewById(R.id.tv_complaint_type);

        // Extras are present when editing. Any missing key leaves its field null, and the subject,
        // location, description and date boxes are filled directly from these values.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            assigneduser = extras.getString("assigned_to");
            assigneduser_temp = extras.getString("assigned_to_temp");
            type = extras.getString("type");
            department = extras.getString("department");
            source = extras.getString("source");
            subject = extras.getString("subject");
            location = extras.getString("location");
            desc = extras.getString("desc");
            aprox_date = extras.getString("aprox_date");
            assigneduser_barcode = extras.getString("assignedtouser_bardcode");
            id = extras.getString("id");
            mod = extras.getString("mod");
            anonymous = extras.getString("anonymous");
            ed_request_subject.setText(subject);
            ed_request_location.setText(location);
            et_request_description.setText(desc);

            ed_request_date.setText(aprox_date);
        }


        if (mod.equalsIgnoreCase("edit")){
            getSupportActionBar().setTitle("Edit Request");
            TextView tv = findViewById(R.id.send_notice_text);
            tv.setText("Edit Request");
        }


        // Maps the selected staff display name back to a barcode, using the lists filled by the
        // most recent staff-load callback.
        sp_request_assigned_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                // The selection text is split on commas. For example "Ann Lee, Raj K" becomes
                // ["Ann Lee", "Raj K"], and each part is compared with every staff name, trimmed
                // and ignoring case.
                String selectedNames = sp_request_assigned_to.getSelectedItem().toString();
                List<String> checkedList = CommonString.getListFromCommaString(selectedNames);

                for (int u = 0; u < checkedList.size(); u++) {

                    for (int k = 0; k < staffNameList.size(); k++) {
                        if (staffNameList.get(k).trim().equalsIgnoreCase(checkedList.get(u).trim())) {
                            // Every match overwrites the previous one, so the last matching name
                            // wins. With ["Ann Lee", "Raj K"] both found, assignedbarcode ends as
                            // Raj K's barcode.
                            assignedbarcode = staffBarCodeList.get(k);
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        if (assigneduser != null) {
            // Collapses runs of spaces, so "Ann  Lee" becomes "Ann Lee", before the name is passed
            // as the preselected assignee below.
            assigneduser = assigneduser.replaceAll(" +", " ");
            Log.e(" assigneduser ", assigneduser);
        }

        // In edit mode all three spinners are preloaded with the stored source, department and
        // assignee. The staff list is fetched for the stored department, so the assignee listener
        // can resolve barcodes before the user touches the department spinner.
        if (mod.equalsIgnoreCase("edit")) {

            commonSpinner.getComplaintSourceSingleSpinner(branch, academicyear, sp_request_source, "edit", source, false);
            commonSpinner.getDepartmentSingleSpinner(branch, academicyear, usertype, sp_department, "edit", department, false);
            commonSpinner.getStaffByDesignationSingleSpinner(branch, academicyear, usertype, sp_request_assigned_to, "edit", assigneduser, false, "", department, new CommonResponseListenerAllUserWithSection() {
                @Override
                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> allstaffNameList, List<String> allstaffUserNameList, List<String> allstaffBarCodeList, List<String> allstaffDesList) {
                    if (isRecieved) {
                        staffBarCodeList = allstaffBarCodeList;
                        staffNameList = allstaffNameList;

                    }
                }
            });



        } else {

            // In add mode no staff list is fetched here; the assignee spinner is filled only once
            // a department selection fires the listener below.
            commonSpinner.getComplaintSourceSingleSpinner(branch, academicyear, sp_request_source, "add", "", false);
            commonSpinner.getDepartmentSingleSpinner(branch, academicyear, usertype, sp_department, "add", "", false);

        }


        sp_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Each selection updates dept, the value the submit handler checks against the
                // placeholder labels.
                dept = adapterView.getItemAtPosition(i).toString();

                // Reloads the assignee spinner for the chosen department. assignedbarcode is not
                // cleared here, so an earlier match stays in place until the assignee selection
                // fires again.
                commonSpinner.getStaffByDesignationSingleSpinner(branch, academicyear, usertype, sp_request_assigned_to, "", "", false, "", dept, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> allstaffNameList, List<String> allstaffUserNameList, List<String> allstaffBarCodeList, List<String> allstaffDesList) {
                        if (isRecieved) {
                            staffBarCodeList = allstaffBarCodeList;
                            staffNameList = allstaffNameList;

                        }
                    }
                });


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });






        add_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // These locals hide the fields with the same names, so the field values taken from
                // the extras are not changed by a submit.
                String location = ed_request_location.getText().toString();
                String subject = ed_request_subject.getText().toString();
                String desc = et_request_description.getText().toString();
                String date = ed_request_date.getText().toString();


                // The anonymous path only needs a subject; department, date and assignee checks
                // are skipped and blanks are sent for date and assignee.
                if (cbAnonymous.isChecked()) {
                    if (subject.isEmpty()) {
                        ed_request_subject.setError("Subject is Empty");
                    } else {
                        if (mod.equalsIgnoreCase("edit")) {
                            UpdateNewRequest(subject, desc, location, "", "");
                        } else {

                            AddNewRequest(subject, desc, location, "", "");

                        }
                    }
                } else {

                    if (subject.isEmpty()) {
                        ed_request_subject.setError("Subject is Empty");
                    } else {

                        // The non-anonymous path checks the department first and the assignee
                        // second. Whichever fails opens its spinner and shows a toast instead of
                        // submitting.
                        if (!dept.equals("Select Department") && !dept.equals("Select")) {
                            if (assignedbarcode.equals("")) {
                                sp_request_assigned_to.performClick();
                                Toast.makeText(context, "Department is empty", Toast.LENGTH_SHORT).show();
                            } else {
                                if ((!dept.equals("Select Department") && !subject.equals("")) || (!dept.equals("Select") && !subject.equals(""))) {

                                    if (mod.equalsIgnoreCase("edit")) {

                                        UpdateNewRequest(subject, desc, location, date, assignedbarcode);

                                    } else {

                                        AddNewRequest(subject, desc, location, date, assignedbarcode);

                                    }


                                }
                            }
                        } else {
                            sp_department.performClick();
                            Toast.makeText(context, "Department is empty", Toast.LENGTH_SHORT).show();
                        }


                    }

                }


            }
        });


        // One Calendar is shared by every pick. Each pick overwrites only year, month and day, so
        // the time fields keep the values from when onCreate ran.
        final Calendar myCalendar = Calendar.getInstance();
        ed_request_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog =
                        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {


                                // The picker's month is zero-based, and Calendar.MONTH is
                                // zero-based as well. For example, month = 2 is stored as the third
                                // month and formats as "03".
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.MONTH, month);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                // Month comes before day, so day 7 of the third month gives
                                // "03/07/" followed by the four-digit year.
                                SimpleDateFormat currentDate = new SimpleDateFormat("MM/dd/yyyy", Locale.UK);
                                String date = currentDate.format(myCalendar.getTime());
                                ed_request_date.setText(date);
                            }
                        }, mYear, mMonth, mDay);
                // The current time is the minimum, so only today and later days can be picked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });


        CommonProgressDialog.dismissProgressDialog(progressDialog);

        // Ticking hides the source, department, type, date and assign sections. Unticking brings
        // back only the department and assign sections and the type label and card, so source,
        // date and lin_type stay hidden.
        cbAnonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (cbAnonymous.isChecked()) {
                    layoutSource.setVisibility(View.GONE);
                    layoutDepartment.setVisibility(View.GONE);
                    lin_type.setVisibility(View.GONE);
                    layoutDate.setVisibility(View.GONE);
                    layoutAssign.setVisibility(View.GONE);
                    tv_request_type.setVisibility(View.GONE);
                    carview_type.setVisibility(View.GONE);
                } else {
                    layoutDepartment.setVisibility(View.VISIBLE);
                    layoutAssign.setVisibility(View.VISIBLE);
                    tv_request_type.setVisibility(View.VISIBLE);
                    carview_type.setVisibility(View.VISIBLE);
                }


            }
        });

        // This runs after the listener above is attached, so pre-ticking also fires it and hides
        // the sections for an anonymous request.
        if (anonymous.equals("1")) {
            cbAnonymous.setChecked(true);
        }
    }

    /**
     * The up arrow finishes the activity without setting a result, and the item is still passed to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends a new request to the insert endpoint and closes the activity once the server answers.
     * Source, type and department are worked out here rather than passed in.
     */
    private void AddNewRequest(String subject, String desc, String location, String aprox_date, String aasigne_user) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The source sent is always the user's type, not a value from the source spinner, and type
        // is always sent blank.
        source = usertype;
        type = "";
        department = sp_department.getSelectedItem().toString();
        String assignee;

        // Placeholder labels are turned into an empty assignee; anything else, including the empty
        // string from the anonymous path, is sent unchanged.
        if (aasigne_user.equals("Select User") || aasigne_user.equals("Select")) {
            assignee = "";
        } else {
            assignee = aasigne_user;
        }

        if (source.equalsIgnoreCase("Select Source") || source.equalsIgnoreCase("Select")) {
            source = "";
        }
        if (type.equalsIgnoreCase("Select Type") || type.equalsIgnoreCase("Select")) {
            type = "";
        }
        // Placeholder department labels are sent as an empty string. The value is read from the
        // spinner even on the anonymous path, where that section is hidden.
        if (department.equalsIgnoreCase("Select Department") || department.equalsIgnoreCase("Select")) {
            department = "";
        }


        String anonymousText;
        // The anonymous flag is sent as the text "on" or "off", not as a boolean.
        if (cbAnonymous.isChecked()) {
            anonymousText = "on";
        } else {
            anonymousText = "off";
        }

        Retrofit retrofit = CommonNetworking.getRetroClient(context, "Insert/query/RequestDesk/", false);
        AdminMyRequestApiResponse api = retrofit.create(AdminMyRequestApiResponse.class);
        // The department picked on the form and the user's session department are both sent, as
        // separate arguments.
        Call<AddRequestdata> call = api.insertParentNewRequest(AppConfig.requestfrom, branch, academicyear, usertype, assignee, type, source, department, subject, location, aprox_date, desc, name, anonymousText, username, AppConfig.Android,session_department);
        call.enqueue(new Callback<AddRequestdata>() {
            @Override
            public void onResponse(Call<AddRequestdata> call, Response<AddRequestdata> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {

                    // When the body is null, the call below throws a NullPointerException, which
                    // lands in the catch and shows the server error toast. When the error flag is
                    // set, the activity closes without a result code.
                    if (response.body().getError()) {

                        finish();

                    } else {
                        Toast.makeText(getApplicationContext(), "submitted successfully !", Toast.LENGTH_SHORT).show();
                        // Result code 1116 is set only after a reported success, so a caller can
                        // tell a real submit apart from a plain close.
                        setResult(1116);
                        finish();
                    }
                } catch (Exception e) {
                    CommonToast.serverErrorToast(context);
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<AddRequestdata> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                Toast.makeText(getApplicationContext(), "Error Submitting attendance !", Toast.LENGTH_SHORT).show();
                // A timeout gets a slow-connection notice on top of the general error toast; any
                // other failure gets only the toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Mirrors AddNewRequest but calls the update endpoint and also sends the request id. Its
     * assignee check treats only "Select User" as a placeholder, not "Select".
     */
    private void UpdateNewRequest(String subject, String desc, String location, String aprox_date, String aasigne_user) {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        source = usertype;
        type = "";
        department = sp_department.getSelectedItem().toString();
        String assignee;

        if (aasigne_user.equals("Select User"))
            assignee = "";
        else
            assignee = aasigne_user;

        if (source.equalsIgnoreCase("Select Source") || source.equalsIgnoreCase("Select")) {
            source = "";
        }
        if (type.equalsIgnoreCase("Select Type") || type.equalsIgnoreCase("Select")) {
            type = "";
        }
        if (department.equalsIgnoreCase("Select Department") || department.equalsIgnoreCase("Select")) {
            department = "";
        }

        String anonymousText;
        if (cbAnonymous.isChecked())
            anonymousText = "on";
        else
            anonymousText = "off";


        Retrofit retrofit = CommonNetworking.getRetroClient(context, "Update/query/RequestDesk/", false);
        AdminMyRequestApiResponse api = retrofit.create(AdminMyRequestApiResponse.class);
        // id comes from the intent extras, so an update only targets an existing request when the
        // activity was opened with one.
        Call<AddRequestdata> call = api.updateParentNewRequest(AppConfig.requestfrom, branch, academicyear,usertype, assignee, type, source, department, subject, location, aprox_date, desc, name, anonymousText, id, username, AppConfig.Android, session_department);
        call.enqueue(new Callback<AddRequestdata>() {
            @Override
            public void onResponse(Call<AddRequestdata> call, Response<AddRequestdata> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {

                    // Same handling as the insert call: an error flag closes the activity with no
                    // result, and a missing body falls through to the server error toast.
                    if (response.body().getError()) {
                        finish();
                    } else {

                        Toast.makeText(getApplicationContext(), "submitted successfully !", Toast.LENGTH_SHORT).show();
                        setResult(1116);
                        finish();


                    }
                } catch (Exception e) {

                    CommonToast.serverErrorToast(context);
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<AddRequestdata> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                // Unlike the insert path, a failure here shows the shared something-went-wrong
                // toast.
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


}
