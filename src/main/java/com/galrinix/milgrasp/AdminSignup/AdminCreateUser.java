/*
 * Runs an admin screen that collects a new user's name, employee id, email, mobile, gender,
 * department and designation, then registers that user with a server through Volley. Saving starts
 * a chain of three POST requests. The employee-id check's success callback starts the email check,
 * whose success callback sends the add-user request, and that request closes the screen when the
 * server reports no error. Every URL starts with the base read from CommonSubdomain, and every
 * request carries AppConfig.requestfrom; the branch and session name read from UserDataSQLite in
 * onCreate go only with the final request.
 */
package com.galrinix.milgrasp.AdminSignup;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.AppController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminCreateUser extends AppCompatActivity {

    /**
     * Tags all three requests this screen queues on AppController's queue with the class's simple
     * name.
     */
    private static final String VOLLEY_REQUEST_TAG = AdminCreateUser.class.getSimpleName();
    /**
     * Fixed gender choices for sp_gender; the chosen label's text is posted unchanged as the
     * "gender" field.
     */
    String[] sp_gender_list = {"Male", "Female", "Transgender"};

    Context context;
    Toolbar toolbar;
    EditText fullname, emp_id, emailid, mobileno;
    Spinner sp_gender, sp_department, sp_designation;
    Button btn_save;
    ProgressDialog progressDialog;
    /**
     * Set inside the check callbacks: true only after the server answered "error": false for that
     * value, false after "error": true, and unchanged on network or JSON failure.
     */
    boolean empIdAvailable, emailAvailable;

    /**
     * Read once in onCreate; burl prefixes every request URL, and branch and name are posted by
     * addUser as "branch" and "sessionname".
     */
    String branch, name, burl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_create_user);
        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add User");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The two availability checks show and dismiss this dialog instance; addUser replaces it
        // with its own.
        progressDialog = new ProgressDialog(context);

        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        branch = userDataSQLite.getBranch();
        name = userDataSQLite.getName();

        burl = CommonSubdomain.getSubdomain(this);

        fullname = (EditText) findViewById(R.id.fullname);
        emp_id = (EditText) findViewById(R.id.emp_id);
        emailid = (EditText) findViewById(R.id.emailid);
        mobileno = (EditText) findViewById(R.id.mobileno);

        sp_gender = (Spinner) findViewById(R.id.sp_gender);
        sp_department = (Spinner) findViewById(R.id.sp_department);
        sp_designation = (Spinner) findViewById(R.id.sp_designation);
        btn_save = (Button) findViewById(R.id.btn_save);

        ArrayAdapter<String> group = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, sp_gender_list);

        group.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_gender.setAdapter(group);

        final CommonSpinner commonSpinner = new CommonSpinner(AdminCreateUser.this);
        // Fills the department spinner through CommonSpinner; the designation spinner is filled
        // only from the listener below, so it depends on a department being selected.
        commonSpinner.getDepartmentWithoutSection(sp_department,"","");

        sp_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each department selection reloads sp_designation with the designations for that
                // department's text.
                String dept = sp_department.getSelectedItem().toString();
                commonSpinner.getDesignationFromDepartment(dept,sp_designation,"","");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in sequence: employee id, then email, then the user is added
                if(!CommonValidation.isEdittextEmpty(emp_id,context) && !CommonValidation.isEdittextEmpty(emailid,context)) {
                    // Only the employee-id and email fields are checked for emptiness before the
                    // chain starts; the other fields are read as they stand when addUser builds
                    // its parameters.
                    isEmpIdAvailable(emp_id.getText().toString());
                }
            }
        });
    }
    /**
     * Posts the id to empid_check/ and returns at once, since Volley delivers the server's answer
     * later on the main thread in onResponse. The returned boolean is the field's value at the
     * moment the request is queued, and what happens next is decided in onResponse.
     */
    public boolean isEmpIdAvailable(final String empid) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_common + "empid_check/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response.toString());
                // The dialog is dismissed before parsing, so it is already gone when a JSON error
                // is caught below.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject obj = new JSONObject(response);

                    // A reply such as {"error": false, "error_msg": "..."} means the id is free:
                    // the message is only logged, and the email check is started with the email
                    // field's current text. With "error": true, the server's message is shown on
                    // the emp_id field and the chain stops there.
                    if (!obj.getBoolean("error")) {

                        String responseEmailID = obj.getString("error_msg");
                        Log.d(CommonString.tagerror, "" + responseEmailID);
                        isEmailAvailable(emailid.getText().toString());
                        empIdAvailable = true;

                    } else {
                        String errorMsg =obj.getString("error_msg");
                        Log.d(CommonString.tagerror, "" + errorMsg);
                        CommonValidation.showErrorToEdittext(context,emp_id,errorMsg);
                        empIdAvailable = false;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Covers a body that isn't JSON or lacks the "error" or "error_msg" keys; the
                    // user sees a generic toast and nothing further is sent.
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure ends the chain with a generic toast and dismisses the
                // dialog.
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Sent as POST form fields; Volley calls getParams when it builds the request
                // body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("emp_id", empid);
                return params;
            }
        };
        AppController.getInstance(AdminCreateUser.this).addToRequestQueue(strReq, VOLLEY_REQUEST_TAG);
        return empIdAvailable;
    }

    /**
     * Same request and response handling as isEmpIdAvailable, against email_check/; it is called
     * from the employee-id check's success callback.
     */
    public boolean isEmailAvailable(final String email) {
        final List<String> deptlist = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_common + "email_check/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response.toString());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject obj = new JSONObject(response);

                    // "error": false means the email is free, so the final add-user request is
                    // sent next; with "error": true, the message is shown on the email field and
                    // no user is added.
                    if (!obj.getBoolean("error")) {
                        String responseEmailID = obj.getString("error_msg");
                        Log.d(CommonString.tagerror, "" + responseEmailID);
                        addUser();
                        emailAvailable = true;

                    } else {
                        String errorMsg =obj.getString("error_msg");
                        Log.d(CommonString.tagerror, "" + errorMsg);
                        CommonValidation.showErrorToEdittext(context,emailid,errorMsg);
                        emailAvailable = false;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("email", email);
                return params;
            }
        };
        AppController.getInstance(AdminCreateUser.this).addToRequestQueue(strReq, VOLLEY_REQUEST_TAG);
        return emailAvailable;
    }

    /**
     * Posts the whole form to addUser/ under AppConfig.mobile_common_api rather than the
     * rest_api_common path the two checks use.
     */
    public void addUser(){
        // A fresh dialog replaces the field, so the callbacks below dismiss the one shown for this
        // request.
        progressDialog = new ProgressDialog(context);
        final List<String> deptlist = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.mobile_common_api +"addUser/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response.toString());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject obj = new JSONObject(response);

                    // On success the activity finishes and returns to the previous screen. On
                    // "error": true the server's message is only logged and the screen stays open
                    // with the dialog dismissed.
                    if (!obj.getBoolean("error")) {
                        String responseEmailID = obj.getString("error_msg");
                        Log.d(CommonString.tagerror, "" + responseEmailID);
                        finish();
                    } else {
                        String errorMsg =obj.getString("error_msg");
                        Log.d(CommonString.tagerror, "" + errorMsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Field values are read when Volley builds the body, not when addUser is called,
                // so they reflect the form at that moment.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("sessionname", name);
                params.put("name", fullname.getText().toString());
                params.put("emp_id", emp_id.getText().toString());
                params.put("gender", sp_gender.getSelectedItem().toString());
                params.put("email", emailid.getText().toString());
                params.put("mobile", mobileno.getText().toString());
                // Department and designation are sent as the spinners' displayed text, the same
                // strings used to look up designations.
                params.put("dept", sp_department.getSelectedItem().toString());
                params.put("desg",sp_designation.getSelectedItem().toString());
                return params;
            }
        };
        AppController.getInstance(AdminCreateUser.this).addToRequestQueue(strReq, VOLLEY_REQUEST_TAG);
        strReq.setRetryPolicy(new DefaultRetryPolicy(0,-1,1.0f));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the call still falls through to the superclass
        // so other items get default handling.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
