/*
 * Lets an admin replace a starting username and password with new ones through three chained POST
 * requests to the server. When opened from a link, the old username is the link's last path
 * segment and a link check (checkExpiryLink) decides whether the form card or the login card is
 * shown. Otherwise the old username and a setpwd flag come from intent extras. Submitting runs
 * local validation, then init checks connectivity, isUsernameAvailable asks the server about the
 * new name, and only on success does saveUserForTheFirstTime send the update. Each request is
 * followed by a Volley response callback.
 */
package com.galrinix.milgrasp.AdminSignup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSignupUsername;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminPreSignup extends AppCompatActivity {
    /**
     * Tag shared by all three requests this activity adds to the Volley queue.
     */
    private static String REQUEST_TAG = "AdminPreSignup";
    CardView preview, loginview;
    Button btnsubmit, btnlogin;
    EditText newusername, newpassword, cnewpassword;
    Toolbar toolbar;
    SessionSignupUsername sessionSignupUsername;
    Context context;
    String setpwd;
    LinearLayout dataview, nodatafoundview;
    TextView error_msg;
    /**
     * fromurl holds the string "yes" or "no" rather than a boolean, and every branch compares it
     * with equals; usernamefromurl is the existing username later sent as getusername.
     */
    String burl, fromurl, usernamefromurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_pre_signup);
        // Defaults to "no" so the extras path below runs unless the intent carries hierarchical
        // link data.
        fromurl = "no";
        // Base URL for the link check and the username check; the save request reads its base from
        // SubdomainURL instead.
        burl = CommonSubdomain.getSubdomain(this);
        context = this;
        preview = findViewById(R.id.preview);
        loginview = findViewById(R.id.loginview);
        btnlogin = findViewById(R.id.btnlogin);
        Intent intent = getIntent();
        Uri data = intent.getData();
        // Only hierarchical URIs are parsed, so opaque data is ignored and the activity falls back
        // to the extras path.
        if (data != null && data.isHierarchical()) {
            String uri = intent.getDataString();
            Log.i("MilGrasp", "Deep link clicked " + uri);
            // Takes everything after the last slash, e.g. a data string ending in
            // "/signup/admin01" yields "admin01".
            String username = uri.substring(uri.lastIndexOf('/') + 1, uri.length());
            usernamefromurl = username;
            fromurl = "yes";
        }
        // Not opened from a link: setpwd "1" shows the login card and any other value shows the
        // form card.
        if (fromurl.equals("no")) {
            Intent intent0 = getIntent();
            if (intent0 != null) {
                usernamefromurl = intent0.getStringExtra("oldusername");
                setpwd = intent0.getStringExtra("setpwd");
                if (setpwd.equals("1")) {
                    preview.setVisibility(View.GONE);
                    loginview.setVisibility(View.VISIBLE);
                } else {
                    preview.setVisibility(View.VISIBLE);
                    loginview.setVisibility(View.GONE);
                }
            }
        }
        // Session store that records the new username after a successful save.
        sessionSignupUsername = new SessionSignupUsername(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Change Username");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        newusername = findViewById(R.id.newusername);
        newpassword = findViewById(R.id.newpassword);
        cnewpassword = findViewById(R.id.cnewpassword);
        btnsubmit = findViewById(R.id.btnSubmit);
        error_msg = findViewById(R.id.error_msg);
        dataview = findViewById(R.id.dataview);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        // Only the link path checks with the server before the form is used; without a connection
        // a dialog offers only Cancel, which closes the activity.
        if (fromurl.equals("yes")) {
            if (CommonInternetChecker.isOnline(this)) {
                checkExpiryLink(usernamefromurl);
            } else {
                showNetworkErrorDialogOnCreate(this);
            }
        }
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no old username there is nothing to update, so the login card is shown
                // instead of validating.
                if (usernamefromurl != null) {
                    // The checks run in order and the first failure ends the chain, so one problem
                    // is reported per tap; e.g. "ab cd" stops at the space check before the length
                    // check. The empty-field branches add nothing beyond what isEdittextEmpty
                    // itself does.
                    if (CommonValidation.isEdittextEmpty(newusername, AdminPreSignup.this)) {
                    } else if (CommonValidation.isEdittextEmpty(newpassword, AdminPreSignup.this)) {
                    } else if (CommonValidation.isEdittextEmpty(cnewpassword, AdminPreSignup.this)) {
                    } else if (newusername.getText().toString().contains(" ")) {
                        CommonValidation.showErrorToEdittext(AdminPreSignup.this, newusername, "Username must not contain space");
                        Toast.makeText(AdminPreSignup.this, "Username must not contain space", Toast.LENGTH_SHORT).show();
                    } else if (newusername.getText().toString().length() < 6) {
                        CommonValidation.showErrorToEdittext(AdminPreSignup.this, newusername, "Please enter at least 6 characters !");
                    } else if (newpassword.getText().toString().length() < 6) {
                        CommonValidation.showErrorToEdittext(AdminPreSignup.this, newpassword, "Please enter at least 6 characters !");
                    } else if (newpassword.getText().toString().equals(cnewpassword.getText().toString())) {
                        init();
                    } else {
                        Toast.makeText(AdminPreSignup.this, "Confirm Password does not match !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    preview.setVisibility(View.GONE);
                    loginview.setVisibility(View.VISIBLE);
                    Toast.makeText(AdminPreSignup.this, "Old username is empty !", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens LoginActivity, finishes the instance held in LoginActivity.loginActivity if it is
        // not already finishing, then finishes this activity.
        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AdminPreSignup.this, LoginActivity.class));
                if (!LoginActivity.loginActivity.isFinishing()) {
                    LoginActivity.loginActivity.finish();
                }
                finish();
            }
        });
    }

    /**
     * Gate before the username check; the retry button in showNetworkErrorDialog calls this again,
     * so a user can loop until a connection is available.
     */
    public void init() {
        if (CommonInternetChecker.isOnline(this)) {
            isUsernameAvailable(newusername.getText().toString());
        } else {
            showNetworkErrorDialog(this);
        }
    }

    /**
     * Used for the link check in onCreate, so it offers only Cancel, which closes the activity
     * rather than retrying.
     */
    public void showNetworkErrorDialogOnCreate(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the dialog can only be left through its buttons.
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("NetworkError").setMessage("Could not connect to network");
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same dialog as above plus a retry button that re-enters init.
     */
    public void showNetworkErrorDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("NetworkError").setMessage("Could not connect to network");
        builder.setPositiveButton("retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                init();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Posts requestfrom and the link username to checknewuserpwd1/. A false "error" shows the form
     * card; a true "error" or an unparsable reply shows the login card. A network failure only
     * toasts, leaving the cards as the layout set them.
     */
    public void checkExpiryLink(final String username) {
        final ProgressDialog pDialog = new ProgressDialog(AdminPreSignup.this);
        pDialog.setMessage("Fetching Information ...");
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_common + "checknewuserpwd1/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Json Data", "Json Response: " + response.toString());
                pDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    // getBoolean throws JSONException when the key is missing or not a boolean,
                    // which lands in the catch below.
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        String errormsg = jObj.getString("error_msg");
                        CommonToast.somethingWentWrong(context);
                        preview.setVisibility(View.VISIBLE);
                        loginview.setVisibility(View.GONE);
                    } else {
                        String errormsg = jObj.getString("error_msg");
                        CommonToast.somethingWentWrong(context);
                        preview.setVisibility(View.GONE);
                        loginview.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed is handled like the true "error" case: the
                    // form is hidden and the login card shown.
                    preview.setVisibility(View.GONE);
                    loginview.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("link Error", "link Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                pDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                return params;
            }
        };
        // Adding request to request queue
        VolleySingleton.getInstance(AdminPreSignup.this).addToRequestQueue(strReq, REQUEST_TAG);
    }

    /**
     * Posts the proposed new username to username_check/. A false "error" goes straight on to the
     * save request; otherwise the server's error_msg is shown on the username field.
     */
    public void isUsernameAvailable(final String username) {
        final ProgressDialog pDialog = new ProgressDialog(AdminPreSignup.this);
        pDialog.setMessage("Checking Username...");
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_common + "username_check/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response.toString());
                pDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        String errormsg = jObj.getString("error_msg");
                        // The field texts are read again when the response arrives, so they
                        // reflect any edits made while the check was running. The confirm field is
                        // sent as the password because the click handler already required it to
                        // equal the new password.
                        saveUserForTheFirstTime(usernamefromurl, newusername.getText().toString(), cnewpassword.getText().toString());
                    } else {
                        String errormsg = jObj.getString("error_msg");
                        Log.d("Spinnner", "" + errormsg);
                        // The server's message is shown on the username field itself so the user
                        // can correct the name.
                        CommonValidation.showErrorToEdittext(AdminPreSignup.this, newusername, errormsg);
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("isuname available Error", "isuname available Error " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                pDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                return params;
            }
        };
        // Adding request to request queue
        VolleySingleton.getInstance(AdminPreSignup.this).addToRequestQueue(strReq, REQUEST_TAG);
    }

    /**
     * Posts old username, new username and new password to updateuserpassword/ under the base URL
     * stored in SubdomainURL.
     */
    private void saveUserForTheFirstTime(final String oldusername, final String newusername, final String newpassword) {
        final ProgressDialog pDialog = new ProgressDialog(AdminPreSignup.this);
        pDialog.setMessage("Saving Information ...");
        pDialog.show();
        // Base URL is read from SubdomainURL at call time rather than taken from burl.
        SubdomainURL subdomainurl = new SubdomainURL(AdminPreSignup.this);
        String durl = subdomainurl.getSubdomainURL();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                durl + AppConfig.rest_api_common + "updateuserpassword/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("reset", "Reset: " + response.toString());
                pDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        String errormsg = jObj.getString("error_msg");
                        CommonToast.somethingWentWrong(context);
                        // The session is marked saved and holds the new username before any
                        // navigation.
                        sessionSignupUsername.setSignupUsernameSaved(true);
                        sessionSignupUsername.saveSignupUsername(newusername);
                        // The link flow continues to AdminSignup carrying the new credentials as
                        // extras; the extras flow just closes this screen.
                        if (fromurl.equals("yes")) {
                            Intent admin = new Intent(AdminPreSignup.this, AdminSignup.class);
                            admin.putExtra("username", newusername);
                            admin.putExtra("password", newpassword);
                            startActivity(admin);
                        } else {
                            finish();
                        }
                    } else {
                        // Server-side rejection is shown in the inline error_msg view, which stays
                        // hidden until a failure occurs.
                        String errormsg = jObj.getString("error_msg");
                        error_msg.setVisibility(View.VISIBLE);
                        error_msg.setText(errormsg);
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("save error", "save error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                pDialog.dismiss();
            }
        }) {
            // getusername identifies the account by its old name, while username and password
            // carry the replacements.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("getusername", oldusername);
                params.put("username", newusername);
                params.put("password", newpassword);
                return params;
            }
        };
        // Adding request to request queue
        VolleySingleton.getInstance(AdminPreSignup.this).addToRequestQueue(strReq, REQUEST_TAG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
