/*
 * Checks the form locally, then chains two form posts: the current password goes to the login
 * check, and only an error-free answer there leads to the update call with the new password. Both
 * posts go through post(), which prefixes the endpoint with the stored subdomain URL and hands the
 * parsed JSON to an Answer. One progress dialog spans both requests: it is shown before the check
 * and dismissed on a wrong password, on any failure, or when the update answers.
 */
package com.galrinix.milgrasp.LoginSignup;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Change of the signed-in user's password (from the settings screen): the current password is
 * checked with the login call, then the new one is saved with updateuserpassword.
 */
public class ResetPassword extends AppCompatActivity {

    EditText currentpassword, newpassword, confirmpassword;
    Button submit;
    ProgressDialog progressDialog;
    /**
     * Read once in onCreate from the local user row and the stored subdomain; every request reuses
     * them.
     */
    String username, burl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Reset Password");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        username = new UserDataSQLite(this).getUsername();
        burl = new SubdomainURL(this).getSubdomainURL();
        progressDialog = new ProgressDialog(this);
        currentpassword = findViewById(R.id.currentpassword);
        newpassword = findViewById(R.id.newpassword);
        confirmpassword = findViewById(R.id.confirmpassword);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passwords are compared as typed, without trimming, so a trailing space counts.
                String current = currentpassword.getText().toString();
                String next = newpassword.getText().toString();
                if (current.isEmpty() || next.isEmpty()) {
                    Toast.makeText(ResetPassword.this, "Please enter the passwords", Toast.LENGTH_SHORT).show();
                } else if (!next.equals(confirmpassword.getText().toString())) {
                    confirmpassword.setError("Passwords do not match");
                } else {
                    checkCurrentPassword(current, next);
                }
            }
        });
    }

    private void checkCurrentPassword(final String current, final String next) {
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("username", username);
        params.put("password", current);
        params.put("loginfrom", AppConfig.Android);
        post(AppConfig.rest_api_login + "checkusernamepassword/", params, new Answer() {
            @Override
            public void onAnswer(JSONObject answer) throws JSONException {
                // Error true is taken as a wrong current password and the update is never sent;
                // otherwise the dialog stays up into savePassword.
                if (answer.getBoolean("error")) {
                    progressDialog.dismiss();
                    currentpassword.setError("Wrong password");
                } else {
                    savePassword(next);
                }
            }
        });
    }

    private void savePassword(String next) {
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("getusername", username);
        params.put("username", username);
        params.put("password", next);
        post(AppConfig.rest_api_common + "updateuserpassword/", params, new Answer() {
            @Override
            public void onAnswer(JSONObject answer) throws JSONException {
                progressDialog.dismiss();
                if (answer.getBoolean("error")) {
                    // Shows the server's error_msg when present, else a default text.
                    CommonToast.showToast(ResetPassword.this, answer.optString("error_msg", "Password not changed"));
                } else {
                    Toast.makeText(ResetPassword.this, "Successfully changed password", Toast.LENGTH_SHORT).show();
                    // The screen closes only after the server confirms the change.
                    finish();
                }
            }
        });
    }

    private interface Answer {
        void onAnswer(JSONObject answer) throws JSONException;
    }

    /**
     * Shared by both calls: a JSONException from parsing or from the answer, including a missing
     * error key, ends with the dialog dismissed and a generic error toast, as does a network
     * error.
     */
    private void post(String endpoint, final Map<String, String> params, final Answer answer) {
        StringRequest request = new StringRequest(Request.Method.POST, burl + endpoint, response -> {
            try {
                answer.onAnswer(new JSONObject(response));
            } catch (JSONException e) {
                progressDialog.dismiss();
                CommonToast.somethingWentWrong(ResetPassword.this);
            }
        }, error -> {
            progressDialog.dismiss();
            CommonToast.somethingWentWrong(ResetPassword.this);
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // Tagged with the screen name, so these requests can be found as a group in the shared
        // queue.
        VolleySingleton.getInstance(this).addToRequestQueue(request, "ResetPassword");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen and then still falls through to the default handling.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
