/*
 * Lets a teacher add or edit a calendar remark for one student of a class. onCreate reads the
 * user's session from SQLiteHandler and reads the board, medium, class, mode, record id and
 * existing note from the launching Intent. It then fills the student spinner for that class. The
 * submit button requires a real student choice and then sends the note with Volley: addCalendar
 * posts to the insert endpoint when the mode is not "edit", and addCalendar2 posts to the update
 * endpoint when it is. On a success reply the activity finishes.
 */
package com.galrinix.milgrasp.Teacher.TeacherClassTimeTable2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherClassTimeTableAddCalendar extends AppCompatActivity{

    EditText et_discussion_description;
    Button btn_submit;
    /**
     * mod comes from the Intent extra "mod": "edit" routes submit to addCalendar2 and pre-fills
     * the note from s, and any other value goes to addCalendar.
     */
    String branch ,usertype ,academicyear ,name ,username ,department, mod = "", s = "";
    private static ProgressDialog pDialog;
    /**
     * Intent extras: cla picks the spinner's student list and is sent with both requests, boa and
     * med go only to the update, and idd is the id of the record being edited.
     */
    String boa = "",  stu = "", med = "", cla = "", idd = "";
    private Spinner sp_student;
    CommonSpinner commonSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.teacher_class_time_table_add_calendar);

        // The keyboard stays hidden on open even though the note field is an EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // These flags let the window show over the lock screen, turn the screen on and keep it on
        // while it is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        pDialog = new ProgressDialog(this);

        SQLiteHandler db = new SQLiteHandler(getApplicationContext());

        // Session values come from the locally stored user record, looked up by field name.
        HashMap<String, String> user = db.getUserDetails();

        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        username = user.get("username");
        academicyear = user.get("academicyear");
        department = user.get("department");

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The window is stretched to the full display width with its height wrapping the content,
        // so the activity appears as a full-width panel.
        int width = dm.widthPixels * 1;
        setContentView(R.layout.teacher_class_time_table_add_calendar);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        btn_submit = (Button)findViewById(R.id.discussion_btn_submit);
        et_discussion_description = (EditText) findViewById(R.id.et_discussion_description);


        Intent ii = getIntent();
        if (ii != null) {
            boa = ii.getStringExtra("boa");
            med = ii.getStringExtra("med");
            cla = ii.getStringExtra("cla");
            stu = ii.getStringExtra("stu");
            mod = ii.getStringExtra("mod");
            idd = ii.getStringExtra("idd");

            s = ii.getStringExtra("calender_description");
        }

        // In edit mode the existing note from "calender_description" is put into the field, so the
        // user edits it rather than retyping it.
        if (!mod.isEmpty()){
            if (mod.equals("edit")){
                et_discussion_description.setText(s);
            }else if (mod.equals("add")){

            }
        }

        sp_student = (Spinner) findViewById(R.id.sp_student);
        commonSpinner = new CommonSpinner(this);
        // The spinner is filled for the branch, year and class from the Intent, so its items
        // depend on cla being set.
        commonSpinner.getStudentSpinner(branch, academicyear, cla,sp_student,"","");

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // "Select Student" counts as no choice here; the spinner is reopened so the user
                // picks a single student.
                if (sp_student.getSelectedItem().toString().equals("Select Student")) {
                    sp_student.performClick();
                    Toast.makeText(getApplicationContext(), "Please select at least one Student !", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the exact string "edit" selects the update path; "add", null or any
                    // other value inserts a new entry.
                    if ("edit".equals(mod)) {
                        addCalendar2(name, usertype, idd);
                    } else {
                        addCalendar(name,usertype);
                    }
                }

            }
        });
    }

    public void addCalendar(final String names, final String usertyp) {

        final String url = CommonSubdomain.getSubdomain(this);
        final String but = "Calendar";
        String s;
        // Only the text after "- " in the spinner label is sent. For example, a label "A - B"
        // splits into "A " and "B", and "B" is sent. The placeholder would map to "Select All".
        if (!sp_student.getSelectedItem().toString().equals("Select Student")) {
            s = sp_student.getSelectedItem().toString().split("- ")[1];
        } else {
            s = "Select All";
        }

        final String ss = s;
        CommonProgressDialog.showProgressDialog(pDialog, CommonFeature.loading);

        StringRequest mStringRequest = new StringRequest(Request.Method.POST,

                url + AppConfig.rest_api_insert_query_final + but + "/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(pDialog);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    boolean error = jsonObj.getBoolean("error");
                    // Only a false error flag counts as saved, and the activity then closes.
                    if (!error) {
                        Toast.makeText(getApplicationContext(), "Remark Calendar added successfully !", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // A server-side error is only logged, so the screen stays open with the
                        // note intact for another try.
                        Log.d("Spinnner", "" + jsonObj.getString("error_msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getApplicationContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(pDialog);
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());
            }
        }) {
            //adding parameters to send with request parameters
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the request body, so the note text is read at
                // send time, not at the click.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertyp);
                params.put("username", username);
                params.put("mobileos", AppConfig.Android);

                params.put("class", cla);
                params.put("student", ss);
                params.put("note", et_discussion_description.getText().toString());
                params.put("name", names);
                params.put("department", department);
                return params;
            }
        };
        // Sent through the app's one request queue.
        VolleySingleton.getInstance(this).getRequestQueue().add(mStringRequest);
    }

    /**
     * Reached from the click handler only when mod is "edit", so from there the endpoint resolves
     * to "update_calendar".
     */
    public void addCalendar2(final String names, final String usertyp,final String id) {
        String endpoint = null;
        if (!mod.isEmpty()) {
            if (mod.equals("add")) {
                endpoint = "insert_calendar";
            } else if (mod.equals("edit")) {
                endpoint = "update_calendar";
            }
        }
            final String url = CommonSubdomain.getSubdomain(this);

            StringRequest mStringRequest3 = new StringRequest(Request.Method.POST,

                    url + AppConfig.admin_API_URL_DEMO + endpoint, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        boolean error = jsonObj.getBoolean("error");
                        // On success the server's message is logged and the screen closes without
                        // a toast.
                        if (!error) {
                            Log.d("Spinnner", "" + jsonObj.getString("message"));

                            finish();
                        } else {
                            // The server's error_msg is read, but the user sees only the generic
                            // message.
                            String error_msg = jsonObj.getString("error_msg");
                            CommonToast.somethingWentWrong(getApplicationContext());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonToast.somethingWentWrong(getApplicationContext());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(getApplicationContext());
                }
            }) {
                //adding parameters to send with request parameters
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();

                    params.put("academicyear", academicyear);
                    params.put("branch",branch);
                    params.put("board", boa);
                    params.put("medium", med);

                    params.put("class", cla);
                    // The full spinner label is sent here, not the part after "- " that
                    // addCalendar sends.
                    params.put("student", sp_student.getSelectedItem().toString());
                    params.put("note", et_discussion_description.getText().toString());
                    params.put("name", names);
                    params.put("usertype", usertyp);
                    // idd from the Intent tells the server which record to update.
                    params.put("id", id);

                    return params;
                }
            };
            VolleySingleton.getInstance(this).getRequestQueue().add(mStringRequest3);
    }
}
