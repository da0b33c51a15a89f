/*
 * Runs a support-request form: onCreate builds one shared parameter map with fixed ticket fields
 * and device and network readings, and the submit button adds the typed fields and posts the map.
 * Without a "login" extra the map is posted straight to the helpdesk address by
 * updateImageFinalDomain. With it, updateImage first posts the same map to the address from
 * CommonSubdomain, and only a successful reply there chains into updateImageFinalDomain. The
 * submit button is disabled while a post is in flight and re-enabled on any error. A successful
 * helpdesk post shows a thank-you toast and closes the screen.
 */
package com.galrinix.milgrasp.Admin.Help;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonAPKUpdate;
import com.galrinix.milgrasp.Common.CommonDeviceDetails;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Help extends AppCompatActivity {
 EditText email, mobile, Name, tv_title,issue;
 Button submit;
 String feature;
 Context context;
 ProgressDialog mProgressBar;
 /**
  * Set from intent extras in onCreate and copied into the map there, so later changes to these
  * fields would not reach a request.
  */
 String subdomain="";
 String branch="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        context = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Help");

         mProgressBar = new ProgressDialog(context);
        if (!CommonInternetChecker.isOnline(context)) {
            CommonInternetChecker.showConnectionErrorDialog(context);
        }

        // Extras are read in a fixed order: "subdomain" is read only when "login" is present,
        // otherwise the value is reset to empty. A "domain" extra is read last, so it overrides
        // either result.
        Intent intent = getIntent();
        if (intent.hasExtra("login")) {
            subdomain = getIntent().getStringExtra("subdomain");
        }else{
            subdomain="";
        }
        if (intent.hasExtra("branch")) {
            branch = getIntent().getStringExtra("branch");
        }
        if (intent.hasExtra("domain")) {
            subdomain = getIntent().getStringExtra("domain");
        }

        Name = findViewById(R.id.Name);
        email = findViewById(R.id.email);
        mobile = findViewById(R.id.mobile);
        tv_title = findViewById(R.id.tv_title);
        issue = findViewById(R.id.issue);
        submit = findViewById(R.id.submit);
        feature = "Other";

        // Built once per screen and reused by every submit, so a retry sends the same map with its
        // user fields replaced.
        Map<String, String> map = new HashMap<String, String>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("withpic", "no");
        map.put("branch",branch);
        map.put("academicyear","");
        map.put("date", "");
        map.put("time", "");
        map.put("subdomain", subdomain);
        map.put("appversion", CommonAPKUpdate.getVersionName(context));
        map.put("usertype", "");
        map.put("department", "");
        map.put("type", "type");
        map.put("feature", feature);
        map.put("section", "");
        map.put("from", AppConfig.android);
        map.put("fromusername", "");
        map.put("username", "");
        map.put("status", "Open");
        //Global fetch for support auto details section
        map.put("androidmodel", Build.MODEL);
        map.put("androiddevice", Build.PRODUCT);
        // These device and network readings are taken when the screen opens, not when the user
        // submits, so a connection change in between is not reflected.
        map.put("androidscreenres", CommonDeviceDetails.getDeviceScreenResolution(context));
        map.put("androidversion", "" + Build.VERSION.RELEASE);
        map.put("androidconnectiontype", CommonInternetChecker.getCurrentInternetConnection(context));
        map.put("androidwifistatus", CommonInternetChecker.isWifiNetworkAvailable(context));
        map.put("androidmobilenetstatus", CommonInternetChecker.isMobileNetworkAvailable(context));
        map.put("androidnetspeed", CommonInternetChecker.getConnectionSpeed(context));
        map.put("Request", "B");
        map.put("fromuserpic","");
        map.put("fromuserdesignation","");
        map.put("assignedusername","");
        map.put("priority","");

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order name, email, mobile, issue. Only the first empty one
                // gets focus, the soft keyboard and a toast. The title field is never checked and
                // may be sent empty.
                if (Name.getText().toString().isEmpty()) {
                    Name.setFocusableInTouchMode(true);
                    Name.setFocusable(true);
                    Name.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(Name, InputMethodManager.SHOW_IMPLICIT);
                    Toast.makeText(context, "Please enter name", Toast.LENGTH_SHORT).show();
                }else if (email.getText().toString().isEmpty()) {
                    email.setFocusableInTouchMode(true);
                    email.setFocusable(true);
                    email.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(email, InputMethodManager.SHOW_IMPLICIT);
                    Toast.makeText(context, "Please enter email", Toast.LENGTH_SHORT).show();
                }else if (mobile.getText().toString().isEmpty()) {
                    mobile.setFocusableInTouchMode(true);
                    mobile.setFocusable(true);
                    mobile.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mobile, InputMethodManager.SHOW_IMPLICIT);
                    Toast.makeText(context, "Please enter mobile no", Toast.LENGTH_SHORT).show();
                }else if (issue.getText().toString().isEmpty()) {
                    issue.setFocusableInTouchMode(true);
                    issue.setFocusable(true);
                    issue.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(issue, InputMethodManager.SHOW_IMPLICIT);
                    Toast.makeText(context, "Please enter Issue", Toast.LENGTH_SHORT).show();
                } else {
                    // The same "login" extra that chose how subdomain was read also decides the
                    // route: without it, one post goes directly to the helpdesk.
                    if (!intent.hasExtra("login")) {
                        // Disabled only once online, so when offline the user can retry.
                        if (CommonInternetChecker.isOnline(context)) {
                            submit.setEnabled(false);
                            // The same keys are overwritten on each attempt, so a retry after an
                            // error sends the latest text and not a mix with old values.
                            map.put("title", tv_title.getText().toString());
                            map.put("description", issue.getText().toString());
                            map.put("mobile", mobile.getText().toString());
                            map.put("fromuser", Name.getText().toString());
                            map.put("fromuseremail", email.getText().toString());
                            updateImageFinalDomain(map);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialog(context);
                        }
                    } else {
                        // The login route makes two posts, first to the subdomain endpoint, then
                        // to the helpdesk.
                        if (CommonInternetChecker.isOnline(context)) {
                            submit.setEnabled(false);
                            map.put("title", tv_title.getText().toString());
                            map.put("description", issue.getText().toString());
                            map.put("mobile", mobile.getText().toString());
                            map.put("fromuser", Name.getText().toString());
                            map.put("fromuseremail", email.getText().toString());
                            updateImage(map);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialog(context);
                        }
                    }
                }
            }
        });
    }

    /**
     * First hop of the login route. It shows no progress dialog; the spinner appears only once
     * updateImageFinalDomain takes over.
     */
    public void updateImage(final Map<String, String> map) {
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        new ArrayList<>();
        // The host comes from CommonSubdomain.getSubdomain, not from the subdomain field that is
        // sent inside the map.
        String URL = CommonSubdomain.getSubdomain(this) + "" + AppConfig.rest_api_support + "updateImage" + '/';
        StringRequest loginRequestPost = new StringRequest(Request.Method.POST, URL,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("hgvhgvhgvv", response);
                        try {
                            // The reply body is only logged, never parsed, so any successful HTTP
                            // response moves on to the helpdesk post.
                            updateImageFinalDomain(map);
                        } catch (Exception e) {
                            submit.setEnabled(true);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Re-enabling here lets the user submit again, which restarts the whole two-step
                // chain.
                submit.setEnabled(true);
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return map;
            }


        };
        requestQueue.add(loginRequestPost);
    }

    /**
     * Called either directly from submit or as the second step after updateImage. In both cases it
     * is the only place the spinner is shown.
     */
    public void updateImageFinalDomain(final Map<String, String> map) {
        mProgressBar.setMessage("Please Wait..");
        mProgressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressBar.show();

        // Posts to the fixed helpdesk_url plus the support path, independent of any subdomain.
        String URL = AppConfig.helpdesk_url + "" + AppConfig.rest_api_support + "updateImage" + '/';
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        StringRequest loginRequestPost = new StringRequest(Request.Method.POST, URL,
           new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // The reply content is not inspected; reaching this listener counts as
                        // success and closes the activity.
                        submit.setEnabled(true);
                        mProgressBar.dismiss();
                        Toast.makeText(context, "Thank you for your message. We will get in touch with you soon.", Toast.LENGTH_SHORT).show();
                        finish();
                    } catch (Exception e) {
                        submit.setEnabled(true);
                    }
                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog must be dismissed here as well as on success, or the spinner would
                // stay over the form after a failure.
                submit.setEnabled(true);
                mProgressBar.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return map;
            }


        };
        requestQueue.add(loginRequestPost);
    }

    /**
     * Shows the dialog_success layout with a single Dismiss button that closes the calling
     * activity as well as the dialog.
     */
    public static void dialogSuccess(final Context contextt) {
        // The caller must pass an Activity, since the cast fails for any other Context.
        final Activity context = (Activity) contextt;
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        final View mView2 = mLayoutInflater.inflate(R.layout.dialog_success, null);
        final AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(context);
        mAlertDialog.setView(mView2)
                .setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        context.finish();
                        dialog.dismiss();
                    }
                });
        mAlertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow closes the form; the event is still handed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
