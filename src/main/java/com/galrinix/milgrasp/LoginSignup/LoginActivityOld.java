/*
 * Runs the school app's login screen. It first checks that a school subdomain is stored, sends a
 * user with a saved session straight to a home screen, and otherwise posts the typed credentials
 * to the subdomain's login endpoint with Volley. A successful reply marks SessionManager logged
 * in, writes each returned user into SQLiteHandler and IntraChatPrefs, then posts the device's FCM
 * token; only that token reply moves the user to a home screen, picked by usertype. When the
 * server asks for two-step verification, LoginOTP opens with request code 16, and onActivityResult
 * either repeats the first login or calls the post-OTP login. The two AsyncTask classes subscribe
 * the device to Firebase topics built from subdomain, branch and class or department, then route
 * the user in the same way.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galrinix.milgrasp.Admin.AdminActivity;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICSessions.IntraChatPrefs;
import com.galrinix.milgrasp.Common.CommonAPKUpdate;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.EndUserSignup.SignupStepper;
import com.galrinix.milgrasp.Parent.ParentActivity;
import com.galrinix.milgrasp.Parent.ParentActivityOld;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentActivity;
import com.galrinix.milgrasp.Student.StudentActivityFinal;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionTwoStepVerification;
import com.galrinix.milgrasp.sessionsqlite.SubdomainSessionManager;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views and stores are bound in onCreate. pDialog covers the three login requests and
 * progressDialog covers the token and subscription steps that follow, so each can be shown and
 * dismissed without disturbing the other.
 */
public class LoginActivityOld extends AppCompatActivity {
    /**
     * The tag is taken from RegisterActivity's simple name, so log lines from this screen appear
     * under that class's name.
     */
    private static final String TAG = RegisterActivity.class.getSimpleName();
    private Button btnLogin,btnsubdomain;
    private TextView btnLinkToRegister;
    private EditText inputUser,inputPassword;
    /**
     * Non-cancelable progress dialog for the login requests; showDialog and hideDialog check
     * isShowing first, so repeated calls neither stack nor fail.
     */
    private ProgressDialog pDialog;
    private SessionManager session;
    private SQLiteHandler db;
    /**
     * Separate dialog for the token and topic steps; every reply branch of those requests, and
     * both onPostExecute methods, dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * Holds this activity so the anonymous listeners and inner tasks can pass it as a Context for
     * toasts, colours and preferences.
     */
    Context context;

    /**
     * Holds the flag for whether a school subdomain has been chosen; cleared together with
     * subdomainURL's stored value in logoutUserForSubdomain.
     */
    private SubdomainSessionManager subdomainSessionManager;
    /**
     * Source of the base URL that every login request and the subscribe request are built on.
     */
    private SubdomainURL subdomainURL;
    /**
     * Builds the screen and decides whether to stay on it. The order matters: the subdomain check
     * runs first, then the views are bound, then a saved login sends the user onward. The text and
     * click listeners are attached last and only matter when the screen stays.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toast.makeText(this,"inside login activity",Toast.LENGTH_SHORT).show();
        // Created before any request, so storeRegistrationTokenToServerFinal and the subscription
        // tasks always find it non-null.
        progressDialog = new ProgressDialog(this);
        context = this;

        subdomainSessionManager = new SubdomainSessionManager(getApplicationContext());
        subdomainURL = new SubdomainURL(getApplicationContext());
        // With no subdomain stored, logoutUserForSubdomain starts SchoolSelection and calls
        // finish(). finish() does not return from onCreate, so the rest of this method still runs,
        // including the saved-session routing below.
        if(!subdomainSessionManager.isSubdomainLoggedIn()){
            logoutUserForSubdomain();
        }
        inputUser = ((EditText) findViewById(R.id.username));
        inputPassword = ((EditText) findViewById(R.id.password));
        btnLogin = ((Button) findViewById(R.id.btnLogin));
        btnsubdomain = ((Button) findViewById(R.id.btnsubdomain));
        btnLinkToRegister =  findViewById( R.id.btnLinkToRegisterScreen);
        pDialog =  new  ProgressDialog( this );
        pDialog.setCancelable( false );


        // The button starts disabled and grey. Only the text watchers below enable it again, once
        // both fields hold text.
        btnLogin.setClickable(false);
        btnLogin.setEnabled(false);
        // Local store of the logged-in user's profile; the login replies fill it through addUser.
        db =  new  SQLiteHandler( getApplicationContext() );

        session =  new  SessionManager( getApplicationContext() );
        // The user map is read before the session check so that usertype is at hand for routing
        // when a session already exists.
        HashMap<String, String> user = db.getUserDetails();
        // A saved session skips the form. Student goes to StudentActivityFinal and Parent to
        // ParentActivity. Any other usertype, Admin included, goes to AdminActivity with the same
        // permission extra used throughout this class. finish() removes the login screen from the
        // back stack.
        if (session.isLoggedIn()){
            String usertype = user.get("usertype");
            if (usertype.equals("Admin")){
                Intent intent = new Intent( LoginActivityOld.this, AdminActivity.class );
                intent.putExtra("permission",  "1:111111");
                startActivity( intent );
                finish();
            }else if(usertype.equals("Student")){
                startActivity( new Intent( LoginActivityOld.this, StudentActivityFinal.class ) );
                finish();
            }else if(usertype.equals("Parent")){
                startActivity( new Intent( LoginActivityOld.this, ParentActivity.class ) );
                finish();
            }else{
                Intent intent = new Intent( LoginActivityOld.this, AdminActivity.class );
                intent.putExtra("permission",  "1:111111");
                startActivity( intent );
                finish();
            }
        }


        //--------- change  colour of btnLogin on textchanged ----------------
        inputUser.addTextChangedListener(new TextWatcher() {
            // Runs on every edit of the username. The button turns white, clickable and enabled
            // only when the trimmed username is non-empty and the password field holds text.
            // Otherwise it turns iron and stops being clickable, but enabled stays as it was,
            // because neither watcher sets it back to false.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    // The password is checked untrimmed here, so a password of only spaces counts
                    // as filled. For example, username "ab" with password "  " makes the button
                    // white.
                    if(!inputPassword.getText().toString().isEmpty()){
                        btnLogin.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                        btnLogin.setClickable(true);
                        btnLogin.setEnabled(true);
                    }else{
                        btnLogin.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.iron));
                        btnLogin.setClickable(false);
                    }
                } else {
                    btnLogin.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.iron));
                    btnLogin.setClickable(false);
                }
            }

            // TextWatcher needs all three callbacks; only onTextChanged carries logic, so this one
            // and afterTextChanged are left empty.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //--------- change  colour of btnLogin on textchanged ----------------
        inputPassword.addTextChangedListener(new TextWatcher() {
            // Mirrors the username watcher with the roles swapped: the password being edited is
            // trimmed, and the username is read as typed.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, a password of "   " trims to length 0 and greys the button, even
                // when a username is present.
                if (s.toString().trim().length() > 0) {
                    if(!inputUser.getText().toString().isEmpty()){
                        btnLogin.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                        btnLogin.setClickable(true);
                        btnLogin.setEnabled(true);
                    }else{
                        btnLogin.setTextColor(ContextCompat.getColor(context, R.color.iron));
                        btnLogin.setClickable(false);
                    }
                } else {
                    btnLogin.setTextColor(ContextCompat.getColor(context, R.color.iron));
                    btnLogin.setClickable(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Reads and trims both fields at click time, so the values sent are exactly what the
        // fields hold when the button is pressed.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                final String username = inputUser.getText().toString().trim();
                final String password = inputPassword.getText().toString().trim();

                // Only the case where both fields are empty is stopped with a toast. If just one
                // is empty, the request still goes out through checkLoginFinal.
                if (username.isEmpty() && password.isEmpty()) {
                    Toast.makeText( context ,"Please enter the credentials!", Toast.LENGTH_SHORT).show();
                } else {
                    checkLoginFinal(username, password);

                }
            }
        });

        // Asks for confirmation because logoutUserForSubdomain clears the stored subdomain and
        // leaves this screen for SchoolSelection.
        btnsubdomain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivityOld.this);
                // Back and outside touches cannot close the dialog, so the user must choose Yes or
                // No.
                builder.setCancelable(false);
                builder.setIcon(R.mipmap.milgrasplogo);
                builder.setMessage("Sure to change school \nThis will delete all your subdomain data").setTitle("Confirmation !");
                //Setting message manually and performing action on button click
                builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    // Yes runs the same reset that onCreate uses when no subdomain is stored.
                    public void onClick(DialogInterface dialog,int id) {
                        logoutUserForSubdomain();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // SignupStepper opens on top of this screen without finishing it, so pressing back returns
        // here.
        btnLinkToRegister.setOnClickListener( new View.OnClickListener() {
            public void onClick(View view){
                Intent i = new Intent( LoginActivityOld.this, SignupStepper.class );
                startActivity( i );
            }
        } );


    }

    /**
     * Handles the return from LoginOTP, which checkLoginFinal starts with request code 16. Only
     * RESULT_OK with a resendotp extra is acted on: "yes" runs the whole first login again, and
     * "no" calls checkLoginAfterOTPVerification. Any other value or result code leaves the screen
     * as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request we're responding to
        if (requestCode == 16) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK && data.hasExtra("resendotp")) {
                // The extra's value is also shown in a toast, so the chosen path is visible on
                // screen.
                String resendotp = data.getExtras().getString("resendotp");
                Toast.makeText(LoginActivityOld.this, "Resend required : "+resendotp, Toast.LENGTH_SHORT).show();
                // The credentials are read again from the fields, which keep their text while
                // LoginOTP is open.
                if(resendotp.equals("yes")){
                    final String username = inputUser.getText().toString().trim();
                    final String password = inputPassword.getText().toString().trim();

                    // Unlike the button handler, this requires both fields to be non-empty; if
                    // either is empty, nothing is sent.
                    if (!username.isEmpty() && !password.isEmpty()) {
                        checkLoginFinal(username, password);
                    }
                }else if(resendotp.equals("no")){
                    // Same field read as the "yes" branch, but this one goes to the post-OTP
                    // endpoint.
                    final String username = inputUser.getText().toString().trim();
                    final String password = inputPassword.getText().toString().trim();

                    if (!username.isEmpty() && !password.isEmpty()) {
                        checkLoginAfterOTPVerification(username, password);
                    }
                }
            }
        }
    }

    /**
     * First login step. It shows pDialog, posts the credentials, and reads two required booleans
     * from the reply, error and twostepverification. If either key is missing, a JSONException is
     * raised and the generic something-went-wrong toast is shown. With no error and no two-step
     * flag, the users are stored and the token step takes over navigation. With the flag set,
     * LoginOTP opens instead.
     */
    private void checkLoginFinal(final String username, final String password) {
        pDialog.setMessage("Logging in ...");
        showDialog();

        // The base URL is read from SubdomainURL anew for every request, so a subdomain changed
        // through logoutUserForSubdomain is picked up on the next attempt.
        String mysqlurl = new SubdomainURL(LoginActivityOld.this).getSubdomainURL();//get the url

        // The endpoint is the subdomain base, then AppConfig.rest_api_login, then
        // checkusernamepassword/.
        StringRequest strReq = new StringRequest(Request.Method.POST, mysqlurl+ AppConfig.rest_api_login+"checkusernamepassword/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The response carries the user's credentials, so only its arrival is logged
                Log.d(TAG, "Login Response received");
                // The dialog is hidden before parsing, so it closes whether the reply succeeds,
                // reports an error or cannot be parsed.
                hideDialog();

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    // twostepverification is read even when error is true. A failure reply without
                    // that key therefore ends in the catch block, with the same generic toast.
                    boolean twoStepVerification = jObj.getBoolean("twostepverification");

                    // The session is flagged logged in before the user array is read. Any
                    // JSONException raised while reading users comes after that flag is set.
                    if (!error) {
                        if(!twoStepVerification){
                            // Records that this login skipped the OTP step; the two-step branch
                            // below stores true instead.
                            SessionTwoStepVerification st = new SessionTwoStepVerification(LoginActivityOld.this);
                            st.setTwoStep(false);
                            // user successfully logged in
                            // Create login sessionsqlite
                            session.setLogin(true);

                            // Now store the user in SQLite
                            JSONArray userjsonArray = jObj.getJSONArray("user");
                            // academicyear, startyear and endyear sit at the top level of the
                            // reply, not in each user object. They are written into every user row
                            // alongside that user's own fields.
                            String academicyear = jObj.getString("academicyear");
                            String startyear = jObj.getString("startyear");
                            String endyear = jObj.getString("endyear");
                            // Each element of user leads to one addUser call and one token
                            // request, and each token request can start a home screen and finish
                            // this one. An empty array stores nothing and sends no token, so the
                            // screen stays.
                            for (int i = 0; i < userjsonArray.length(); i++) {
                                JSONObject userobj = userjsonArray.getJSONObject(i);

                                // Every key below is read with getString, so a missing key ends
                                // the loop with a JSONException at that user. Rows already added
                                // for earlier users remain stored.
                                String uid = userobj.getString("id");
                                String name = userobj.getString("name");
                                // These locals shadow the method's username and password
                                // parameters. From here on both names hold the server's values,
                                // and the token request sends this username.
                                String username = userobj.getString("username");
                                String password = userobj.getString("password");
                                String email = userobj.getString("email");
                                String employee_id = userobj.getString("emp_id");
                                String usertype = userobj.getString("usertype");
                                String Pic = userobj.getString("pic");
                                String mobile = userobj.getString("mobile");
                                String dob = userobj.getString("dob");
                                String gender = userobj.getString("gender");
                                String address = userobj.getString("address");
                                String joiningdate = userobj.getString("joiningdate");
                                String branch = userobj.getString("branch");
                                String department = userobj.getString("department");
                                String designation = userobj.getString("designation");
                                String classdivision = userobj.getString("classdiv");
                                String grno = userobj.getString("grno");
                                String active = userobj.getString("active");
                                String qualification = userobj.getString("quali");
                                String barcode = userobj.getString("barcode");
                                String datetime = userobj.getString("datetime");
                                String user = userobj.getString("user");
                                String ip = userobj.getString("ip");
                                String studentid = userobj.getString("studentid");
                                String teachingstaff = userobj.getString("teachingstaff");
                                String chatuserid = userobj.getString("chatuserid");
                                String chatemailid = userobj.getString("chatemailid");

                                String sq1 =userobj.getString("sq1");
                                String ans1 = userobj.getString("ans1");
                                String sq2 =userobj.getString("sq2");
                                String ans2 = userobj.getString("ans2");
                                String sq3 =userobj.getString("sq3");
                                String ans3 = userobj.getString("ans3");

                                // Fields this reply does not carry are passed as empty strings, so
                                // addUser still gets its full positional argument list. Because
                                // the arguments are positional, their order must follow addUser's
                                // parameters; for example, prolongi is passed before prolangi.
                                String longitudevalue = "";
                                String parentname = "";
                                String parentmobile = "";
                                String parentpic = "";
                                String parentemail = "";
                                String parentrelation = "";
                                String campus = "";
                                String prolangi = "";
                                String prolongi = "";

                                // Inserting row in users table
                                db.addUser(uid, username, password,usertype, email,mobile,name,dob,gender,address,joiningdate,Pic,branch,department,designation,classdivision,grno,longitudevalue,active,parentname,parentmobile,parentemail,parentrelation,parentpic,prolongi,prolangi,campus,qualification,datetime,user,ip,academicyear, barcode,studentid,startyear,endyear,employee_id,teachingstaff,
                                        sq1,ans1,sq2,ans2,sq3,ans3);

                                // Both branches store chatemailid as the intra-chat email and as
                                // the intra-chat password. They differ only in the registered
                                // flag, which is true when CommonValidation.isNull does not report
                                // chatuserid as null.
                                IntraChatPrefs icpref = new IntraChatPrefs(context);
                                if(CommonValidation.isNull(chatuserid)){
                                    icpref.setUserRegisteredForIntraChat(false);
                                    icpref.setIntrachatEmail(chatemailid);
                                    icpref.setIntrachatPassword(chatemailid);
                                }else{
                                    icpref.setUserRegisteredForIntraChat(true);
                                    icpref.setIntrachatEmail(chatemailid);
                                    icpref.setIntrachatPassword(chatemailid);
                                }

                                // Sending the FCM token to the server
                                String fcmtoken = FirebaseInstanceId.getInstance().getToken();
                                // The token request is what moves the user to a home screen, using
                                // this user's usertype and the server-side username read above.
                                storeRegistrationTokenToServerFinal(fcmtoken,uid,usertype,username);
                            }
                        }else if(twoStepVerification){
                            // The server wants an OTP, so the two-step flag is stored as true and
                            // no user data is written from this reply.
                            SessionTwoStepVerification st = new SessionTwoStepVerification(LoginActivityOld.this);
                            st.setTwoStep(true);
                            // LoginOTP receives mobileno and otpid from the reply; both keys are
                            // required, or the catch block runs before the activity starts.
                            Intent i = new Intent(LoginActivityOld.this, LoginOTP.class);
                            i.putExtra("mobileno",jObj.getString("mobileno"));
                            i.putExtra("otpid",jObj.getString("otpid"));
                            // Request code 16 must match the check in onActivityResult, which
                            // decides what happens when LoginOTP returns.
                            startActivityForResult(i, 16);
                        }

                    } else {
                        // Error in login. Get the error message
                        String errorMsg = jObj.getString("error_msg");
                        // Reading error_msg needs the key to be present. Whether or not it is, the
                        // user sees the same generic CommonToast message.
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    // Any malformed or incomplete reply ends here. pDialog is already closed, so
                    // the form can be used again.
                    CommonToast.somethingWentWrong(context);

                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, timeouts and HTTP error statuses arrive here. The Volley
                // message is logged and shown, and the dialog closes so another attempt can be
                // made.
                Log.e(TAG, "Login Error: " + error.getMessage());
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();

                hideDialog();
            }
        }) {

            // Volley form-encodes this map as the POST body. Besides the credentials it sends
            // three AppConfig constants that identify the client; the two post-OTP style requests
            // send only the first three keys.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                // These are the trimmed values captured by the final parameters, not the locals of
                // the same names inside onResponse.
                params.put("username",  username);
                params.put("password",  password);
                params.put("loginfrom", AppConfig.Android);
                params.put("requestos",AppConfig.android);
                params.put("requestfrom",AppConfig.requestfrom);
                return params;
            }

        };

        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        // Sets a 10000 ms timeout, one retry and a backoff multiplier of 1.0. The retry's timeout
        // becomes 10000 + 10000 × 1.0 = 20000 ms, so an unresponsive server takes about 30 seconds
        // to reach onErrorResponse. The other login requests keep Volley's default policy.
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        // The queue is shared through VolleySingleton. Volley delivers both listeners on the main
        // thread, so they can touch views and dialogs directly.
        requestQueue.add(strReq);

    }

    /**
     * Second login step, called from onActivityResult when LoginOTP returns "no". It posts to
     * AppConfig.URL_LOGIN_DEMO rather than checkusernamepassword/, reads no twostepverification
     * key, and leaves SessionTwoStepVerification holding the true stored by checkLoginFinal.
     * Success handling otherwise matches checkLoginFinal's non-OTP branch.
     */
    private void checkLoginAfterOTPVerification(final String username, final String password) {
        pDialog.setMessage("Logging in ...");
        showDialog();

        String mysqlurl = new SubdomainURL(LoginActivityOld.this).getSubdomainURL();//get the url

        // Same subdomain base as the first step, but a different path taken from AppConfig.
        StringRequest strReq = new StringRequest(Request.Method.POST, mysqlurl+ AppConfig.URL_LOGIN_DEMO, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The response carries the user's credentials, so only its arrival is logged
                Log.d(TAG, "Login Response received");
                // Closed before parsing so every outcome below leaves the form usable.
                hideDialog();

                try {
                    // Only error is required at the top level here, so a reply without
                    // twostepverification is accepted.
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // As in the first step, the session flag is set before any user field is read.
                    if (!error) {
                        // user successfully logged in
                        // Create login sessionsqlite
                        session.setLogin(true);

                        // Now store the user in SQLite
                        JSONArray userjsonArray = jObj.getJSONArray("user");
                        // Year values apply to every user row written in the loop below.
                        String academicyear = jObj.getString("academicyear");
                        String startyear = jObj.getString("startyear");
                        String endyear = jObj.getString("endyear");
                        // Stores users exactly as checkLoginFinal does. Each user again triggers
                        // its own token request, and with it the navigation.
                        for (int i = 0; i < userjsonArray.length(); i++) {
                            JSONObject userobj = userjsonArray.getJSONObject(i);

                            String uid = userobj.getString("id");
                            String name = userobj.getString("name");
                            // Shadows the method parameters; the stored row and the token request
                            // use the server's username and password.
                            String username = userobj.getString("username");
                            String password = userobj.getString("password");
                            String email = userobj.getString("email");
                            String employee_id = userobj.getString("emp_id");
                            String usertype = userobj.getString("usertype");
                            String Pic = userobj.getString("pic");
                            String mobile = userobj.getString("mobile");
                            String dob = userobj.getString("dob");
                            String gender = userobj.getString("gender");
                            String address = userobj.getString("address");
                            String joiningdate = userobj.getString("joiningdate");
                            String branch = userobj.getString("branch");
                            String department = userobj.getString("department");
                            String designation = userobj.getString("designation");
                            String classdivision = userobj.getString("classdiv");
                            String grno = userobj.getString("grno");
                            String active = userobj.getString("active");
                            String qualification = userobj.getString("quali");
                            String barcode = userobj.getString("barcode");
                            String datetime = userobj.getString("datetime");
                            String user = userobj.getString("user");
                            String ip = userobj.getString("ip");
                            String studentid = userobj.getString("studentid");
                            String teachingstaff = userobj.getString("teachingstaff");
                            String chatuserid = userobj.getString("chatuserid");
                            String chatemailid = userobj.getString("chatemailid");

                            String sq1 =userobj.getString("sq1");
                            String ans1 = userobj.getString("ans1");
                            String sq2 =userobj.getString("sq2");
                            String ans2 = userobj.getString("ans2");
                            String sq3 =userobj.getString("sq3");
                            String ans3 = userobj.getString("ans3");

                            // Empty placeholders keep addUser's positional argument list complete;
                            // their order in the call must match that method's parameters.
                            String longitudevalue = "";
                            String parentname = "";
                            String parentmobile = "";
                            String parentpic = "";
                            String parentemail = "";
                            String parentrelation = "";
                            String campus = "";
                            String prolangi = "";
                            String prolongi = "";

                            // Inserting row in users table
                            db.addUser(uid, username, password,usertype, email,mobile,name,dob,gender,address,joiningdate,Pic,branch,department,designation,classdivision,grno,longitudevalue,active,parentname,parentmobile,parentemail,parentrelation,parentpic,prolongi,prolangi,campus,qualification,datetime,user,ip,academicyear, barcode,studentid,startyear,endyear,employee_id,teachingstaff,
                                    sq1,ans1,sq2,ans2,sq3,ans3);

                            // Same rule as the first step: chatemailid serves as both email and
                            // password, and only the registered flag depends on chatuserid.
                            IntraChatPrefs icpref = new IntraChatPrefs(context);
                            if(CommonValidation.isNull(chatuserid)){
                                icpref.setUserRegisteredForIntraChat(false);
                                icpref.setIntrachatEmail(chatemailid);
                                icpref.setIntrachatPassword(chatemailid);
                            }else{
                                icpref.setUserRegisteredForIntraChat(true);
                                icpref.setIntrachatEmail(chatemailid);
                                icpref.setIntrachatPassword(chatemailid);
                            }

                            // Sending the FCM token to the server
                            String fcmtoken = FirebaseInstanceId.getInstance().getToken();
                            // Navigation to a home screen happens only once this token request
                            // replies without error.
                            storeRegistrationTokenToServerFinal(fcmtoken,uid,usertype,username);
                        }
                    } else {
                        // Error in login. Get the error message
                        String errorMsg = jObj.getString("error_msg");
                        // Server-reported failures and missing keys both end with the same generic
                        // toast.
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
                // This request keeps Volley's default retry policy, so timeouts reach this
                // listener sooner than in checkLoginFinal.
                Log.e(TAG, "Login Error: " + error.getMessage());
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();

                hideDialog();
            }
        }) {

            // Sends only the credentials and the loginfrom constant; requestos and requestfrom are
            // not included here.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                // These are the trimmed field values passed in from onActivityResult.
                params.put("username",  username);
                params.put("password",  password);
                params.put("loginfrom", AppConfig.Android);
                return params;
            }

        };

        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        // Queued on the shared VolleySingleton queue without setRetryPolicy.
        requestQueue.add(strReq);

    }


    /**
     * Sends the same request to AppConfig.URL_LOGIN_DEMO and handles the reply exactly as
     * checkLoginAfterOTPVerification does. A change to reply parsing or user storage has to be
     * made in all three login methods to keep them consistent.
     */
    private void checkLogin2(final String username, final String password) {
        pDialog.setMessage("Logging in ...");
        showDialog();

        String mysqlurl = new SubdomainURL(LoginActivityOld.this).getSubdomainURL();//get the url

        // Same endpoint and body as the post-OTP step.
        StringRequest strReq = new StringRequest(Request.Method.POST, mysqlurl+ AppConfig.URL_LOGIN_DEMO, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The response carries the user's credentials, so only its arrival is logged
                Log.d(TAG, "Login Response received");
                hideDialog();

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // On success, the session flag is set first, then users are stored, then the
                    // token step routes the user.
                    if (!error) {
                        // user successfully logged in
                        // Create login sessionsqlite
                        session.setLogin(true);

                        // Now store the user in SQLite
                        JSONArray userjsonArray = jObj.getJSONArray("user");
                        // Top-level year values shared by every user row in this reply.
                        String academicyear = jObj.getString("academicyear");
                        String startyear = jObj.getString("startyear");
                        String endyear = jObj.getString("endyear");
                        // One addUser call and one token request per element; an empty array
                        // leaves the user on this screen.
                        for (int i = 0; i < userjsonArray.length(); i++) {
                            JSONObject userobj = userjsonArray.getJSONObject(i);

                            String uid = userobj.getString("id");
                            String name = userobj.getString("name");
                            // Shadows the parameter of the same name; the stored and token values
                            // come from the server.
                            String username = userobj.getString("username");
                            String password = userobj.getString("password");
                            String email = userobj.getString("email");
                            String employee_id = userobj.getString("emp_id");
                            String usertype = userobj.getString("usertype");
                            String Pic = userobj.getString("pic");
                            String mobile = userobj.getString("mobile");
                            String dob = userobj.getString("dob");
                            String gender = userobj.getString("gender");
                            String address = userobj.getString("address");
                            String joiningdate = userobj.getString("joiningdate");
                            String branch = userobj.getString("branch");
                            String department = userobj.getString("department");
                            String designation = userobj.getString("designation");
                            String classdivision = userobj.getString("classdiv");
                            String grno = userobj.getString("grno");
                            String active = userobj.getString("active");
                            String qualification = userobj.getString("quali");
                            String barcode = userobj.getString("barcode");
                            String datetime = userobj.getString("datetime");
                            String user = userobj.getString("user");
                            String ip = userobj.getString("ip");
                            String studentid = userobj.getString("studentid");
                            String teachingstaff = userobj.getString("teachingstaff");
                            String chatuserid = userobj.getString("chatuserid");
                            String chatemailid = userobj.getString("chatemailid");

                            String sq1 =userobj.getString("sq1");
                            String ans1 = userobj.getString("ans1");
                            String sq2 =userobj.getString("sq2");
                            String ans2 = userobj.getString("ans2");
                            String sq3 =userobj.getString("sq3");
                            String ans3 = userobj.getString("ans3");

                            // Empty strings fill the columns this reply lacks; keep their
                            // positions in step with addUser's parameters.
                            String longitudevalue = "";
                            String parentname = "";
                            String parentmobile = "";
                            String parentpic = "";
                            String parentemail = "";
                            String parentrelation = "";
                            String campus = "";
                            String prolangi = "";
                            String prolongi = "";

                            // Inserting row in users table
                            db.addUser(uid, username, password,usertype, email,mobile,name,dob,gender,address,joiningdate,Pic,branch,department,designation,classdivision,grno,longitudevalue,active,parentname,parentmobile,parentemail,parentrelation,parentpic,prolongi,prolangi,campus,qualification,datetime,user,ip,academicyear, barcode,studentid,startyear,endyear,employee_id,teachingstaff,
                                    sq1,ans1,sq2,ans2,sq3,ans3);

                            // Stores chatemailid twice and sets the registered flag from whether
                            // chatuserid is null, as in the other login methods.
                            IntraChatPrefs icpref = new IntraChatPrefs(context);
                            if(CommonValidation.isNull(chatuserid)){
                                icpref.setUserRegisteredForIntraChat(false);
                                icpref.setIntrachatEmail(chatemailid);
                                icpref.setIntrachatPassword(chatemailid);
                            }else{
                                icpref.setUserRegisteredForIntraChat(true);
                                icpref.setIntrachatEmail(chatemailid);
                                icpref.setIntrachatPassword(chatemailid);
                            }

                            // Sending the FCM token to the server
                            String fcmtoken = FirebaseInstanceId.getInstance().getToken();
                            // The token step below finishes this activity once the server accepts
                            // the token.
                            storeRegistrationTokenToServerFinal(fcmtoken,uid,usertype,username);
                        }
                    } else {
                        // Error in login. Get the error message
                        String errorMsg = jObj.getString("error_msg");
                        // The user sees only the generic message, whatever error_msg says.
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
                // Logs and toasts the Volley message, then frees the form.
                Log.e(TAG, "Login Error: " + error.getMessage());
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();

                hideDialog();
            }
        }) {

            // Same three fields as checkLoginAfterOTPVerification.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                params.put("username",  username);
                params.put("password",  password);
                params.put("loginfrom", AppConfig.Android);
                return params;
            }

        };

        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        // Default retry policy, as in the post-OTP step.
        requestQueue.add(strReq);

    }
    ////////////////////////storing firebase token to server//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public void storeRegistrationTokenToServerFinal(
            final String fcmtoken,
            final String id,
            final String usertype,
            final String username) {

        // Token step after a successful login. It posts fcmtoken, the device IMEI, the user id,
        // the username and platform constants. Only a reply with error false moves the user on,
        // choosing the home screen by usertype. An error reply, unparsable JSON or a network
        // failure dismisses the dialog, shows a toast and leaves the user here, with the session
        // and user row already saved. The next onCreate then routes from the saved session.
        progressDialog.setMessage("Sending token to Server.. Wait for a while...");
        progressDialog.show();

        new SubdomainURL(LoginActivityOld.this);

        // The token URL is AppConfig.rest_api_notification plus storeFCMTokenFinal/; unlike the
        // login URLs, it is not built on the subdomain base URL.
        StringRequest strReq = new StringRequest(Request.Method.POST, AppConfig.rest_api_notification+"storeFCMTokenFinal/", new Response.Listener<String>() {

            @Override

            public void onResponse(String response) {
                try {
                    // converting response to json object
                    Log.d("fcm response", "response: " + response);
                    // The reply must carry both error and response_msg; a missing key goes to the
                    // catch block, which shows the JSON exception's message.
                    JSONObject jObj = new JSONObject(response);

                    // check for error flag
                    Boolean error = jObj.getBoolean("error");
                    // response_msg is shown in both the success and the failure branch.
                    String errormsg = jObj.getString("response_msg");
                    // The dialog is dismissed before any activity starts, so it does not outlive
                    // this screen.
                    if (!error) {
                        progressDialog.dismiss();

                        Log.d("fcm response", "response: " + errormsg);
                        Toast.makeText( LoginActivityOld.this, errormsg,Toast.LENGTH_SHORT).show();
                        Toast.makeText( context ,"Subscribed to Push Channels",Toast.LENGTH_LONG).show();

                        // Routing matches onCreate's saved-session check. Student goes to
                        // StudentActivityFinal and Parent to ParentActivity. Admin and any other
                        // usertype go to AdminActivity with the permission extra.
                        if (usertype.equals("Admin")) {
                            Intent intent = new Intent(LoginActivityOld.this, AdminActivity.class);
                            intent.putExtra("permission", "1:111111");
                            startActivity(intent);
                            finish();
                        }else if(usertype.equals("Student")){
                            Intent intent = new Intent(LoginActivityOld.this,StudentActivityFinal.class);
                            startActivity(intent);
                            finish();
                        }else if (usertype.equals("Parent")) {
                            Intent intent = new Intent( LoginActivityOld.this, ParentActivity.class );
                            startActivity(intent);
                            finish();
                        } else {
                            // The fallback means a Teacher or any unlisted usertype still leaves
                            // the login screen.
                            Intent intent = new Intent(LoginActivityOld.this, AdminActivity.class);
                            intent.putExtra("permission", "1:111111");
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // The server refused the token. The user stays on this screen, although
                        // the login itself already succeeded and was stored.
                        progressDialog.dismiss();
                        Toast.makeText(LoginActivityOld.this,errormsg,Toast.LENGTH_SHORT).show();

                    }


                } catch (JSONException e) {
                    // JSON error
                    progressDialog.dismiss();
                    e.printStackTrace();
                    // Unlike the login methods, this shows the raw JSON exception message rather
                    // than the generic toast.
                    Toast.makeText(LoginActivityOld.this, "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is closed first, so a failed token request never leaves the screen
                // blocked.
                progressDialog.dismiss();
                Log.e("fcm Error", " " + error.getMessage());
                Toast.makeText(LoginActivityOld.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to token url
                Map<String, String> params = new HashMap<String, String>();
                // Volley form-encodes these six fields; every value must be present when the
                // request is sent.
                params.put("fcmtoken", fcmtoken);
                // IMEI is read at send time from CommonAPKUpdate, not when this method is called.
                params.put("imei", CommonAPKUpdate.getIMEI(context)); //imei of android device
                params.put("id", id);
                params.put("requestos", AppConfig.android);
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                return params;
            }


        };

        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(strReq);


    }

    ////////////////////////subscribing firebase token on server//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public void storeRegistrationTokenToServer(
            final String fcmtoken,
            final String id,
            final String usertype,
            final String academicyear,
            final String department,
            final String username,
            final String classdiv,
            final String barcode,
            final String branch,
            final Context context,
            final String option) {

        // Posts the user's profile fields and FCM token to the subdomain's Notification/subscribe
        // endpoint, or to Notification/unsubscribe when option is exactly "unsubscribe". The
        // context parameter shadows the activity's field and is used for the URL, toasts and
        // queue. On success it routes like the token step, except that only Admin, Student and
        // Parent are handled; any other usertype stays here with the dialog closed.
        progressDialog.setMessage("Subscribing to Push channels.. Wait for a while...");
        progressDialog.show();

        // Built from the context passed in, so the subdomain read is the one stored when the call
        // is made.
        String odinLoginUrl = new SubdomainURL(context).getSubdomainURL();//get the url
        String topic = "";
        // For example, option "unsubscribe" gives base + Notification/unsubscribe, and any other
        // value, such as "subscribe", gives base + Notification/subscribe. The comparison is
        // case-sensitive.
        if(option.equals("unsubscribe")){
            topic = "Notification/unsubscribe";
        }else{
            topic = "Notification/subscribe";
        }
        // The chosen topic path is appended directly to the subdomain base, so that base must end
        // with a path separator.
        StringRequest strReq = new StringRequest(Request.Method.POST, odinLoginUrl+topic, new Response.Listener<String>() {

            @Override

            public void onResponse(String response) {
                try {
                    // converting response to json object

                    JSONObject jObj = new JSONObject(response);

                    // check for error flag
                    Boolean error = jObj.getBoolean("error");
                    // Both error and response_msg are required; a missing key falls into the catch
                    // block.
                    String errormsg = jObj.getString("response_msg");
                    if (!error) {
                        progressDialog.dismiss();
                        Log.d("fcm response", "response: " + errormsg);
                        Toast.makeText(context,errormsg,Toast.LENGTH_SHORT).show();
                        // There is no fallback branch here, unlike the token step, so unlisted
                        // usertypes are not routed anywhere.
                        if (usertype.equals("Admin")) {
                            Intent intent = new Intent(LoginActivityOld.this, AdminActivity.class);
                            intent.putExtra("permission", "1:111111");
                            startActivity(intent);
                            finish();
                        }else if(usertype.equals("Student")){
                            Intent intent = new Intent(LoginActivityOld.this,StudentActivityFinal.class);
                            startActivity(intent);
                            finish();
                        }else if (usertype.equals("Parent")) {
                            Intent intent = new Intent( LoginActivityOld.this, ParentActivity.class );
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // The server's message is shown and the user stays on this screen.
                        progressDialog.dismiss();
                        Toast.makeText(context,errormsg,Toast.LENGTH_SHORT).show();

                    }


                } catch (JSONException e) {
                    // JSON error
                    progressDialog.dismiss();
                    e.printStackTrace();
                    // Parse and network failures both show the generic toast here, while
                    // storeRegistrationTokenToServerFinal shows the raw messages.
                    CommonToast.somethingWentWrong(context);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.e("fcm Error", " " + error.getMessage());
                // The Volley message is logged but not shown; the user sees only the generic
                // toast.
                CommonToast.somethingWentWrong(context);
            }
        }) {

            // Sends all eleven profile and platform fields as form parameters; every value passed
            // in must be set when the request is sent.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to subscription url
                Map<String, String> params = new HashMap<String, String>();
                // The same AppConfig constants as the token step identify the client.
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
                params.put("requestos", AppConfig.android);
                return params;
            }


        };

        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        // Uses the queue obtained from the context passed in, not from the activity.
        requestQueue.add(strReq);


    }

    /**
     * Clears the subdomain login flag and its stored URL, then replaces this screen with
     * SchoolSelection. It is called from onCreate when no subdomain is stored and from the
     * change-school confirmation. It does not touch SessionManager or SQLiteHandler.
     */
    private void logoutUserForSubdomain() {
        // The flag is cleared before the preferences are deleted, so onCreate will take this path
        // again on the next launch until a subdomain is set.
        subdomainSessionManager.setSubdomainLogin(false);
        subdomainURL.deleteSubdomainPref();
        // finish() closes the login screen, so pressing back from SchoolSelection does not return
        // here.
        startActivity(new Intent(LoginActivityOld.this, SchoolSelection.class));
        finish();
    }

    /**
     * Checking isShowing first means a second login attempt while the dialog is open does not show
     * it again.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Checking isShowing first means a dismiss on an already closed dialog is skipped.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    //*******************************_________________ASYNCTASK TO SUBSCRIBE NOTIFICATIONS__________________________
    public class subscribeAsync2 extends AsyncTask<String, Void, String> {

        /**
         * Subscribes this device to Firebase topics on a worker thread and returns the stored
         * usertype for onPostExecute. Topic names join the push subdomain, branch and class
         * division or department with underscores. Spaces in branch and in those values become
         * '~', because FCM topic names cannot contain spaces. For example, subdomain abc and
         * branch Main Campus give the college topic abc_Main~Campus.
         */
        @Override
        protected String doInBackground(String... param) {
            class LooperThread extends Thread {
                public Handler mHandler;

                public void run() {
                    Looper.prepare();

                    mHandler = new Handler() {
                        public void handleMessage(Message msg) {
                            // process incoming messages here
                        }
                    };
                    Looper.loop();
                }
            }
            // The subdomain is used as returned, without the space replacement applied to the
            // other parts.
            String subdomain =  new SubdomainURL( LoginActivityOld.this ).getSubdomainURLForPush();
            UserDataSQLite userDataSQLite = new UserDataSQLite(LoginActivityOld.this);
            // The replacement is done once here, and this value is reused in every topic below.
            String branch = userDataSQLite.getBranch().replace(' ', '~');
            String usertype = userDataSQLite.getUsertype();
            String topic = "";
            // Every user gets the generic topic and the college topic, whatever the usertype.
            FirebaseMessaging.getInstance().subscribeToTopic("milgrasp");//generic topic for milgrasp
            topic +=subdomain+"_"+branch;//college topic

            // subscribeToTopic returns a Task that is not waited on, so doInBackground can return
            // before the subscriptions are confirmed.
            FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for college level
            // Students get three more topics: the class division, the class division with
            // _student, and the branch with _student. For example, class division 10 A gives
            // abc_Main~Campus_10~A, abc_Main~Campus_10~A_student and abc_Main~Campus_student.
            if(usertype.equals("Student")){
                String classdiv =  userDataSQLite.getClassdiv().replace(' ', '~');
                topic = "";
                topic +=subdomain+"_"+branch+"_"+classdiv;//classdivwise

                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for class level
                topic = "";
                topic +=subdomain+"_"+branch+"_"+classdiv+"_student";//class level students
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for student level of class
                topic = "";
                topic +=subdomain+"_"+branch+"_student";//college level students
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for student level of college


            }else if(usertype.equals("Parent")){
                // Parents get the same class division topic as students, plus _parent topics at
                // class and branch level.
                String classdiv =  userDataSQLite.getClassdiv().replace(' ', '~');
                topic = "";
                topic +=subdomain+"_"+branch+"_"+classdiv;//classdivwise
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for class level
                topic = "";
                topic +=subdomain+"_"+branch+"_"+classdiv+"_parent";//class level parent
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for parent level of class
                topic = "";
                topic +=subdomain+"_"+branch+"_parent";//college level parent
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for parent level of college
            }else if(usertype.equals("Teacher")){
                // Teachers get the class division topic plus _teacher topics at class and branch
                // level, reading class division the same way.
                String classdiv =  userDataSQLite.getClassdiv().replace(' ', '~');
                topic = "";
                topic +=subdomain+"_"+branch+"_"+classdiv;//classdivwise
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for class level
                topic = "";
                topic +=subdomain+"_"+branch+"_"+classdiv+"_teacher";//class level teachers
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for teacher level of class
                topic = "";
                topic +=subdomain+"_"+branch+"_teacher";//college level teachers
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for teacher level of college
            }else{
                // Every other usertype, Admin included, subscribes to its department topic and to
                // the branch's _admin topic; no class division is read in this branch.
                String department =  userDataSQLite.getDepartment().replace(' ', '~');
                topic = "";
                topic +=subdomain+"_"+branch+"_"+department;//departmentwise
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing
                topic = "";
                topic +=subdomain+"_"+branch+"_admin";//college level admins
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for admin level of college

            }
            // The usertype read from UserDataSQLite is passed to onPostExecute, which runs on the
            // main thread and chooses the next screen.
            return usertype;
        }

        /**
         * Closes progressDialog if it is still open and routes by usertype. This task sends
         * Student to StudentActivity and Parent to ParentActivityOld, and it has no fallback, so
         * Teacher and other usertypes stay on the login screen.
         */
        @Override
        protected void onPostExecute(String usertype) {
            // The isShowing check covers the case where no step opened the dialog before this task
            // ran.
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            Toast.makeText( context ,"Subscribed to Push Channels",Toast.LENGTH_LONG).show();
            if (usertype.equals("Admin")) {
                Intent intent = new Intent(LoginActivityOld.this, AdminActivity.class);
                intent.putExtra("permission", "1:111111");
                startActivity(intent);
                finish();
            }else if(usertype.equals("Student")){
                // This task's Student target differs from StudentActivityFinal, which is used
                // everywhere else in this class.
                Intent intent = new Intent(LoginActivityOld.this, StudentActivity.class);
                startActivity(intent);
                finish();
            }else if (usertype.equals("Parent")) {
                // This task's Parent target differs from ParentActivity, which is used everywhere
                // else in this class.
                Intent intent = new Intent( LoginActivityOld.this, ParentActivityOld.class );
                startActivity(intent);
                finish();
            }

        }
    }
    //*******************************_________________ASYNCTASK TO SUBSCRIBE NOTIFICATIONS__________________________

    //*******************************_________________ASYNCTASK TO SUBSCRIBE NOTIFICATIONS__________________________
    public class subscribeAsync extends AsyncTask<String, Void, String> {

        /**
         * Builds and subscribes to the same topics as subscribeAsync2; only the routing in
         * onPostExecute differs.
         */
        @Override
        protected String doInBackground(String... param) {
            class LooperThread extends Thread {
                public Handler mHandler;

                public void run() {
                    Looper.prepare();

                    mHandler = new Handler() {
                        public void handleMessage(Message msg) {
                            // process incoming messages here
                        }
                    };
                    Looper.loop();
                }
            }
            // The push form of the subdomain is used unchanged in every topic name.
            String subdomain =  new SubdomainURL( LoginActivityOld.this  ).getSubdomainURLForPush();
            UserDataSQLite userDataSQLite = new UserDataSQLite(LoginActivityOld.this  );
            // Spaces in branch become '~' so the topic names stay valid for FCM.
            String branch = userDataSQLite.getBranch().replace(' ', '~');
            String usertype = userDataSQLite.getUsertype();
            String topic = "";
            // Generic and college topics are shared by all usertypes; the Tasks are not waited on.
            FirebaseMessaging.getInstance().subscribeToTopic("milgrasp");//generic topic for milgrasp
            topic +=subdomain+"_"+branch;//college topic

            FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for college level
            // Student topics: the class division, the class division with _student, and the branch
            // with _student.
            if(usertype.equals("Student")){
                String classdiv =  userDataSQLite.getClassdiv().replace(' ', '~');
                topic = "";
                topic +=subdomain+"_"+branch+"_"+classdiv;//classdivwise

                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for class level
                topic = "";
                topic +=subdomain+"_"+branch+"_"+classdiv+"_student";//class level students
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for student level of class
                topic = "";
                topic +=subdomain+"_"+branch+"_student";//college level students
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for student level of college


            }else if(usertype.equals("Parent")){
                // Parent topics: the class division, the class division with _parent, and the
                // branch with _parent.
                String classdiv =  userDataSQLite.getClassdiv().replace(' ', '~');
                topic = "";
                topic +=subdomain+"_"+branch+"_"+classdiv;//classdivwise
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for class level
                topic = "";
                topic +=subdomain+"_"+branch+"_"+classdiv+"_parent";//class level parent
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for parent level of class
                topic = "";
                topic +=subdomain+"_"+branch+"_parent";//college level parent
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for parent level of college
            }else if(usertype.equals("Teacher")){
                // Teacher topics: the class division, the class division with _teacher, and the
                // branch with _teacher.
                String classdiv =  userDataSQLite.getClassdiv().replace(' ', '~');
                topic = "";
                topic +=subdomain+"_"+branch+"_"+classdiv;//classdivwise
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for class level
                topic = "";
                topic +=subdomain+"_"+branch+"_"+classdiv+"_teacher";//class level teachers
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for teacher level of class
                topic = "";
                topic +=subdomain+"_"+branch+"_teacher";//college level teachers
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for teacher level of college
            }else{
                // The fallback branch subscribes by department and to the branch's _admin topic.
                String department =  userDataSQLite.getDepartment().replace(' ', '~');
                topic = "";
                topic +=subdomain+"_"+branch+"_"+department;//departmentwise
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing
                topic = "";
                topic +=subdomain+"_"+branch+"_admin";//college level admins
                FirebaseMessaging.getInstance().subscribeToTopic(topic);//subscribing for admin level of college

            }
            // Returned to onPostExecute, which chooses the home screen from it.
            return usertype;
        }

        /**
         * Routing here matches onCreate and the token step. Student goes to StudentActivityFinal
         * and Parent to ParentActivity. Every other usertype, Teacher included, goes to
         * AdminActivity with the permission extra.
         */
        @Override
        protected void onPostExecute(String usertype) {
            // The dialog is dismissed before the next activity starts, so it does not outlive this
            // screen.
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            Toast.makeText( context ,"Subscribed to Push Channels",Toast.LENGTH_LONG).show();
            if (usertype.equals("Admin")) {
                Intent intent = new Intent(LoginActivityOld.this, AdminActivity.class);
                intent.putExtra("permission", "1:111111");
                startActivity(intent);
                finish();
            }else if(usertype.equals("Student")){
                Intent intent = new Intent(LoginActivityOld.this,StudentActivityFinal.class);
                startActivity(intent);
                finish();
            }else if (usertype.equals("Parent")) {
                Intent intent = new Intent(LoginActivityOld.this,ParentActivity.class );
                startActivity(intent);
                finish();
            }else{
                // The fallback means every usertype leaves the login screen once this task
                // finishes.
                Intent intent = new Intent( LoginActivityOld.this, AdminActivity.class );
                intent.putExtra("permission",  "1:111111");
                startActivity( intent );
                finish();
            }

        }
    }
    //*******************************_________________ASYNCTASK TO SUBSCRIBE NOTIFICATIONS__________________________
}
