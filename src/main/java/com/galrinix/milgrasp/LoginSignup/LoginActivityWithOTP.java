/*
 * Drives the login screen for a previously chosen school. With no subdomain stored it redirects to
 * school selection, and with an existing session it jumps straight to the home screen for the
 * stored role; otherwise it posts the typed credentials to the school's server. A successful reply
 * is written into the local SQLite user store and the intra-chat preferences, and then the
 * device's push token is posted. Only the success of that second request opens the Admin, Student
 * or Parent screen. When the server demands two-step verification, LoginOTP is started for a
 * result, and onActivityResult either repeats the password check or calls the post-OTP login.
 * pDialog covers the login calls and progressDialog covers token and topic work, while two
 * AsyncTask classes subscribe to push topics built from stored profile fields and then route by
 * user type.
 */
package com.galrinix.milgrasp.LoginSignup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galrinix.milgrasp.Admin.AdminActivity;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICSessions.IntraChatPrefs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.EndUserSignup.SignupStepper;
import com.galrinix.milgrasp.Parent.ParentActivity;
import com.galrinix.milgrasp.Parent.ParentActivityOld;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentActivity;
import com.galrinix.milgrasp.Student.StudentActivityFinal;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionTwoStepVerification;
import com.galrinix.milgrasp.sessionsqlite.SubdomainSessionManager;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views, dialogs and session helpers are kept as fields because the Volley callbacks and the inner
 * task classes run later and reach them through this outer instance.
 */
public class LoginActivityWithOTP extends AppCompatActivity {
    private static final String TAG = LoginActivityWithOTP.class.getSimpleName();
    private Button btnLogin;
    private Button btnsubdomain;
    private TextView btnLinkToRegister;
    private EditText inputPassword;
    private EditText inputUser;
    /**
     * Progress dialog for the three login requests; onCreate makes it non-cancelable, and it is
     * toggled only through showDialog and hideDialog.
     */
    private ProgressDialog pDialog;
    /**
     * Its login flag becomes true as soon as a login reply parses without error, and onCreate
     * reads it to skip this form on later launches.
     */
    private SessionManager session;
    /**
     * Local user table, filled by addUser after each successful login; onCreate reads the stored
     * usertype from it when the session flag is set.
     */
    private SQLiteHandler db;

    ImageView img_logo;
    /**
     * Filled by the key loop in onCreate from the stored school details; each one stays null when
     * no matching key exists.
     */
    String school_logo, school_white_labeling;
    SchoolSQLiteHandler schoolSQLiteHandler;
    /**
     * Tracks whether a school subdomain has been chosen; logoutUserForSubdomain clears it.
     */
    private SubdomainSessionManager subdomainSessionManager;
    /**
     * Holds the stored subdomain base URL; deleteSubdomainPref is called on it when the user
     * changes school.
     */
    private SubdomainURL subdomainURL;

    /**
     * Second dialog, separate from pDialog, used by token registration and topic subscription. The
     * login reply hides pDialog before the token request shows this one, so one dialog gives way
     * to the other.
     */
    ProgressDialog progressDialog;
    /**
     * Set to this activity in onCreate and used by the JSON-error toasts inside the Volley
     * callbacks.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_with_otp);

        Toast.makeText(LoginActivityWithOTP.this, "inside Login Activity With OTP", Toast.LENGTH_SHORT).show();

        // Created before anything else because storeRegistrationTokenToServerFinal and both
        // AsyncTask classes show or dismiss it without a null check.
        progressDialog = new ProgressDialog(this);

        context = LoginActivityWithOTP.this;

        subdomainSessionManager = new SubdomainSessionManager(getApplicationContext());
        subdomainURL = new SubdomainURL(getApplicationContext());

        // With no school chosen, logoutUserForSubdomain opens SchoolSelection and finishes.
        // finish() does not return from onCreate, so the view setup below still runs on the
        // closing activity.
        if (!subdomainSessionManager.isSubdomainLoggedIn()) {
            logoutUserForSubdomain();
        }

        inputUser = (EditText) findViewById(R.id.username);
        inputPassword = (EditText) findViewById(R.id.password);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnsubdomain = (Button) findViewById(R.id.btnsubdomain);
        btnLinkToRegister = (TextView) findViewById(R.id.btnLinkToRegisterScreen);
        img_logo = (ImageView) findViewById(R.id.imgLogo);

        schoolSQLiteHandler = new SchoolSQLiteHandler(this);
        // Fetching school details from sqlite
        HashMap<String, String> schooldetails = schoolSQLiteHandler.getSchoolDetails();

        // Picks the logo and white-labeling values out of the map with case-insensitive key
        // matches, so "Logo" and "logo" both count; every other key is ignored.
        for (String key : schooldetails.keySet()) {
            String value = schooldetails.get(key);
            if(key.equalsIgnoreCase("logo")) {
                school_logo     = value;
            } else if(key.equalsIgnoreCase("school_white_labeling")) {
                school_white_labeling = value;
            }
        }

        // The logo URL is null here when no logo key was stored; the helper receives it as is,
        // together with the fixed sizes and the CommonPicasso.logo option.
        CommonPicasso.showImageWithPicasso(LoginActivityWithOTP.this, img_logo, school_logo, 60, 100, CommonPicasso.logo);

        pDialog = new ProgressDialog(this);
        // Not cancelable, so a tap outside cannot hide it while a login request is still in
        // flight; only hideDialog closes it.
        pDialog.setCancelable(false);

        // Login starts disabled, and the text watchers turn it on only once both fields hold text.
        btnLogin.setClickable(false);
        btnLogin.setEnabled(false);

        db = new SQLiteHandler(getApplicationContext());

        session = new SessionManager(getApplicationContext());
        // Read before the session check because the stored usertype decides which home screen
        // opens.
        HashMap<String, String> userDetails = db.getUserDetails();

        // A stored session skips the form. Student opens StudentActivityFinal, Parent opens
        // ParentActivity, and every other type, Admin included, opens AdminActivity with the
        // permission extra. finish() keeps this screen off the back stack.
        if (session.isLoggedIn()) {

            String usertype = userDetails.get("usertype");

            if (usertype.equals("Admin")) {

                Intent intent = new Intent(LoginActivityWithOTP.this, AdminActivity.class);
                // Builds the fixed permission extra "1:111111"; every admin route in this class
                // passes the same string.
                StringBuilder st = new StringBuilder();
                st.append("1");
                st.append(":");
                st.append("111111");
                intent.putExtra("permission", st.toString());
                startActivity(intent);
                finish();

            } else if (usertype.equals("Student")) {

                Intent intent = new Intent(LoginActivityWithOTP.this, StudentActivityFinal.class);
                startActivity(intent);
                finish();

            } else if (usertype.equals("Parent")) {

                Intent intent = new Intent(LoginActivityWithOTP.this, ParentActivity.class);
                startActivity(intent);
                finish();

            } else {

                Intent intent = new Intent(LoginActivityWithOTP.this, AdminActivity.class);
                StringBuilder st = new StringBuilder();
                st.append("1");
                st.append(":");
                st.append("111111");
                intent.putExtra("permission", st.toString());
                startActivity(intent);
                finish();
            }
        }

        // Re-evaluates the button on each edit of the username. The username is trimmed, but the
        // password is only tested for emptiness, so user "abc" with password " " enables login.
        inputUser.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0 && !inputPassword.getText().toString().isEmpty()) {
                    btnLogin.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    btnLogin.setClickable(true);
                    btnLogin.setEnabled(true);
                }
                else{
                    // On failure only the text color and clickability change and setEnabled keeps
                    // its previous value; a non-clickable button ignores taps.
                    btnLogin.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.iron));
                    btnLogin.setClickable(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Mirror of the username watcher: here the password is trimmed and the username is checked
        // untrimmed, and both must be non-empty to reach the white, clickable state.
        inputPassword.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0 && !inputUser.getText().toString().isEmpty()) {
                    btnLogin.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    btnLogin.setClickable(true);
                    btnLogin.setEnabled(true);
                }
                else{
                    btnLogin.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.iron));
                    btnLogin.setClickable(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Both values are trimmed before sending, so spaces typed at either end of a field
                // never reach the server.
                String username = inputUser.getText().toString().trim();
                String password = inputPassword.getText().toString().trim();

                if (!username.isEmpty() || !password.isEmpty()) {
                    checkLogin(username, password);
                } else {
                    Toast.makeText(getApplicationContext(), "Please enter the credentials!", Toast.LENGTH_SHORT).show();
                }
            }

        });

        btnsubdomain.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // Asks for confirmation before changing school; setCancelable(false) forces an
                // explicit Yes or No.
                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivityWithOTP.this);
                builder.setCancelable(false);
                builder.setIcon(R.mipmap.milgrasplogo);
                builder.setMessage(
                        "Sure to change school \n"+
                                "This will delete all your subdomain data")
                        .setTitle("Confirmation !");
                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {

                                // Clears the stored subdomain, returns to school selection and
                                // finishes this screen.
                                logoutUserForSubdomain();
                            }
                        });

                builder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                dialog.dismiss();
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        btnLinkToRegister.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // The signup screen starts without finish(), so pressing back returns to this
                // login form.
                Intent i = new Intent(LoginActivityWithOTP.this, SignupStepper.class);
                startActivity(i);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the result of LoginOTP, which checkLogin starts with request code 16, so
        // the two numbers must stay equal. A result that is not RESULT_OK or lacks the "resendotp"
        // extra is ignored.
        if(resultCode ==RESULT_OK && requestCode == 16 && data.hasExtra("resendotp")) {
            Bundle msgBndl = data.getExtras();
            String resendotp = msgBndl.getString("resendotp");
            Toast.makeText(LoginActivityWithOTP.this, "Resend required : "+resendotp, Toast.LENGTH_SHORT).show();

            // "yes" repeats the password check, and its two-step branch opens LoginOTP again with
            // the values from the new reply. The credentials are re-read from the fields, so
            // nothing happens if either field was cleared in the meantime.
            if(resendotp.equals("yes")) {
                String username = inputUser.getText().toString().trim();
                String password = inputPassword.getText().toString().trim();

                if (!username.isEmpty() && !password.isEmpty()) {
                    Toast.makeText(LoginActivityWithOTP.this, "calling checklogin " + resendotp, Toast.LENGTH_SHORT).show();
                    checkLogin(username, password);
                }
            } else if(resendotp.equals("no")) {
                // "no" means the OTP step is done, so login finishes through the post-OTP endpoint
                // with the same field values. Any other value of the extra does nothing.
                String username = inputUser.getText().toString().trim();
                String password = inputPassword.getText().toString().trim();

                if (!username.isEmpty() && !password.isEmpty()) {
                    Toast.makeText(LoginActivityWithOTP.this, "calling check after otp " + resendotp, Toast.LENGTH_SHORT).show();
                    checkLoginAfterOTPVerification(username, password);
                }
            }
        }
    }

    /**
     * function to verify login details with the server
     * */
    private void checkLogin(final String username, final String password) {
        // Posts the typed credentials to the password-check endpoint. The reply either stores the
        // user and uploads the push token (two-step off) or starts LoginOTP (two-step on).
        // Navigation to a home screen happens later, in the token request's success handler.
        pDialog.setMessage("Logging in ...");
        showDialog();

        // The request URL is this stored base, then AppConfig.rest_api_login, then
        // "checkusernamepassword/", joined with no separator added.
        String subdomainURL = new SubdomainURL(LoginActivityWithOTP.this).getSubdomainURL();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomainURL + AppConfig.rest_api_login+"checkusernamepassword/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d(TAG, "Login Response received");
                // Hidden before parsing so the dialog closes even when the body is not valid JSON.
                hideDialog();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws when "error" is missing or not a boolean, which sends
                    // control to the catch and its generic toast.
                    boolean error = jsonObject.getBoolean("error");

                    // Check for error node in json
                    if (!error) {

                        // Required whenever error is false; if the key is absent, the reply is
                        // handled like any other JSON error.
                        boolean twostepverification = jsonObject.getBoolean("twostepverification");
                        if(twostepverification == false) {

                            SessionTwoStepVerification sessionTwoStepVerification = new SessionTwoStepVerification(LoginActivityWithOTP.this);
                            // Records two-step as off for this login so that other screens can
                            // read the setting.
                            sessionTwoStepVerification.setTwoStep(false);

                            // user successfully logged in
                            // Create login session
                            session.setLogin(true);
                            // Now store the user in SQLite
                            JSONArray jsonArray = jsonObject.getJSONArray("user");
                            // The year fields come from the top level of the reply and are stored
                            // identically on every user row below.
                            String acdemicyear  = jsonObject.getString("academicyear");
                            String startyear    = jsonObject.getString("startyear");
                            String endyear      = jsonObject.getString("endyear");

                            // Only the first studentstatus entry is read. Its "class" value
                            // becomes classdiv for every user row, and an empty array leaves
                            // classdiv as "".
                            JSONArray jsonArray1 = jsonObject.getJSONArray("studentstatus");


                            String classdiv = "";

                            if(jsonArray1.length() > 0) {
                                JSONObject object = jsonArray1.getJSONObject(0);

                                classdiv = CommonValidation.getNonNullStringCustom(object.getString("class"), "");
                            }

                            // Stores one row per user object. Every getString throws when its key
                            // is missing, which stops the loop after earlier rows were already
                            // stored and before any navigation for the failing row.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);

                                String id = object.getString("id");
                                String name = object.getString("name");
                                // These locals shadow the method's parameters, so from here down
                                // username and password are the server's values, not the typed
                                // ones.
                                String username = object.getString("username");
                                String password = object.getString("password");
                                String email = object.getString("email");
                                String emp_id = object.getString("emp_id");
                                String usertype = object.getString("usertype");
                                String pic = object.getString("pic");
                                String mobile = object.getString("mobile");
                                String dob = object.getString("dob");
                                String gender = object.getString("gender");
                                String address = object.getString("address");
                                String joiningdate = object.getString("joiningdate");
                                String branch = object.getString("branch");
                                String department = object.getString("department");
                                String designation = object.getString("designation");
                                String grno = object.getString("grno");
                                String active = object.getString("active");
                                String quali = object.getString("quali");
                                String barcode = object.getString("barcode");
                                String datetime = object.getString("datetime");
                                String user = object.getString("user");
                                String ip = object.getString("ip");
                                String studentid = object.getString("studentid");
                                String teachingstaff = object.getString("teachingstaff");
                                String chatuserid = object.getString("chatuserid");
                                String chatemailid = object.getString("chatemailid");
                                String sq1 = object.getString("sq1");
                                String ans1 = object.getString("ans1");
                                String sq2 = object.getString("sq2");
                                String ans2 = object.getString("ans2");
                                String sq3 = object.getString("sq3");
                                String ans3 = object.getString("ans3");

                                // Positional call, so the values must stay in addUser's parameter
                                // order; the literal "" entries fill slots this reply has no data
                                // for.
                                db.addUser(id, username, password, usertype, email, mobile, name, dob, gender, address,
                                        joiningdate, pic, branch, department, designation, classdiv, grno, "", active, "", "", "",
                                        "", "", "", "","", quali, datetime, user, ip, acdemicyear, barcode, studentid, startyear, endyear,
                                        emp_id, teachingstaff, sq1, ans1, sq2, ans2, sq3, ans3);

                                IntraChatPrefs intraChatPrefs = new IntraChatPrefs(getApplicationContext());
                                // Only the registered flag depends on chatuserid; in both branches
                                // the chatemailid value is written into both the email and the
                                // password settings.
                                if (CommonValidation.isNull(chatuserid)) {
                                    intraChatPrefs.setUserRegisteredForIntraChat(false);
                                    intraChatPrefs.setIntrachatEmail(chatemailid);
                                    intraChatPrefs.setIntrachatPassword(chatemailid);
                                } else {
                                    intraChatPrefs.setUserRegisteredForIntraChat(true);
                                    intraChatPrefs.setIntrachatEmail(chatemailid);
                                    intraChatPrefs.setIntrachatPassword(chatemailid);
                                }

                                // Fetches the current push token and starts its upload. The
                                // upload's success handler opens the home screen for this user's
                                // type, so with several user objects each one triggers its own
                                // upload and navigation.
                                String token = FirebaseInstanceId.getInstance().getToken();
                                storeRegistrationTokenToServerFinal(token, id, usertype, username);

                            }
                        }else if(twostepverification){
                            // user successfully logged in
                            // but two step verification is set, so the OTP has to be verified

                            SessionTwoStepVerification sessionTwoStepVerification2 = new SessionTwoStepVerification(LoginActivityWithOTP.this);
                            // Records two-step as on before control passes to the OTP screen.
                            sessionTwoStepVerification2.setTwoStep(true);


                            // In this branch username and password refer to the method parameters,
                            // so the typed credentials travel to LoginOTP along with the mobile
                            // number and OTP id from the reply. A missing "mobileno" or "otpid"
                            // key aborts into the catch.
                            Intent intent = new Intent(LoginActivityWithOTP.this, LoginOTP.class);
                            intent.putExtra("mobileno", jsonObject.getString("mobileno"));
                            intent.putExtra("otpid", jsonObject.getString("otpid"));
                            intent.putExtra("username", username);
                            intent.putExtra("password", password);
                            // onActivityResult checks request code 16 to recognise this screen's
                            // result.
                            startActivityForResult(intent, 16);

                        }

                    } else {
                        // Error in login. Get the error message
                        String errorMsg = jsonObject.getString("error_msg");
                        // The user sees the generic failure toast. A reply lacking error_msg
                        // throws before that line and reaches the catch, which shows the same kind
                        // of toast.
                        CommonToast.somethingWentWrong(getApplicationContext());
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
                // Covers network failures, timeouts and HTTP error codes; the form stays filled so
                // the user can tap login again.
                Log.e(TAG, "Login Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_LONG).show();
                hideDialog();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                // Sent as form fields; username and password are the trimmed values captured by
                // the click handler or by onActivityResult.
                params.put("username", username);
                params.put("password", password);
                // Client-identifying constants from AppConfig accompany the credentials on every
                // password check.
                params.put("loginfrom",     AppConfig.Android);
                params.put("mobileos",AppConfig.android);
                params.put("requestfrom", AppConfig.requestfrom);

                return params;
            }

        };

        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        // Allows 10000 ms per attempt with Volley's default retry count and backoff multiplier.
        // With the library defaults of one retry and a multiplier of 1, the retry waits 10000 +
        // 10000 × 1 = 20000 ms, so the dialog can stay up for about 30 s before the error listener
        // runs.
        int socketTimeout = 10000;//10 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy
                .DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);
        // Queued on the shared VolleySingleton queue; Volley delivers both listeners on the main
        // thread, so they may touch views and dialogs directly.
        requestQueue.add(strReq);
    }

    private void checkLoginAfterOTPVerification(final String username, final String password) {
        // Final login step after OTP success. It posts to AppConfig.URL_LOGIN_DEMO and, on
        // success, stores users and uploads the push token just as checkLogin's two-step-off
        // branch does, without reading any two-step flag.
        pDialog.setMessage("Logging in ...");
        showDialog();

        String subdomainURL = new SubdomainURL(LoginActivityWithOTP.this).getSubdomainURL();
        // Shows the base URL in use as a long toast before the request is queued.
        Toast.makeText(LoginActivityWithOTP.this, subdomainURL, Toast.LENGTH_LONG).show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomainURL + AppConfig.URL_LOGIN_DEMO, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d(TAG, "Login Response received");
                hideDialog();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Same error contract as checkLogin: a missing or non-boolean "error" key
                    // lands in the catch.
                    boolean error = jsonObject.getBoolean("error");

                    // Check for error node in json
                    if (!error) {
                        // user successfully logged in
                        // Create login session
                        session.setLogin(true);
                        // Now store the user in SQLite
                        JSONArray jsonArray = jsonObject.getJSONArray("user");
                        // The academic year fields apply to every stored row, as in checkLogin.
                        String acdemicyear  = jsonObject.getString("academicyear");
                        String startyear    = jsonObject.getString("startyear");
                        String endyear      = jsonObject.getString("endyear");


                        // classdiv again comes from the first studentstatus entry's "class" value,
                        // defaulting to "".
                        JSONArray jsonArray1 = jsonObject.getJSONArray("studentstatus");


                        String classdiv = "";

                        if(jsonArray1.length() > 0) {
                            JSONObject object = jsonArray1.getJSONObject(0);

                            classdiv = CommonValidation.getNonNullStringCustom(object.getString("class"), "");
                        }

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            String id = object.getString("id");
                            String name = object.getString("name");
                            // Shadows the method parameters, so the stored username and password
                            // are the server's copies.
                            String username = object.getString("username");
                            String password = object.getString("password");
                            String email = object.getString("email");
                            String emp_id = object.getString("emp_id");
                            String usertype = object.getString("usertype");
                            String pic = object.getString("pic");
                            String mobile = object.getString("mobile");
                            String dob = object.getString("dob");
                            String gender = object.getString("gender");
                            String address = object.getString("address");
                            String joiningdate = object.getString("joiningdate");
                            String branch = object.getString("branch");
                            String department = object.getString("department");
                            String designation = object.getString("designation");
                            String grno = object.getString("grno");
                            String active = object.getString("active");
                            String quali = object.getString("quali");
                            String barcode = object.getString("barcode");
                            String datetime = object.getString("datetime");
                            String user = object.getString("user");
                            String ip = object.getString("ip");
                            String studentid = object.getString("studentid");
                            String teachingstaff = object.getString("teachingstaff");
                            String chatuserid = object.getString("chatuserid");
                            String chatemailid = object.getString("chatemailid");
                            String sq1 = object.getString("sq1");
                            String ans1 = object.getString("ans1");
                            String sq2 = object.getString("sq2");
                            String ans2 = object.getString("ans2");
                            String sq3 = object.getString("sq3");
                            String ans3 = object.getString("ans3");

                            // Same positional addUser layout as in checkLogin; a change to one
                            // call must be repeated in every call.
                            db.addUser(id, username, password, usertype, email, mobile, name, dob, gender, address,
                                    joiningdate, pic, branch, department, designation, classdiv, grno, "", active, "", "", "",
                                    "", "", "", "","", quali, datetime, user, ip, acdemicyear, barcode, studentid, startyear, endyear,
                                    emp_id, teachingstaff, sq1, ans1, sq2, ans2, sq3, ans3);

                            IntraChatPrefs intraChatPrefs = new IntraChatPrefs(getApplicationContext());
                            // Same intra-chat handling as checkLogin: only the registered flag
                            // depends on chatuserid.
                            if (CommonValidation.isNull(chatuserid)) {
                                intraChatPrefs.setUserRegisteredForIntraChat(false);
                                intraChatPrefs.setIntrachatEmail(chatemailid);
                                intraChatPrefs.setIntrachatPassword(chatemailid);
                            } else {
                                intraChatPrefs.setUserRegisteredForIntraChat(true);
                                intraChatPrefs.setIntrachatEmail(chatemailid);
                                intraChatPrefs.setIntrachatPassword(chatemailid);
                            }

                            // The token upload's success handler does the navigation for this
                            // user's type.
                            String token = FirebaseInstanceId.getInstance().getToken();
                            storeRegistrationTokenToServerFinal(token, id, usertype, username);

                        }

                    } else {
                        // Error in login. Get the error message
                        String errorMsg = jsonObject.getString("error_msg");
                        // A server-side failure shows the generic toast and leaves the user on
                        // this form.
                        CommonToast.somethingWentWrong(getApplicationContext());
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
                // On a network or HTTP failure, the message is toasted and the dialog hidden.
                Log.e(TAG, "Login Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_LONG).show();
                hideDialog();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                // Only three fields are posted here, against five in checkLogin, and the request
                // keeps the queue's default retry policy.
                params.put("username", username);
                params.put("password", password);
                params.put("loginfrom",     AppConfig.Android);

                return params;
            }

        };

        // Adding request to request queue
        VolleySingleton.getInstance(this).getRequestQueue().add(strReq);
    }


    private void checkLogin2(final String username, final String password) {
        // Login variant against URL_LOGIN_DEMO that takes classdiv from each user object's own
        // "classdiv" key instead of the studentstatus array. Otherwise it stores users and uploads
        // the token like checkLoginAfterOTPVerification.
        pDialog.setMessage("Logging in ...");
        showDialog();

        String subdomainURL = new SubdomainURL(LoginActivityWithOTP.this).getSubdomainURL();

        Toast.makeText(LoginActivityWithOTP.this, subdomainURL, Toast.LENGTH_LONG).show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomainURL + AppConfig.URL_LOGIN_DEMO, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d(TAG, "Login Response received");
                hideDialog();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Same error-key contract as the other login calls.
                    boolean error = jsonObject.getBoolean("error");

                    // Check for error node in json
                    if (!error) {
                        // user successfully logged in
                        // Create login session
                        session.setLogin(true);
                        // Now store the user in SQLite
                        JSONArray jsonArray = jsonObject.getJSONArray("user");
                        // Shared by every user row stored below.
                        String acdemicyear  = jsonObject.getString("academicyear");
                        String startyear    = jsonObject.getString("startyear");
                        String endyear      = jsonObject.getString("endyear");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            String id = object.getString("id");
                            String name = object.getString("name");
                            String username = object.getString("username");
                            String password = object.getString("password");
                            String email = object.getString("email");
                            String emp_id = object.getString("emp_id");
                            String usertype = object.getString("usertype");
                            String pic = object.getString("pic");
                            String mobile = object.getString("mobile");
                            String dob = object.getString("dob");
                            String gender = object.getString("gender");
                            String address = object.getString("address");
                            String joiningdate = object.getString("joiningdate");
                            String branch = object.getString("branch");
                            String department = object.getString("department");
                            String designation = object.getString("designation");
                            // Per-user class value; a user object without "classdiv" throws and
                            // stops the loop.
                            String classdiv = object.getString("classdiv");
                            String grno = object.getString("grno");
                            String active = object.getString("active");
                            String quali = object.getString("quali");
                            String barcode = object.getString("barcode");
                            String datetime = object.getString("datetime");
                            String user = object.getString("user");
                            String ip = object.getString("ip");
                            String studentid = object.getString("studentid");
                            String teachingstaff = object.getString("teachingstaff");
                            String chatuserid = object.getString("chatuserid");
                            String chatemailid = object.getString("chatemailid");
                            String sq1 = object.getString("sq1");
                            String ans1 = object.getString("ans1");
                            String sq2 = object.getString("sq2");
                            String ans2 = object.getString("ans2");
                            String sq3 = object.getString("sq3");
                            String ans3 = object.getString("ans3");

                            // The positional order must match addUser exactly, as in the other two
                            // login calls.
                            db.addUser(id, username, password, usertype, email, mobile, name, dob, gender, address,
                                    joiningdate, pic, branch, department, designation, classdiv, grno, "", active, "", "", "",
                                    "", "", "", "","", quali, datetime, user, ip, acdemicyear, barcode, studentid, startyear, endyear,
                                    emp_id, teachingstaff, sq1, ans1, sq2, ans2, sq3, ans3);

                            IntraChatPrefs intraChatPrefs = new IntraChatPrefs(getApplicationContext());
                            // Only the registered flag depends on chatuserid; both branches store
                            // chatemailid twice.
                            if (CommonValidation.isNull(chatuserid)) {
                                intraChatPrefs.setUserRegisteredForIntraChat(false);
                                intraChatPrefs.setIntrachatEmail(chatemailid);
                                intraChatPrefs.setIntrachatPassword(chatemailid);
                            } else {
                                intraChatPrefs.setUserRegisteredForIntraChat(true);
                                intraChatPrefs.setIntrachatEmail(chatemailid);
                                intraChatPrefs.setIntrachatPassword(chatemailid);
                            }

                            // Navigation waits for the token upload's reply.
                            String token = FirebaseInstanceId.getInstance().getToken();
                            storeRegistrationTokenToServerFinal(token, id, usertype, username);

                        }

                    } else {
                        // Error in login. Get the error message
                        String errorMsg = jsonObject.getString("error_msg");
                        // A server-side failure shows only the generic toast.
                        CommonToast.somethingWentWrong(getApplicationContext());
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
                // Network or HTTP failure: the message is toasted and the dialog hidden.
                Log.e(TAG, "Login Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_LONG).show();
                hideDialog();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                // Same three fields as the post-OTP login.
                params.put("username", username);
                params.put("password", password);
                params.put("loginfrom",     AppConfig.Android);

                return params;
            }

        };

        // Adding request to request queue
        VolleySingleton.getInstance(this).getRequestQueue().add(strReq);
    }

    public void storeRegistrationTokenToServerFinal(final String fcmtoken, final String id, final String usertype, final String username) {

        // Uploads the device push token and completes login. A successful reply opens the home
        // screen for usertype and finishes this activity; a failed reply, JSON error or network
        // error shows a toast and leaves the user here. The login reply already set the session
        // flag, so a later launch of this screen routes straight to the home screen in either
        // case.
        progressDialog.setMessage("Sending token to Server.. Wait for a while...");
        progressDialog.show();

        // The base URL is re-read and "Notification/storeFCMTokenFinal" is appended with no
        // separator added.
        String subdomainURL = new SubdomainURL(LoginActivityWithOTP.this).getSubdomainURL();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomainURL + "Notification/storeFCMTokenFinal", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                String response_msg = "";
                try {
                    JSONObject jsonObj = new JSONObject(response);

                    // Both keys are read before branching, so a missing response_msg reaches the
                    // catch even when error is false.
                    Boolean error = jsonObj.getBoolean("error");
                    response_msg = jsonObj.getString("response_msg");

                    if (!error) {

                        // Dismissed before navigating so the dialog is not left attached to a
                        // finishing activity.
                        progressDialog.dismiss();

                        Log.d("fcm response", "response: " + response_msg);
                        Toast.makeText(LoginActivityWithOTP.this, response_msg, Toast.LENGTH_SHORT).show();
                        Toast.makeText(getApplicationContext(), "Subscribed to Push Channels", Toast.LENGTH_LONG).show();

                        // usertype is the value from the server's user object, compared
                        // case-sensitively against "Admin", "Student" and "Parent"; anything else,
                        // such as "admin", falls to the AdminActivity default.
                        if (usertype.equals("Admin")) {

                            Intent intent = new Intent(LoginActivityWithOTP.this, AdminActivity.class);
                            StringBuilder st = new StringBuilder();
                            st.append("1");
                            st.append(":");
                            st.append("111111");
                            intent.putExtra("permission", st.toString());
                            startActivity(intent);
                            finish();

                        } else if (usertype.equals("Student")) {

                            Intent intent = new Intent(LoginActivityWithOTP.this, StudentActivityFinal.class);
                            startActivity(intent);
                            finish();

                        } else if (usertype.equals("Parent")) {

                            Intent intent = new Intent(LoginActivityWithOTP.this, ParentActivity.class);
                            startActivity(intent);
                            finish();

                        } else {
                            Intent intent = new Intent(LoginActivityWithOTP.this, AdminActivity.class);
                            StringBuilder st = new StringBuilder();
                            st.append("1");
                            st.append(":");
                            st.append("111111");
                            intent.putExtra("permission", st.toString());
                            startActivity(intent);
                            finish();
                        }

                    } else {
                        // The server rejected the token: its message is shown and no navigation
                        // happens.
                        progressDialog.dismiss();
                        Toast.makeText(LoginActivityWithOTP.this, response_msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    // A parsing failure shows the exception message instead of the generic toast
                    // used by the login calls.
                    Toast.makeText(LoginActivityWithOTP.this, "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure, the dialog closes and the error message is
                // toasted; the user stays on the form.
                progressDialog.dismiss();
                Log.e("fcm Error", " " + error.getMessage());
                Toast.makeText(LoginActivityWithOTP.this, error.getMessage(), Toast.LENGTH_LONG).show();

            }
        }) {

            /**
             * Posting parameters to the server
             */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // The payload is the token as passed, the user id, the username and two client
                // constants.
                params.put("fcmtoken", fcmtoken);
                params.put("id", id);
                params.put("mobileos",     AppConfig.android);
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);

                return params;
            }

        };

        // Adding request to request queue
        VolleySingleton.getInstance(this).getRequestQueue().add(strReq);
    }

    public void storeRegistrationTokenToServer(final String fcmtoken, final String id, final String usertype,
                                               final String academicyear, final String department,
                                               final String username, final String classdiv,
                                               final String barcode, final String branch, final Context context, final String option) {

        // Subscribes or unsubscribes the device on the server side, posting the token with the
        // user's profile fields. option "unsubscribe" selects Notification/unsubscribe and any
        // other value selects Notification/subscribe. The supplied context serves for the URL,
        // toasts and queue, while navigation always targets this activity.
        progressDialog.setMessage("Subscribing to Push channels.. Wait for a while...");
        progressDialog.show();

        String subdomainURL = new SubdomainURL(context).getSubdomainURL();
        String url = "";

        // Exact, case-sensitive match, so "Unsubscribe" would subscribe.
        if(option.equals("unsubscribe")) {
            url = subdomainURL +"Notification/unsubscribe";
        } else {
            url = subdomainURL +"Notification/subscribe";
        }

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                String response_msg = "";
                try {
                    JSONObject jsonObj = new JSONObject(response);

                    Boolean error = jsonObj.getBoolean("error");
                    response_msg = jsonObj.getString("response_msg");

                    // On success the home screen opens for Admin, Student or Parent whatever the
                    // option was; other user types stay on this screen after the toast.
                    if (!error) {

                        progressDialog.dismiss();

                        Log.d("fcm response", "response: " + response_msg);
                        Toast.makeText(context, response_msg, Toast.LENGTH_SHORT).show();

                        if (usertype.equals("Admin")) {

                            Intent intent = new Intent(LoginActivityWithOTP.this, AdminActivity.class);
                            StringBuilder st = new StringBuilder();
                            st.append("1");
                            st.append(":");
                            st.append("111111");
                            intent.putExtra("permission", st.toString());
                            startActivity(intent);
                            finish();

                        } else if (usertype.equals("Student")) {

                            Intent intent = new Intent(LoginActivityWithOTP.this, StudentActivityFinal.class);
                            startActivity(intent);
                            finish();

                        } else if (usertype.equals("Parent")) {

                            Intent intent = new Intent(LoginActivityWithOTP.this, ParentActivity.class);
                            startActivity(intent);
                            finish();

                        }

                    } else {
                        // The server reported failure: its message is shown through the supplied
                        // context and nothing else happens.
                        progressDialog.dismiss();
                        Toast.makeText(context, response_msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    // Parsing failure uses the generic toast through the supplied context.
                    CommonToast.somethingWentWrong(context);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failure: dialog closed, error logged, generic toast shown.
                progressDialog.dismiss();
                Log.e("fcm Error", " " + error.getMessage());
                CommonToast.somethingWentWrong(context);

            }
        }) {

            /**
             * Posting parameters to the server
             */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // Eleven form fields; each comes straight from the method arguments except
                // requestfrom and mobileos.
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("usertype", usertype);
                params.put("barcode", barcode);
                params.put("department", department);
                params.put("username", username);
                params.put("classdiv", classdiv);
                params.put("fcmtoken", fcmtoken);
                params.put("id", id);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("mobileos",     AppConfig.android);

                return params;
            }

        };

        // Adding request to request queue
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);
    }

    private void logoutUserForSubdomain() {
        // Clears the chosen school in both preferences before leaving, so the next launch of this
        // activity finds no subdomain and redirects again.
        subdomainSessionManager.setSubdomainLogin(false);
        subdomainURL.deleteSubdomainPref();

        // finish() removes this screen, so back from school selection does not return to a login
        // form for the old school.
        Intent intent = new Intent(LoginActivityWithOTP.this, SchoolSelection.class);
        startActivity(intent);
        finish();
    }

    private void showDialog() {
        // The guards make show and dismiss idempotent; a second showDialog while the dialog is
        // already up does nothing.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // Dismisses only when visible, so both the success and error listeners may call it.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }


    /**
     * Subscribes this device to push topics derived from the stored profile, then routes to a home
     * screen. doInBackground runs off the main thread and returns the usertype, which
     * onPostExecute, back on the main thread, uses for navigation.
     */
    public class subscribeAsync2 extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... option) {

            class LooperThread extends Thread {

                public Handler mHandler;

                public void run() {
                    Looper.prepare();

                    mHandler = new Handler() {
                        public void handleMessage(Message msg) {
                        }
                    };

                    Looper.loop();
                }
            }

            // The push form of the subdomain is the prefix of every topic name below.
            String subdomainURL = new SubdomainURL(LoginActivityWithOTP.this).getSubdomainURLForPush();

            UserDataSQLite userDataSQLite = new UserDataSQLite(LoginActivityWithOTP.this);

            String branch = userDataSQLite.getBranch();
            // Topic names may not contain spaces, so each space becomes '~'. For example, branch
            // "North Wing" gives "North~Wing" and the branch topic "<push-subdomain>_North~Wing".
            String branches = branch.replace(' ', '~');

            // Read from the local store that the login reply filled; the comparisons below are
            // case-sensitive.
            String usertype         = userDataSQLite.getUsertype();
            String temptopic        = "";

            // start subscribing to topics

            // 1st topic is milgrasp
            FirebaseMessaging.getInstance().subscribeToTopic("milgrasp");

            //2nd topic is subdomain_branch
            temptopic = subdomainURL+"_"+branches;
            // subscribeToTopic returns a Task that is not awaited, so doInBackground can finish
            // before the subscriptions do.
            FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

            // Students get three more topics. With branch "North" and classdiv "5 A" these are
            // "<push-subdomain>_North_5~A", "<push-subdomain>_North_5~A_student" and
            // "<push-subdomain>_North_student".
            if(usertype.equals("Student")) {

                // subdomain_branch_class_div
                String classdiv = userDataSQLite.getClassdiv();
                String classdivs = classdiv.replace(' ', '~');

                temptopic = subdomainURL+"_"+branches+"_"+classdivs;
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

                // subdomain_branch_class_div_student
                temptopic = subdomainURL+"_"+branches+"_"+classdivs+"_student";
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

                // subdomain_branch_student
                temptopic = subdomainURL + "_" + branches+"_student";
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

            } else if(usertype.equals("Parent")) {

                // subdomain_branch_class_div
                String classdiv = userDataSQLite.getClassdiv();
                // Parents get the same class topic plus "_parent" forms at class and branch level.
                String classdivs = classdiv.replace(' ', '~');

                temptopic = subdomainURL+"_"+branches+"_"+classdivs;
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

                // subdomain_branch_class_div_parent
                temptopic = subdomainURL+"_"+branches+"_"+classdivs+"_parent";
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

                // subdomain_branch_parent
                temptopic = subdomainURL + "_" + branches+"_parent";
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

            } else if(usertype.equals("Teacher")) {

                // subdomain_branch_class_div
                String classdiv = userDataSQLite.getClassdiv();
                // Teachers get the class topic plus "_teacher" forms at class and branch level.
                String classdivs = classdiv.replace(' ', '~');

                temptopic = subdomainURL+"_"+branches+"_"+classdivs;
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

                // subdomain_branch_class_div_teacher
                temptopic = subdomainURL+"_"+branches+"_"+classdivs+"_teacher";
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

                // subdomain_branch_teacher
                temptopic = subdomainURL + "_" + branches+"_teacher";
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

            } else  {

                // for admin usertype

                // subdomain_branch_department
                String department = userDataSQLite.getDepartment();
                // Every other type, Admin included, gets a department topic and a branch-level
                // "_admin" topic; department "Front Office" becomes "Front~Office".
                String departments = department.replace(' ', '~');

                temptopic = subdomainURL + "_" + branches+ "_" + departments;
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

                // subdomain_branch_admin
                temptopic = subdomainURL + "_" + branches+"_admin";
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

            }

            // end subscribing to topics

            return usertype;
        }

        @Override
        protected void onPostExecute(String usertype) {

            // Dismissed only if an earlier step showed it.
            if(progressDialog.isShowing())
                progressDialog.dismiss();

            Toast.makeText(getApplicationContext(), "Subscribed to Push Channels", Toast.LENGTH_LONG).show();

            // Routing here differs from subscribeAsync: Student opens StudentActivity and Parent
            // opens ParentActivityOld, and a type matching none of the three, Teacher included,
            // stays on this screen.
            if (usertype.equals("Admin")) {

                Intent intent = new Intent(LoginActivityWithOTP.this, AdminActivity.class);
                StringBuilder st = new StringBuilder();
                st.append("1");
                st.append(":");
                st.append("111111");
                intent.putExtra("permission", st.toString());
                startActivity(intent);
                finish();

            } else if(usertype.equals("Student")) {

                Intent intent = new Intent(LoginActivityWithOTP.this, StudentActivity.class);
                startActivity(intent);
                finish();

            } else if(usertype.equals("Parent")) {

                Intent intent = new Intent(LoginActivityWithOTP.this, ParentActivityOld.class);
                startActivity(intent);
                finish();

            }

        }
    }

    /**
     * Subscribes to the same topics as subscribeAsync2; only the screens opened in onPostExecute
     * differ.
     */
    public class subscribeAsync extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... option) {

            class LooperThread extends Thread {

                public Handler mHandler;

                public void run() {
                    Looper.prepare();

                    mHandler = new Handler() {
                        public void handleMessage(Message msg) {
                        }
                    };

                    Looper.loop();
                }
            }

            // Prefix shared by every topic name this task builds.
            String subdomainURL = new SubdomainURL(LoginActivityWithOTP.this).getSubdomainURLForPush();

            UserDataSQLite userDataSQLite = new UserDataSQLite(LoginActivityWithOTP.this);

            String branch = userDataSQLite.getBranch();
            // Spaces become '~' so that the branch can appear inside topic names.
            String branches = branch.replace(' ', '~');

            String usertype         = userDataSQLite.getUsertype();
            String temptopic        = "";

            // start subscribing to topics

            // 1st topic is milgrasp
            FirebaseMessaging.getInstance().subscribeToTopic("milgrasp");

            //2nd topic is subdomain_branch
            temptopic = subdomainURL+"_"+branches;
            // The subscription Task is not awaited; the next topic is requested at once.
            FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

            // Student, Parent and Teacher each add a class topic and two role-suffixed topics; the
            // class value gets the same '~' replacement as the branch.
            if(usertype.equals("Student")) {

                // subdomain_branch_class_div
                String classdiv = userDataSQLite.getClassdiv();
                String classdivs = classdiv.replace(' ', '~');

                temptopic = subdomainURL+"_"+branches+"_"+classdivs;
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

                // subdomain_branch_class_div_student
                temptopic = subdomainURL+"_"+branches+"_"+classdivs+"_student";
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

                // subdomain_branch_student
                temptopic = subdomainURL + "_" + branches+"_student";
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

            } else if(usertype.equals("Parent")) {

                // subdomain_branch_class_div
                String classdiv = userDataSQLite.getClassdiv();
                String classdivs = classdiv.replace(' ', '~');

                temptopic = subdomainURL+"_"+branches+"_"+classdivs;
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

                // subdomain_branch_class_div_parent
                temptopic = subdomainURL+"_"+branches+"_"+classdivs+"_parent";
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

                // subdomain_branch_parent
                temptopic = subdomainURL + "_" + branches+"_parent";
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

            } else if(usertype.equals("Teacher")) {

                // subdomain_branch_class_div
                String classdiv = userDataSQLite.getClassdiv();
                String classdivs = classdiv.replace(' ', '~');

                temptopic = subdomainURL+"_"+branches+"_"+classdivs;
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

                // subdomain_branch_class_div_teacher
                temptopic = subdomainURL+"_"+branches+"_"+classdivs+"_teacher";
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

                // subdomain_branch_teacher
                temptopic = subdomainURL + "_" + branches+"_teacher";
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

            } else  {

                // for admin usertype

                // subdomain_branch_department
                String department = userDataSQLite.getDepartment();
                // Department spaces become '~' for the department topic.
                String departments = department.replace(' ', '~');

                temptopic = subdomainURL + "_" + branches+ "_" + departments;
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

                // subdomain_branch_admin
                temptopic = subdomainURL + "_" + branches+"_admin";
                FirebaseMessaging.getInstance().subscribeToTopic(temptopic);

            }

            // end subscribing to topics

            return usertype;
        }

        @Override
        protected void onPostExecute(String usertype) {

            // Closes the dialog only when one is showing.
            if(progressDialog.isShowing())
                progressDialog.dismiss();

            Toast.makeText(getApplicationContext(), "Subscribed to Push Channels", Toast.LENGTH_LONG).show();

            // Routing matches the rest of this class: StudentActivityFinal, ParentActivity, and
            // AdminActivity with the fixed permission extra for every other type, Teacher
            // included.
            if (usertype.equals("Admin")) {

                Intent intent = new Intent(LoginActivityWithOTP.this, AdminActivity.class);
                StringBuilder st = new StringBuilder();
                st.append("1");
                st.append(":");
                st.append("111111");
                intent.putExtra("permission", st.toString());
                startActivity(intent);
                finish();

            } else if(usertype.equals("Student")) {

                Intent intent = new Intent(LoginActivityWithOTP.this, StudentActivityFinal.class);
                startActivity(intent);
                finish();

            } else if(usertype.equals("Parent")) {

                Intent intent = new Intent(LoginActivityWithOTP.this, ParentActivity.class);
                startActivity(intent);
                finish();

            } else {
                Intent intent = new Intent(LoginActivityWithOTP.this, AdminActivity.class);
                StringBuilder st = new StringBuilder();
                st.append("1");
                st.append(":");
                st.append("111111");
                intent.putExtra("permission", st.toString());
                startActivity(intent);
                finish();
            }

        }
    }
}
