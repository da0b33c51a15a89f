/*
 * Lets a student create a complaint, or edit one passed in through the intent extras, and submit
 * it to the server. Session values come from UserDataSQLite, and the extras decide the mode, which
 * is "add" unless they say otherwise. Choosing a department reloads the staff spinner through
 * CommonSpinner. Choosing a staff entry maps its text to a barcode held in selcetedBarcode. Add
 * sends a Retrofit insert call, while edit posts a Volley form. The anonymous checkbox hides the
 * department and assignee sections and changes which fields are required.
 */
package com.galrinix.milgrasp.Student.StudentComplaintDesk;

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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.AddComplaintdata;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.AdminMyComplaintApiResponse;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintDeskAdd extends AppCompatActivity {

    Button add_button;
    EditText ed_complaint_subject, ed_complaint_location;
    EditText et_complaint_description;
    EditText ed_complaint_date;
    Spinner sp_complaint_source, sp_complaint_type;
    com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal sp_complaint_assigned_to, sp_department;
    CheckBox cbAnonymous;
    String name, username, branch, usertype, academicyear, barcode, department, session_department;
    ProgressDialog progressDialog;
    LinearLayout layout_type, layoutSource, layoutDepartment, layoutDate, layoutAssign;
    TextView tv_complaint_type;
    CardView carview_type;
    Button btn_complaint_edit;
    Context context;

    /**
     * Barcode of the chosen assignee. Only the staff spinner listener sets it, and both the insert
     * and update requests send it. It keeps its last value if a later selection finds no match.
     */
    String selcetedBarcode = "";
    /**
     * Defaults used when the activity starts without extras. mod stays "add", so the screen opens
     * in add mode.
     */
    String type, id = "", source, anonymous = "", mod = "add", assigneduser = "", subject = "",
            desc = "", aprox_date = "", assigneduser_barcode = "", status = "";

    boolean backFromChild = false;
    Calendar calendar;
    boolean isSummerNoteSelected;
    String summerdata;
    TimePickerDialog mTimePicker;
    /**
     * Holds the date last picked in the date dialog. It is shared across dialog openings, so
     * fields not set by a pick keep their earlier values.
     */
    final Calendar myCalendar = Calendar.getInstance();
    int mYear, mMonth, mDay;
    String[] barcodelist = new String[1];
    String burl;
    String location;
    String fid = "";
    String format;
    CommonSpinner commonSpinner;
    /**
     * Text of the department spinner's current selection, written by its listener and checked by
     * both buttons. Before any selection event it is a single space, which matches none of the
     * placeholder checks.
     */
    String dept = " ";
    List<String> barcodeList;
    static List<String> desginationList;
    /**
     * Parallel lists filled by the staff loader callback: index i of the barcode list belongs to
     * index i of the name list. Each load replaces both lists whole, so they always come from the
     * same response.
     */
    List<String> staffBarCodeList = new ArrayList<>();
    List<String> staffNameList = new ArrayList<>();
    String barcodevalue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_desk_add);

        context = this;
        isSummerNoteSelected = false;
        summerdata = "";

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Complaint");

        // The session values are read once here and reused in every request this screen sends.
        UserDataSQLite userDataSQLite = new UserDataSQLite(this);

        progressDialog = new ProgressDialog(context);

        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        session_department = userDataSQLite.getDepartment();
        burl = CommonSubdomain.getSubdomain(context);

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        commonSpinner = new CommonSpinner(context);
        sp_complaint_source = findViewById(R.id.sp_complaint_source);
        sp_department = findViewById(R.id.sp_department);
        sp_complaint_type = findViewById(R.id.sp_complaint_type);
        sp_complaint_assigned_to = findViewById(R.id.sp_complaint_assigned_to);

        add_button = findViewById(R.id.btn_complaint_add);
        btn_complaint_edit = findViewById(R.id.btn_complaint_edit);
        cbAnonymous = findViewById(R.id.cbAnonymous);
        tv_complaint_type = findViewById(R.id.tv_complaint_type);

        ed_complaint_location = findViewById(R.id.ed_complaint_location);
        ed_complaint_subject = findViewById(R.id.ed_complaint_subject);
        ed_complaint_date = findViewById(R.id.ed_complaint_date);
        ed_complaint_date.clearFocus();
        et_complaint_description = findViewById(R.id.et_complaint_description);
        layout_type = findViewById(R.id.layout_type);
        layoutSource = findViewById(R.id.layoutSource);
        layoutDepartment = findViewById(R.id.layoutDepartment);
        layoutDate = findViewById(R.id.layoutDate);
        layoutAssign = findViewById(R.id.layoutAssign);
        carview_type = findViewById(R.id.carview_type);

        // In edit mode the extras carry the stored complaint. Keys that are absent come back as
        // null and overwrite the field defaults above.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            assigneduser = bundle.getString("assigned_to");
            type = bundle.getString("type");
            department = bundle.getString("department");
            source = bundle.getString("source");
            subject = bundle.getString("subject");
            location = bundle.getString("location");
            desc = bundle.getString("desc");
            aprox_date = bundle.getString("aprox_date");
            assigneduser_barcode = bundle.getString("assignedtouser_bardcode");
            id = bundle.getString("id");
            anonymous = bundle.getString("anonymous");
            mod = bundle.getString("mod");
            status = bundle.getString("status");
            fid = bundle.getString("fid");

        }
        // Edit mode pre-fills the text fields, including the date field with the stored
        // approximate date, so it is sent back unless a new date is picked.
        if (mod.equalsIgnoreCase("edit")) {
            getSupportActionBar().setTitle("Edit Complaint");
            TextView tv_header = findViewById(R.id.send_notice_text);
            tv_header.setText("Edit Complaint");
            ed_complaint_location.setText(location);
            ed_complaint_subject.setText(subject);
            et_complaint_description.setText(desc);
            ed_complaint_date.setText(aprox_date);
            btn_complaint_edit.setVisibility(View.VISIBLE);
            add_button.setVisibility(View.GONE);
            if (assigneduser != null) {
                // Collapses each run of spaces to a single space before the value is passed as the
                // preselected staff entry.
                assigneduser = assigneduser.replaceAll(" +", " ");
                Log.e(" assigneduser ", assigneduser);
            }
            // A stored anonymous flag of "1" restores the checkbox and hides the department and
            // assignee sections. Neither spinner is loaded in that case.
            if (anonymous.equalsIgnoreCase("1")) {
                cbAnonymous.setChecked(true);
                layoutDepartment.setVisibility(View.GONE);
                layout_type.setVisibility(View.GONE);
                layoutAssign.setVisibility(View.GONE);
                carview_type.setVisibility(View.GONE);
            } else {
                cbAnonymous.setChecked(false);
                // Loads departments with the stored department preselected. It also loads staff
                // for that department with the stored assignee preselected, so the barcode lookup
                // below has lists to search.
                commonSpinner.getDepartmentSingleSpinner(branch, academicyear, usertype, sp_department, mod, department, false);
                commonSpinner.getStaffByDesignationSingleSpinner(branch, academicyear, usertype, sp_complaint_assigned_to, mod, assigneduser, false, "", department, new CommonResponseListenerAllUserWithSection() {

                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> nameList, List<String> usernameList, List<String> barcodeList, List<String> designationlist) {

                        if (isRecieved) {

                            staffBarCodeList = barcodeList;
                            staffNameList = usernameList;

                        }

                    }

                });

                layoutDepartment.setVisibility(View.VISIBLE);
                layoutAssign.setVisibility(View.VISIBLE);
                carview_type.setVisibility(View.VISIBLE);
            }
        }

        // In add mode only the department spinner is loaded. The staff spinner fills once a
        // department selection fires its listener.
        if (mod.equalsIgnoreCase("add")) {

            commonSpinner.getDepartmentSingleSpinner(branch, academicyear, usertype, sp_department, "", "", false);

        }
        CommonProgressDialog.dismissProgressDialog(progressDialog);

        cbAnonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Anonymous complaints carry no department or assignee, so their sections are
                // hidden while the box is checked. Unchecking shows the department, assignee and
                // card views again.
                if (cbAnonymous.isChecked()) {
                    layoutDepartment.setVisibility(View.GONE);
                    layout_type.setVisibility(View.GONE);
                    layoutAssign.setVisibility(View.GONE);
                    carview_type.setVisibility(View.GONE);
                } else {
                    layoutDepartment.setVisibility(View.VISIBLE);
                    layoutAssign.setVisibility(View.VISIBLE);
                    carview_type.setVisibility(View.VISIBLE);
                }

            }
        });

        sp_complaint_assigned_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's text is turned into a list with
                // CommonString.getListFromCommaString, and each entry is looked up by name.
                String selectedNames = sp_complaint_assigned_to.getSelectedItem().toString();

                // Map the selected staff name back to its barcode
                List<String> currentUser = CommonString.getListFromCommaString(selectedNames);
                // Names are compared after trimming and ignoring case, and the last match wins.
                // For example, with staffNameList ["p", "q "] and selection "Q", the barcode at
                // index 1 is used. These names are the usernameList values from the loader
                // callback.
                for (int j = 0; j < currentUser.size(); j++) {
                    for (int i = 0; i < staffNameList.size(); i++) {
                        if (staffNameList.get(i).trim().equalsIgnoreCase(currentUser.get(j).trim())) {
                            selcetedBarcode = staffBarCodeList.get(i);
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        sp_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Every department selection, including the initial one the spinner reports,
                // reloads the staff spinner for that department. That replaces the lists used for
                // the barcode lookup.
                dept = adapterView.getItemAtPosition(i).toString();
                commonSpinner.getStaffByDesignationSingleSpinner(branch, academicyear, usertype, sp_complaint_assigned_to, "", "", false, "", dept, new CommonResponseListenerAllUserWithSection() {

                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> nameList, List<String> usernameList, List<String> barcodeList, List<String> designationlist) {

                        if (isRecieved) {

                            staffBarCodeList = barcodeList;
                            staffNameList = usernameList;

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
            public void onClick(View v) {

                // Validation stops at the first failing field, so only one error shows per tap.
                String location = ed_complaint_location.getText().toString();
                String subject = ed_complaint_subject.getText().toString();
                String description = et_complaint_description.getText().toString();
                String date = ed_complaint_date.getText().toString();
                String assigned_to = barcodelist[0];

                // Anonymous complaints require subject, location and description. Non-anonymous
                // ones require subject, a real department and a real assignee, but not location or
                // description.
                if (cbAnonymous.isChecked()) {
                    if (subject.isEmpty()) {
                        ed_complaint_subject.setError("Subject is Empty");
                    } else if (location.isEmpty()) {
                        ed_complaint_location.setError("Location is Empty");
                    } else if (description.isEmpty()) {
                        et_complaint_description.setError("Description is Empty");
                    } else {

                        // Anonymous submissions pass an empty date and assignee.
                        AddNewComplaint(subject, description, location, "", "");
                    }

                } else if (subject.isEmpty()) {
                    ed_complaint_subject.setError("Subject is Empty");
                } else if (dept.equalsIgnoreCase("Select Department") || dept.equalsIgnoreCase("Select")) {
                    // Opening the spinner directs the user to the missing department choice.
                    sp_department.performClick();
                    Toast.makeText(context, "Department is empty", Toast.LENGTH_SHORT).show();
                } else if (sp_complaint_assigned_to.getSelectedItem().toString().equalsIgnoreCase("Select user") || sp_complaint_assigned_to.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    Toast.makeText(context, "Please select assigned to user", Toast.LENGTH_SHORT).show();
                    sp_complaint_assigned_to.performClick();
                } else {

                    AddNewComplaint(subject, description, location, date, assigned_to);
                }
            }
        });

        btn_complaint_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String location = ed_complaint_location.getText().toString();
                String subject = ed_complaint_subject.getText().toString();
                String description = et_complaint_description.getText().toString();
                String date = ed_complaint_date.getText().toString();
                String assigned_to = barcodelist[0];

                if (cbAnonymous.isChecked()) {
                    if (subject.isEmpty()) {
                        ed_complaint_subject.setError("Subject is Empty");
                    } else if (location.isEmpty()) {
                        ed_complaint_location.setError("Location is Empty");
                    } else if (description.isEmpty()) {
                        et_complaint_description.setError("Description is Empty");
                    } else {

                        // Anonymous edits send "on" with an empty department, so any earlier
                        // department choice is dropped.
                        editComplaintDsk("on", status, "");
                    }

                } else if (subject.isEmpty()) {
                    ed_complaint_subject.setError("Subject is Empty");
                } else if (dept.equalsIgnoreCase("Select Department") || dept.equalsIgnoreCase("Select")) {
                    sp_department.performClick();
                    Toast.makeText(context, "Department is empty", Toast.LENGTH_SHORT).show();
                } else if (sp_complaint_assigned_to.getSelectedItem() == null || sp_complaint_assigned_to.getSelectedItem().toString().equalsIgnoreCase("Select user") || sp_complaint_assigned_to.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    Toast.makeText(context, "Please select assigned to user", Toast.LENGTH_SHORT).show();
                    sp_complaint_assigned_to.performClick();
                } else {

                    // Non-anonymous edits send the department spinner's current text as the
                    // complaint department.
                    editComplaintDsk("off", status, dept);
                }
            }
        });

        ed_complaint_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picked date is written into the field, replacing any pre-filled edit value.
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Months are zero-based here, so monthOfYear 2 with dayOfMonth 5 becomes
                        // "03/05/" followed by the year.
                        String myFormat = "MM/dd/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.UK);
                        ed_complaint_date.setText(sdf.format(myCalendar.getTime()));
                    }
                };

                DatePickerDialog datePickerDialog = new DatePickerDialog(context, date, mYear, mMonth, mDay);
                // Days before today cannot be picked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();


            }

        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        int id = item.getItemId();
        // The Up button closes this screen. The call still falls through to the superclass
        // handler.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Submits a new complaint through Retrofit. The assignee sent is selcetedBarcode, and source
     * is always the user's type. The anonymous flag is sent as "on" or "off".
     */
    private void AddNewComplaint(String subject, String desc, String location, String date, String aasigne_user) {
        CommonProgressDialog.showProgressDialog(progressDialog, "Please Wait");

        source = usertype;
        type = "";
        // The department is read from the spinner's item text, and placeholder items become an
        // empty string.
        department = sp_department.getSelectedItem().toString();

        if (source.equalsIgnoreCase("Select Source") || source.equalsIgnoreCase("Select")) {
            source = "";
        }
        if (type.equalsIgnoreCase("Select Type") || type.equalsIgnoreCase("Select")) {
            type = "";
        }
        if (department.equalsIgnoreCase("Select Department") || department.equalsIgnoreCase("Select")) {
            department = "";
        }

        String anony = "off";
        if (cbAnonymous.isChecked()) {
            anony = "on";
        }

        // The request is queued asynchronously, so the progress dialog stays up until one of the
        // callbacks below dismisses it.
        CommonNetworking.getRetroClient(context, "Insert/query/ComplaintDesk/", false).create(AdminMyComplaintApiResponse.class)
                .insertStudentComplaint(AppConfig.requestfrom, branch, academicyear, usertype, selcetedBarcode, source, department, type, subject, location,
                        date, desc, name, anony, username, AppConfig.Android, session_department)
                .enqueue(new Callback<AddComplaintdata>() {
                    @Override
                    public void onResponse(@NonNull Call<AddComplaintdata> call, @NonNull Response<AddComplaintdata> response) {

                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        // body() is null on a non-2xx response, which is treated as an error. A
                        // server-reported error closes the screen without any message.
                        boolean error = response.body() == null || response.body().getError();
                        if (error) {
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "Submitted successfully !", Toast.LENGTH_SHORT).show();
                            // Only a success shows a toast before returning through the common
                            // return intent.
                            CommonIntents.sendReturnIntent(context);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull retrofit2.Call<AddComplaintdata> call, @NonNull Throwable t) {

                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        Log.d("Error", String.valueOf(t.getMessage()));
                        // A network failure also returns through the common return intent. A
                        // timeout additionally flashes a slow-connection notice.
                        CommonIntents.sendReturnIntent(context);
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });

    }

    private void UpdateComplaint(String anony, String status) {
        String locationu = ed_complaint_location.getText().toString();
        String subjectu = ed_complaint_subject.getText().toString();
        String approxdateu = ed_complaint_date.getText().toString();
        String descriptionu = et_complaint_description.getText().toString();
        String val = sp_complaint_source.getSelectedItem().toString();

        source = sp_complaint_source.getSelectedItem().toString();
        type = sp_complaint_type.getSelectedItem().toString();
        department = sp_department.getSelectedItem().toString();


        if (source.equalsIgnoreCase("Select Source")) {
            source = "";
        }
        if (type.equalsIgnoreCase("Select Type")) {
            type = "";
        }
        if (department.equalsIgnoreCase("Select Department")) {
            department = "";
        }

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        CommonNetworking.getRetroClient(context, "Update/query/ComplaintDesk/", false).create(AdminMyComplaintApiResponse.class)
                .getcomplaintUpdatedata(AppConfig.requestfrom, branch, academicyear, usertype, type, selcetedBarcode, source, department, subjectu,
                        locationu, approxdateu, descriptionu, name, username, anony, status, id, fid, AppConfig.Android, "", "")
                .enqueue(new Callback<AddComplaintdata>() {
                    @Override
                    public void onResponse(@NonNull Call<AddComplaintdata> call, @NonNull Response<AddComplaintdata> response) {
                        boolean error = response.body().getError();

                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        if (error) {
                            Toast.makeText(context, "Something Error", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "Submit Successfully", Toast.LENGTH_SHORT).show();
                            CommonIntents.sendReturnIntent(context);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AddComplaintdata> call, @NonNull Throwable t) {
                        Log.d("Error", String.valueOf(t.getMessage()));
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        CommonIntents.sendReturnIntent(context);
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });

    }

    /**
     * Posts the edited complaint as a Volley form to the update endpoint, using the id and fid
     * from the intent. anon is "on" or "off", and department becomes the departmentu field. The
     * text fields are read now, when the edit is submitted.
     */
    public void editComplaintDsk(final String anon, final String status, final String department) {

        String locationu = ed_complaint_location.getText().toString();
        String subjectu = ed_complaint_subject.getText().toString();
        String approxdateu = ed_complaint_date.getText().toString();
        String descriptionu = et_complaint_description.getText().toString();

        // Source is the user's type and type is always empty, matching the insert path.
        source = usertype;
        type = "";

        if (source.equalsIgnoreCase("Select Source") || source.equalsIgnoreCase("Select")) {
            source = "";
        }
        if (type.equalsIgnoreCase("Select Type") || type.equalsIgnoreCase("Select")) {
            type = "";
        }

        final String url = CommonSubdomain.getSubdomain(context) + "Update/query/ComplaintDesk";
        CommonProgressDialog.showProgressDialog(progressDialog, "Please Wait");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The "error" value is read as a string, so both a JSON false and the
                            // text "false" count as success. Any other value keeps the screen open
                            // with "Not updated".
                            if (jsonObject.getString("error").equalsIgnoreCase("false")) {

                                Toast.makeText(context, "Submit Successfully", Toast.LENGTH_SHORT).show();
                                CommonIntents.sendReturnIntent(context);

                            } else {

                                Toast.makeText(context, "Not updated", Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e) {
                            // A malformed body or a missing "error" key lands here. The dialog has
                            // already been dismissed, no toast is shown, and the screen stays
                            // open.
                            e.printStackTrace();
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // Volley errors, including timeouts after all retries, show the error's text and
                // keep the screen open.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("usertype", usertype);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("complain_typeu", type);
                // The assignee sent is selcetedBarcode, not the spinner text.
                params.put("assignedusernameu", selcetedBarcode);
                params.put("com_sourceu", source);
                params.put("departmentu", department);
                params.put("subjectu", subjectu);
                params.put("locationu", locationu);
                params.put("approxdateu", approxdateu);
                params.put("descriptionu", descriptionu);
                params.put("name", name);
                params.put("username", username);
                params.put("uanonymous", anon);
                params.put("updateid", id);
                params.put("status", status);
                params.put("featureid", fid);
                params.put("mobileos", AppConfig.Android);
                // Two department keys are sent: departmentu is the complaint's department, and
                // department is the logged-in user's own department.
                params.put("department", session_department);


                return params;
            }
        };

        // Each attempt waits up to 300000 ms. With 5 retries and a backoff multiplier of 1.0 the
        // timeout never grows, so up to 6 attempts can take about 30 minutes before the error
        // listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                5, 1.0f));

        // Sent through the app's one request queue.
        VolleySingleton.getInstance(context).getRequestQueue().
                add(stringRequest);


    }

}
