/*
 * Lets an admin edit an existing remark calendar entry and post the change to the server. onCreate
 * reads the session details from SQLite and the launching intent's extras into fields, then
 * prefills the form from them. It wires click listeners that keep the string flags notify_email,
 * notify_sms, isshown_parent and remarktype in step with the widgets, and it fills the class
 * spinner, whose selection reloads the student spinner. The submit button validates the form and
 * calls editCalendar, which builds a Volley POST from those shared fields and the current spinner
 * selections. Every response, server error, parse failure or network error dismisses the progress
 * dialog and sends a return intent.
 */
package com.galrinix.milgrasp.Admin.AdminCalender;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminCalendarEdit extends AppCompatActivity {

    Button btn_submit;
    Context context;
    EditText et_description;
    /**
     * Created in onCreate before the submit button is wired, so it exists whenever editCalendar
     * shows it.
     */
    private static ProgressDialog progressDialog;

    // Session user details and form state
    String name, branch, usertype, academicyear, username, department, notify_email = "off", notify_sms = "off", isshown_parent = "on", remarktype = "1";

    CommonSpinner commonSpinner;
    CheckBox check_email, check_sms, check_isshow_parent;

    private Spinner sp_student;
    SingleSpinnerSearchFinal sp_class;
    RelativeLayout rel_pos, rel_neg;
    /**
     * Values taken from the launching intent. fid is posted as updateid, stu and bar are combined
     * to preselect the student, and from_shown_parent and fromremarktype hold the incoming "1"/"0"
     * flags.
     */
    String mod = "", des = "", burl, boa = "", stu = "", med = "", cla = "", bar = "", idd = "", fid = "", from_shown_parent = "", fromremarktype = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_calendar_edit);

        getSupportActionBar().setTitle("Edit Remark Calendar");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        progressDialog = new ProgressDialog(this);

        // Session details are read once here and reused by every later request; burl is the base
        // URL that editCalendar prefixes to the update endpoint.
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());

        HashMap<String, String> user = db.getUserDetails();

        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");
        department = user.get("department");
        burl = CommonSubdomain.getSubdomain(this);

        check_email = (CheckBox) this.findViewById(R.id.check_email);
        check_sms = (CheckBox) this.findViewById(R.id.check_sms);
        check_isshow_parent = (CheckBox) this.findViewById(R.id.check_isshow_parent);
        rel_pos = (RelativeLayout) this.findViewById(R.id.rel_pos);
        rel_neg = (RelativeLayout) this.findViewById(R.id.rel_neg);
        // Highlight the selected remark type (positive / negative)
        rel_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_neg.setAlpha(0.3f);
                rel_pos.setAlpha(1.0f);
                // The positive tile maps to "1" and the negative tile below maps to "0"; this
                // string is posted unchanged as remarktype.
                remarktype = "1";
            }
        });
        rel_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_pos.setAlpha(0.3f);
                rel_neg.setAlpha(1.0f);
                remarktype = "0";
            }
        });
        // The email and SMS flags start as "off" and change only when their box is clicked,
        // because neither is read from the intent.
        check_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    notify_email = "on";
                } else {
                    notify_email = "off";
                }
            }
        });
        check_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    notify_sms = "on";
                } else {
                    notify_sms = "off";
                }
            }
        });
        check_isshow_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both states are handled, so after any click the flag mirrors the box.
                boolean checked = ((CheckBox) v).isChecked();
                if (checked) {
                    isshown_parent = "on";
                }
                if (!checked) {
                    isshown_parent = "off";
                }

            }
        });
        btn_submit = (Button) findViewById(R.id.btn_submit);
        et_description = (EditText) this.findViewById(R.id.et_description);
        Intent intent = getIntent();
        if (intent != null) {
            boa = intent.getStringExtra("boa");
            med = intent.getStringExtra("med");
            cla = intent.getStringExtra("cla");
            stu = intent.getStringExtra("stu");
            mod = intent.getStringExtra("mod");
            idd = intent.getStringExtra("idd");
            fid = intent.getStringExtra("fid");
            bar = intent.getStringExtra("bar");
            from_shown_parent = intent.getStringExtra("isshown_parent");
            fromremarktype = intent.getStringExtra("remarktype");
            des = intent.getStringExtra("calender_description");
            // Missing extras default to a positive remark that is hidden from parents, so the
            // equals checks below never run on null. If there is no intent at all, both stay ""
            // and neither branch below matches.
            if (CommonValidation.isNull(fromremarktype)) {
                fromremarktype = "1";
            }
            if (CommonValidation.isNull(from_shown_parent)) {
                from_shown_parent = "0";
            }
        }
        // Incoming flags use "1"/"0" while the posted flag uses "on"/"off"; both the checkbox
        // state and isshown_parent are set here so the posted flag matches what is shown.
        if (from_shown_parent.equals("1")) {
            check_isshow_parent.setChecked(true);
            isshown_parent = "on";
        } else if (from_shown_parent.equals("0")) {
            check_isshow_parent.setChecked(false);
            isshown_parent = "off";
        }

        // Applies the same alpha and value as the tile listeners, so the first highlight matches
        // the value that would be posted even if the user never taps a tile.
        if (fromremarktype.equals("1")) {
            rel_neg.setAlpha(0.3f);
            rel_pos.setAlpha(1.0f);
            remarktype = "1";
        } else if (fromremarktype.equals("0")) {
            rel_pos.setAlpha(0.3f);
            rel_neg.setAlpha(1.0f);
            remarktype = "0";
        }
        // mod is dereferenced here, so the launching intent is expected to supply it. In "edit"
        // mode the stored description is prefilled, and "add" leaves the field blank.
        if (!mod.isEmpty()) {
            if (mod.equals("edit")) {
                et_description.setText(des);
            } else if (mod.equals("add")) {
            }
        }
        sp_class = this.findViewById(R.id.sp_classnew);
        sp_student = this.findViewById(R.id.sp_student);

        //Fill the class spinner and load the students of the selected class
        commonSpinner = new CommonSpinner(this);
        // The helper receives mod and the incoming class cla together with the session branch,
        // year and user type.
        commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, mod, cla, false);

        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Each class selection reloads the students for that class. The preselection text
                // is built as stu + " - " + bar, the same "name - barcode" shape that editCalendar
                // splits apart.
                commonSpinner.getStudentSpinner(branch, academicyear, sp_class.getSelectedItem().toString(), sp_student, mod, stu + " - " + bar);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Checks run in order: the description must be non-empty, the class must not be
                // "Select Class", and the student must not be "Select All". A failed spinner check
                // reopens that spinner and shows a toast, and editCalendar runs only when every
                // check passes.
                if (!CommonValidation.isEdittextEmpty(et_description, context)) {
                    if (sp_class.getSelectedItem().toString().equals("Select Class")) {
                        sp_class.performClick();
                        Toast.makeText(context, "Please select at least one Class !", Toast.LENGTH_SHORT).show();
                    } else if (sp_student.getSelectedItem().toString().equals("Select All")) {
                        sp_student.performClick();
                        Toast.makeText(context, "Please select at least one Student !", Toast.LENGTH_SHORT).show();
                    } else {
                        editCalendar(burl, name, usertype, idd);
                    }
                }
            }
        });
    }

    /**
     * Derives the barcode from the student selection, shows the progress dialog and queues a POST
     * whose parameters come from the session fields, the flag fields and the live widgets.
     */
    public void editCalendar(final String burl, final String _name, final String _usertype, final String _id) {
        String barcodefinal;
        if (!sp_student.getSelectedItem().toString().equals("Select All")) {
            // The barcode is the text after "- ": for "Name - B102" the split gives "Name " and
            // "B102", so "B102" is posted. A student item without "- " would throw
            // ArrayIndexOutOfBoundsException here.
            barcodefinal = sp_student.getSelectedItem().toString().split("- ")[1];
        } else {
            barcodefinal = "Select All";
        }
        // The dialog is shown before the request is queued, and each callback branch dismisses it
        // first.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Posting parameters to calendar update url
        StringRequest strReq = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_update_query_final + "Calendar/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jObj = new JSONObject(response);
                    // The reply must hold a boolean "error". A missing key or non-JSON text throws
                    // JSONException and lands in the catch below.
                    boolean error = jObj.getBoolean("error");
                    if (!error) {

                        Toast.makeText(getApplicationContext(), "Calendar updated successfully !", Toast.LENGTH_LONG).show();
                        // The return intent is sent on success and on every failure path alike, so
                        // the caller always gets control back after one attempt.
                        CommonIntents.sendReturnIntent(context);

                    } else {
                        String error_msg = jObj.getString("error_msg");
                        Log.d("error", "" + error_msg);
                        Toast.makeText(getApplicationContext(), "" + error_msg, Toast.LENGTH_LONG).show();
                        CommonIntents.sendReturnIntent(context);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    CommonIntents.sendReturnIntent(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonIntents.sendReturnIntent(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to calendar update url
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", _usertype);
                params.put("username", username);
                // The same class text is sent under both classu and class_name.
                params.put("classu", sp_class.getSelectedItem().toString());
                params.put("class_name", sp_class.getSelectedItem().toString());
                params.put("studentu", barcodefinal);
                params.put("noteu", et_description.getText().toString());
                params.put("name", _name);
                // updateid carries fid from the intent, which identifies the record being changed.
                params.put("updateid", fid);
                params.put("department", department);
                params.put("mobileos", AppConfig.Android);
                // The notification and parent flags go out as "on"/"off", while remarktype goes
                // out as "1"/"0".
                params.put("noticeaddsmscheck", notify_sms);
                params.put("noticeaddemialcheck", notify_email);
                params.put("sendparentcheck", isshown_parent);
                params.put("remarktype", remarktype);
                return params;
            }

        };

        // Adding request to request queue
        RequestQueue rq = VolleySingleton.getInstance(this).getRequestQueue();
        rq.add(strReq);
        // Volley policy with a 20000 ms initial timeout, one retry and a backoff multiplier of
        // 1.0.
        strReq.setRetryPolicy(new DefaultRetryPolicy(20000,
                1,
                1.0f));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up/Home item is handled, by finishing this screen; super is still called for
        // every item.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
