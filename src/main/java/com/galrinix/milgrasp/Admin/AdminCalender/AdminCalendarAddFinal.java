/*
 * Collects one calendar remark about a student and posts it to the school server as a form.
 * onCreate reads the logged-in user from SQLiteHandler, binds the views, and wires click listeners
 * that keep a set of "on"/"off" string flags in step with the checkboxes, the positive/negative
 * tiles and the public/private tabs. If the intent has extras, the class and student come from
 * them through DirectSetValue. Otherwise the class spinner is loaded, and each class choice
 * reloads the student spinner. Submit checks the description, class and student in that order,
 * then calls addCalendar, whose Volley request reads those fields and flags and returns through
 * CommonIntents.sendReturnIntent on every outcome.
 */
package com.galrinix.milgrasp.Admin.AdminCalender;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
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

public class AdminCalendarAddFinal extends AppCompatActivity {
    /**
     * Session values are read once in onCreate and sent with every request, so a session change
     * while this screen is open is not seen here.
     */
    String branch, academicyear, usertype, username, name;
    /**
     * Passed as the tag when the request is queued, so Volley can group this screen's requests by
     * it.
     */
    private static String REQUEST_TAG = "AdminCalendarAddFinal";
    Button btn_submit;
    EditText et_description;
    RelativeLayout rel_pos, rel_neg;
    /**
     * Defaults match the initial screen state: public, positive remark, no email, no SMS, not
     * shown to parent. isprivate starts "off" to match publicid being "on", and both only
     * change once a public/private tab is tapped.
     */
    String burl, publicid = "on", isprivate = "off", notify_email = "off", notify_sms = "off", isshown_parent = "off",
            remarktype = "1", positive = "on", negative = "off";
    Context context;
    TextView tv_public, tv_private;
    RelativeLayout rel_public, rel_private;

    /**
     * The selected item's text is used for the "Select Class" check and is sent as both class and
     * class_name.
     */
    SingleSpinnerSearchFinal sp_class;
    private Spinner sp_student;


    ProgressDialog progressDialog;
    CheckBox check_email, check_sms;
    CheckBox check_isshow_parent;
    String department;
    CommonSpinner commonSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_calendar_add_final);
        //initialize your UI
        getSupportActionBar().setTitle("Add Remark Calendar");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The activity itself, used later for toasts, colour lookups and the return intent.
        context = AdminCalendarAddFinal.this;
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        progressDialog = new ProgressDialog(context);
        HashMap<String, String> user = new SQLiteHandler(getApplicationContext()).getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");
        department = user.get("department");
        // burl is only a base; addCalendar appends the insert endpoint and "Calendar/" to it.
        burl = CommonSubdomain.getSubdomain(AdminCalendarAddFinal.this);


        btn_submit = findViewById(R.id.btn_submit);
        et_description = findViewById(R.id.et_description);
        sp_class = findViewById(R.id.sp_classnew);
        sp_student = findViewById(R.id.sp_student);
        check_email = findViewById(R.id.check_email);
        check_sms = findViewById(R.id.check_sms);
        rel_pos = findViewById(R.id.rel_pos);
        rel_neg = findViewById(R.id.rel_neg);
        tv_public = findViewById(R.id.tv_public);
        tv_private = findViewById(R.id.tv_private);
        rel_public = findViewById(R.id.rel_public);
        rel_private = findViewById(R.id.rel_private);
        check_isshow_parent = findViewById(R.id.check_isshow_parent);

        // The flag is set from the box's state after the click, so it always equals the box and is
        // sent as is.
        check_email.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    notify_email = "on";
                } else {
                    notify_email = "off";
                }
            }
        });
        check_sms.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    notify_sms = "on";
                } else {
                    notify_sms = "off";
                }
            }
        });
        check_isshow_parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Is the view now checked?
                boolean checked = ((CheckBox) v).isChecked();
                if (checked) {
                    isshown_parent = "on";
                }
                if (!checked) {
                    isshown_parent = "off";
                }
            }
        });
        // The tiles act as a pair: the chosen one goes to full opacity and the other to 0.3.
        // remarktype becomes "1" for positive and "0" for negative, and positive and negative
        // always hold opposite values.
        rel_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_neg.setAlpha((float) 0.3);
                rel_pos.setAlpha((float) 1.0);
                remarktype = "1";
                positive = "on";
                negative = "off";
            }
        });
        rel_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_pos.setAlpha((float) 0.3);
                rel_neg.setAlpha((float) 1.0);
                remarktype = "0";
                positive = "off";
                negative = "on";
            }
        });

        // publicid and isprivate are always opposites. The chosen tab gets the yellow background
        // and white text, and the other goes grey with black text.
        tv_public.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                isprivate = "off";
                publicid = "on";
                rel_public.setBackgroundResource(R.drawable.rounded_button_shapeline_yellow);
                rel_private.setBackgroundResource(R.drawable.btn_rounded_outline_in_bg_gray);
                tv_public.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_private.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        });

        tv_private.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                isprivate = "on";
                publicid = "off";
                rel_private.setBackgroundResource(R.drawable.rounded_button_shapeline_yellow);
                rel_public.setBackgroundResource(R.drawable.btn_rounded_outline_in_bg_gray);
                tv_private.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_public.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        });

        commonSpinner = new CommonSpinner(AdminCalendarAddFinal.this);
        Bundle bundle = getIntent().getExtras();
        // With extras, the class comes from "class" and the student from "name-barcode". No class
        // listener is attached on this path, so the preset student is never replaced by a reloaded
        // list.
        if (getIntent().getExtras() != null) {
            DirectSetValue(CommonValidation.getNonNullStringNA(bundle.getString("class")), CommonValidation.getNonNullStringNA(bundle.getString("name-barcode")));
        } else {
            // The empty strings and true are passed as given. Each class selection then reloads
            // sp_student for the class text that was chosen.
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "", "", true);
            sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    commonSpinner.getStudentSpinner(branch, academicyear, sp_class.getSelectedItem().toString(), sp_student, "", "");
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
        btn_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The description is checked first, then the class placeholder, then the student
                // placeholder. The first check that fails opens that spinner and shows a toast,
                // and only when all pass is the remark sent.
                if (!CommonValidation.isEdittextEmpty(et_description, context)) {
                    if (sp_class.getSelectedItem().toString().equals("Select Class")) {
                        sp_class.performClick();
                        Toast.makeText(context, "Please select at least one Class !", Toast.LENGTH_SHORT).show();
                    } else if (sp_student.getSelectedItem().toString().equals("Select All")) {
                        sp_student.performClick();
                        Toast.makeText(context, "Please select at least one Student !", Toast.LENGTH_SHORT).show();
                    } else {

                        addCalendar(burl, name, usertype);
                    }
                }
            }
        });
    }

    public void addCalendar(final String burl, final String names, final String usertypes) {
        // Student items are expected in the form "name- barcode", so the part after "- " is sent.
        // For example, "Student A- 1042" splits into ["Student A", "1042"] and "1042" is used.
        String barcode = sp_student.getSelectedItem().toString();
        if (!barcode.equals("Select All")) {
            barcode = sp_student.getSelectedItem().toString().split("- ")[1];
        }
        // The anonymous getParams below can only capture a final local, so the barcode is fixed
        // here when addCalendar is called.
        final String barcodefinal = barcode;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The full URL is burl + AppConfig.rest_api_insert_query_final + "Calendar/", sent as a
        // form POST.
        StringRequest strReq = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_insert_query_final + "Calendar/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    JSONObject jObj = new JSONObject(response);
                    // The reply must be a JSON object with a boolean "error". On false the success
                    // toast shows. On true, error_msg is only logged. A parse failure also leaves
                    // through the return intent, so the screen closes without a message.
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        Toast.makeText(context, "Remark Calendar Added Successfully !", Toast.LENGTH_SHORT).show();
                        CommonIntents.sendReturnIntent(context);
                    } else {
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("Spinnner", "" + errorMsg);
                        CommonIntents.sendReturnIntent(context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonIntents.sendReturnIntent(context);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors are only logged before leaving through the same return
                // intent.
                hideDialog();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonIntents.sendReturnIntent(context);
            }
        }) {
            // Volley calls this when it builds the body, so the spinner text, description and
            // flags are read at that moment, while the student barcode was fixed earlier in
            // addCalendar.
            protected Map<String, String> getParams() {
                Map<String, String> paramV = new HashMap<>();
                paramV.put("requestfrom", AppConfig.requestfrom);
                paramV.put("branch", branch);
                paramV.put("academicyear", academicyear);
                paramV.put("usertype", usertypes);
                paramV.put("username", username);
                paramV.put("mobileos", AppConfig.Android);
                paramV.put("class", sp_class.getSelectedItem().toString());
                paramV.put("class_name", sp_class.getSelectedItem().toString());
                paramV.put("student", barcodefinal);
                paramV.put("note", et_description.getText().toString());
                paramV.put("name", names);
                // Private and public are sent as two separate opposite flags, not as one value.
                paramV.put("privateid", isprivate);
                paramV.put("publicid", publicid);
                paramV.put("department", department);
                // The keys must match what the server expects, so they stay spelled exactly as
                // written.
                paramV.put("noticeaddsmscheck", notify_sms);
                paramV.put("noticeaddemialcheck", notify_email);
                paramV.put("sendparentcheck", isshown_parent);
                paramV.put("remarktype", remarktype);
                paramV.put("positive", positive);
                paramV.put("negative", negative);
                Log.d("addCalendar()", "" + paramV.toString());
                return paramV;
            }

        };
        // Adding request to request queue
        VolleySingleton.getInstance(AdminCalendarAddFinal.this).addToRequestQueue(strReq, REQUEST_TAG);

        // Each attempt waits 20000 ms, with Volley's default retry count and backoff multiplier.
        strReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            // The action bar's Up arrow only finishes this activity. The return intent is sent
            // only from the request callbacks.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private static void showDialog() {
    }

    private static void hideDialog() {

    }

    /**
     * Loads the class spinner in "edit" mode with the given class preselected, passing false where
     * the normal path passes true. The student spinner gets a one-item adapter holding the given
     * text, so it becomes the selected student.
     */
    public void DirectSetValue(String classs, final String name) {
        commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "edit", classs, false);
        // This text is later split on "- " in addCalendar, so it should follow the "name- barcode"
        // form.
        String[] arr = {"" + name};
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, arr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_student.setAdapter(adapter);
    }

}
