/*
 * Edits an existing discussion that arrives through intent extras: its classes, title, HTML
 * description, id and staff designations. The title is shown as plain text, the description as
 * parsed text, and the class and designation multi-select spinners are preselected with the stored
 * values. Tapping the description opens a rich-text editor (request code 13), and its result
 * replaces summerdata. Saving calls updateDiscussion, which submits summerdata rather than the
 * text field. Every server outcome ends with CommonIntents.sendReturnIntent. One static
 * ProgressDialog, recreated in each onCreate, is shared by both request methods.
 */
package com.galrinix.milgrasp.Admin.AdminDiscussion;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.galrinix.milgrasp.Admin.AdminNotice.AdminNoticeSummernote2;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNotice;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class AdminDiscussionEdit extends AppCompatActivity {


    /**
     * Tag under which the Volley request in editDiscussion is added to the shared queue.
     */
    private static String REQUEST_TAG = "AdminDiscussionEdit";

    EditText et_title;
    EditText et_desc;

    /**
     * cla, tit, des, idd and designation hold the incoming extras. classs and designations are
     * filled from the spinners at save time.
     */
    String classs, designations, cla = "", tit = "", des = "", idd = "", designation = "";
    CheckBox check_email, check_sms;

    /**
     * Posted as "on" or "off". They start as "off" and change only through the checkbox click
     * listeners, so a box never clicked sends "off".
     */
    String notify_email = "off", notify_sms = "off";

    /**
     * Set when the editor returns HTML. Cleared in onResume after the description has been
     * re-rendered.
     */
    boolean backFromChild;

    /**
     * Holds the HTML that is actually submitted. et_desc only displays a parsed version of it.
     */
    String summerdata;
    TextView open_summernote;

    Context context;
    SuperAdminNotice superAdminNotice;
    String c, t, d;

    /**
     * Static so that the static showDialog and hideDialog can reach it. It is reassigned in each
     * onCreate, so it belongs to the latest instance.
     */
    private static ProgressDialog pDialog;

    Button btn_add_notice;
    LinearLayout contentLayout;

    CommonSpinner commonSpinner;

    MultiSpinnerSearch sp_classnew, sp_designation;

    /**
     * Session values loaded from SQLiteHandler and sent with every update.
     */
    String name, branch, usertype, academicyear, board, medium, username, department, ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_discussion_edit);
        context = this;

        getSupportActionBar().setTitle("Edit Discussion");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        backFromChild = false;

        contentLayout = findViewById(R.id.view);

        et_desc = findViewById(R.id.sa_et_notice_description);
        et_title = findViewById(R.id.sa_et_notice_title);
        check_email = findViewById(R.id.check_email);
        check_sms = findViewById(R.id.check_sms);

        check_email.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( ((CheckBox) v).isChecked()) {
                    notify_email = "on";
                } else {
                    notify_email = "off";
                }
            }
        });

        check_sms.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( ((CheckBox) v).isChecked() ) {
                    notify_sms = "on";
                } else {
                    notify_sms = "off";
                }
            }
        });

        btn_add_notice = findViewById(R.id.sa_btn_notice_add);

        // getStringExtra returns null for any extra that was not supplied.
        Intent intent = getIntent();
        if (intent != null) {
            cla = intent.getStringExtra("cla");
            tit = intent.getStringExtra("tit");
            des = intent.getStringExtra("des");
            idd = intent.getStringExtra("idd");
            designation = intent.getStringExtra("staff");
        }

        // Starts as the original HTML, so saving without opening the editor resubmits the
        // description unchanged.
        summerdata = des;

        et_desc.setText(CommonHTMLParser.getParsedHTML(des));
        et_title.setText(tit);

        commonSpinner = new CommonSpinner(this);

        // usertype must be present in the stored user details, because equals is called on it
        // below.
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        HashMap<String, String> userDetails = db.getUserDetails();
        name = userDetails.get("name");
        branch = userDetails.get("branch");
        usertype = userDetails.get("usertype");
        academicyear = userDetails.get("academicyear");
        username = userDetails.get("username");
        department = userDetails.get("department");

        // Not cancelable, so the user cannot dismiss it while a request is running.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        sp_classnew = findViewById(R.id.sp_classnew);
        sp_designation = findViewById(R.id.sp_designation);

        open_summernote
                = findViewById(R.id.open_summernote);

        // Both this view and the description field open the same editor with the current HTML and
        // mode "edit". Request code 13 is matched in onActivityResult.
        open_summernote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdminDiscussionEdit.this, AdminNoticeSummernote2.class);
                intent.putExtra("datatoedit",summerdata);
                intent.putExtra("mod","edit");
                startActivityForResult(intent, 13);
            }
        });
        et_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdminDiscussionEdit.this, AdminNoticeSummernote2.class);
                intent.putExtra("datatoedit",summerdata);
                intent.putExtra("mod","edit");
                startActivityForResult(intent, 13);
            }
        });
        // Teachers and other user types get the same spinner setup: "edit" mode, preselected with
        // cla and designation.
        if (usertype.equals("Teacher")) {
            commonSpinner.getClassCheckboxSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_classnew, "edit", cla, false);
            commonSpinner.getDesignationCheckboxSpinner("", branch, academicyear, usertype, sp_designation, "edit", designation, false);
        } else {
            commonSpinner.getClassCheckboxSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_classnew, "edit", cla, false);
            commonSpinner.getDesignationCheckboxSpinner("", branch, academicyear, usertype, sp_designation, "edit", designation, false);
        }

        // Saving goes through updateDiscussion, which uses Retrofit.
        btn_add_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                updateDiscussion();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 13 with a "summerdata" extra replaces the HTML. Cancelling
        // keeps the previous content.
        if (resultCode == RESULT_OK && requestCode == 13) {
            if (data.hasExtra("summerdata")) {
                Bundle extras = data.getExtras();
                summerdata = extras.getString("summerdata");
                backFromChild = true;
                et_desc.setText(CommonHTMLParser.getParsedHTML(summerdata));
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-renders the description after returning from the editor. The flag is reset first, so
        // the next plain resume does nothing.
        if (backFromChild) {
            backFromChild = false;
            et_desc.setText(CommonHTMLParser.getParsedHTML(summerdata));
        }
    }

    /**
     * The isShowing guards keep a repeated call from showing the dialog twice or dismissing one
     * that is not showing.
     */
    private static void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private static void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Volley form POST to the subdomain from CommonSubdomain plus rest_api_update_query_final plus
     * "Discussion/". Every outcome, including errors, returns to the caller.
     */
    public void editDiscussion(final String classs, final String designations, final String title, final String description) {

        final String pathurl = AppConfig.rest_api_update_query_final+"Discussion/";
        String burl = CommonSubdomain.getSubdomain(this);
        String url = burl + pathurl;

        pDialog.setMessage("Updating Discussion ...");
        showDialog();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response.toString());
                hideDialog();

                try {
                    JSONObject jObj = new JSONObject(response);
                    // If the "error" key is missing, getBoolean throws JSONException, which is
                    // handled by the catch below.
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {

                        Toast.makeText(getApplicationContext(),
                                "Discussion updated successfully!", Toast.LENGTH_LONG).show();
                        // Only success shows the confirmation toast. On an error flag, the server
                        // message is just logged before returning.
                        CommonIntents.sendReturnIntent(context);
                    } else {

                        // Get the error message
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("Spinnner", ""+errorMsg);
                        CommonIntents.sendReturnIntent(context);
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    CommonIntents.sendReturnIntent(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Both branches act the same: any Volley error shows the generic toast and
                // returns.
                hideDialog();
                if (error != null && error.getMessage() != null) {
                    CommonToast.somethingWentWrong(context);
                    CommonIntents.sendReturnIntent(context);
                } else {
                    CommonToast.somethingWentWrong(context);
                    CommonIntents.sendReturnIntent(context);
                }

            }
        }) {

            // The keys must match the server's field names exactly. The description goes as
            // summernote_2 and the notify flags as their "on"/"off" strings.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("requestos", AppConfig.Android);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("classu",classs);
                params.put("staffu",designations);
                params.put("titleu",title);
                params.put("summernote_2",description);
                params.put("name",name);
                params.put("username",username);
                params.put("usertype",usertype);
                params.put("updateid",idd);
                params.put("department",department);
                params.put("mobileos", AppConfig.Android);
                params.put("noticeaddsmscheck", notify_sms);
                params.put("noticeaddemialcheck",notify_email);


                return params;
            }

        };

        // Adding request to request queue
         VolleySingleton.getInstance(this).addToRequestQueue(strReq, REQUEST_TAG);

        // Initial timeout 20000 ms with one retry. With backoff 1.0, DefaultRetryPolicy raises the
        // timeout by 20000 × 1.0, so the retry waits up to 40000 ms.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1.0f));



    }

    /**
     * Gathers the title from the field, the HTML from summerdata and the spinner selections. It
     * then calls the Retrofit updateDiscussion endpoint, with rest_api_update_query_final plus
     * "Discussion/" as the base URL.
     */
    public void updateDiscussion() {

        String summernote = summerdata;
        String title = et_title.getText().toString();
        // The selections are read as text at save time, so changes made after the spinners loaded
        // are included.
        classs = sp_classnew.getSelectedItem().toString();
        designations = sp_designation.getSelectedItem().toString();

        CommonProgressDialog.showProgressDialog(pDialog,"Updating");
        String url = AppConfig.rest_api_update_query_final + "Discussion/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        AdminDiscussionApiInterface request = retrofit.create(AdminDiscussionApiInterface.class);

        // title is passed both as the sixth argument and as the last one.
        Call<AdminDiscussionJSONResponse> call = request.updateDiscussion(AppConfig.requestfrom, branch, academicyear, classs, designations, title, summernote, name, username,
                usertype, idd, department, AppConfig.Android, notify_sms, notify_email,title);

        call.enqueue(new Callback<AdminDiscussionJSONResponse>() {
            @Override
            public void onResponse(Call<AdminDiscussionJSONResponse> call, retrofit2.Response<AdminDiscussionJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(pDialog);
                // isSuccessful covers 2xx statuses, and the body is then dereferenced. Only an
                // error flag of false shows the success toast, and all three paths return to the
                // caller.
                if (response.isSuccessful()) {
                    Log.d("api", "isSuccessful - success");
                    if (response.body().getError()) {
                        Log.d("api", "isError - true");
                        CommonIntents.sendReturnIntent(context);
                    } else {
                        Log.d("api", "isError - false");
                        Toast.makeText(getApplicationContext(),"Discussion updated successfully!",Toast.LENGTH_LONG).show();
                        CommonIntents.sendReturnIntent(context);
                    }
                } else {
                    Log.d("api", "isSuccessful - failed");
                    CommonIntents.sendReturnIntent(context);

                }

            }

            @Override
            public void onFailure(Call<AdminDiscussionJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(pDialog);
                Log.d("api", "onFailure - failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonIntents.sendReturnIntent(context);
                // A timeout additionally shows a slow-connection flash, after the return intent
                // has already been sent.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            } // onFailure

        }); // onResponse
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button closes the screen without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
