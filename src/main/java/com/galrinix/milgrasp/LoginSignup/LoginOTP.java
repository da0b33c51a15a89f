/*
 * Runs the one-time-password step of sign-in: it shows a two-minute countdown and verifies a code
 * that the user types or that an SMS listener fills in. onCreate reads the mobile number, OTP id
 * and credentials from the launching Intent, and checkOTP later posts them with the code. A
 * positive result hands the credentials to CommonLogin to finish signing in. The class's own login
 * methods parse user rows into SQLite and chat preferences, then
 * storeRegistrationTokenToServerFinal registers the push token and opens the home screen for the
 * user type. The countDownTimer created by startCountdown is shared by all these paths, and every
 * terminal outcome cancels it.
 */
package com.galrinix.milgrasp.LoginSignup;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.galrinix.milgrasp.Admin.AdminActivity;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICSessions.IntraChatPrefs;
import com.galrinix.milgrasp.Common.CommonAPKUpdate;
import com.galrinix.milgrasp.Common.CommonLogin;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Parent.ParentActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SMSReader.SmsListener;
import com.galrinix.milgrasp.SMSReader.SmsReceiver;
import com.galrinix.milgrasp.Student.StudentActivityFinal;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionTwoStepVerification;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for the OTP screen; all network work goes through the shared Volley queue, whose
 * listeners are delivered on the main thread, so they update views directly.
 */
public class LoginOTP extends AppCompatActivity {

    /**
     * Matches one to six digits followed by exactly one space, which is why autoFetchOTP drops the
     * last character. For "Your code 482913 is valid", find() yields "482913 ". A code at the very
     * end of a message, with no space after it, is not matched. In a seven-digit run followed by a
     * space, the scan starting at the first digit fails and the next one matches the last six
     * digits.
     */
    public static final String OTP_REGEX = "[0-9]{1,6} ";
    /**
     * Dialog shared by checkLogin, checkLoginAfterOTPVerification and
     * storeRegistrationTokenToServerFinal through showDialog and hideDialog; checkOTP uses its own
     * local dialog instead.
     */
    private ProgressDialog pDialog;
    /**
     * mobileno and otpid are posted with each OTP check, username and password are reused by
     * Resend and after verification, trimmedmobile holds the last four digits shown on screen, and
     * the school fields come from the school SQLite table.
     */
    String mobileno, password, username, trimmedmobile, otpid,school_logo,school_white_labeling;
    TextView tv_mobile, tv_otpid;
    Button btnSubmit, btnResend;
    EditText et_otp;
    TextView otp_exp, otp_timer, expin;
    /**
     * Assigned only in startCountdown, which onCreate always calls, so later cancel() calls can
     * rely on it being set.
     */
    CountDownTimer countDownTimer;
    private SessionManager session;
    private SQLiteHandler db;
    /**
     * Holds the last pattern match from the most recent SMS; it is reset to null before each
     * message is scanned so a previous code cannot leak into the next message.
     */
    String fetchedOtp;
    ImageView img_logo;
    SchoolSQLiteHandler schoolSQLiteHandler;
    /**
     * True only between onResume and onPause; an SMS that arrives while the screen is in the
     * background fills the field but is not submitted.
     */
    boolean isActivityRunning;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_otp);

        // On API 23 and above SMS reading is a runtime permission. Without it an alert is shown
        // and the listener is bound later in onRequestPermissionsResult. Older versions grant
        // manifest permissions at install, so the listener is bound at once.
        if(Build.VERSION.SDK_INT >= 23) {
            if (!CommonRuntimePermission.getInstance().checkReadSmsPermission(LoginOTP.this)) {
                CommonRuntimePermission.getInstance().displaySmsPermissionAlert(LoginOTP.this);
            } else {
                autoFetchOTP();
            }
        }else {
            autoFetchOTP();
        }

        // Not cancelable, so a tap outside cannot dismiss it while a login or token request is in
        // flight.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        context = this;
        // SQLite database handler
        db = new SQLiteHandler(getApplicationContext());

        // session manager
        session = new SessionManager(getApplicationContext());
        // Fetching user details from sqlite
        db.getUserDetails();
        // checkLogin's two-step path starts this activity with only mobileno and otpid, so in that
        // case username and password stay null.
        Intent intent = getIntent();
        if (intent != null) {
            mobileno = intent.getStringExtra("mobileno");
            otpid = intent.getStringExtra("otpid");
            username = intent.getStringExtra("username");
            password = intent.getStringExtra("password");
        }

        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        tv_otpid = (TextView) findViewById(R.id.otpid);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnResend = (Button) findViewById(R.id.btnResend);
        et_otp = (EditText) findViewById(R.id.et_otp);
        otp_exp = (TextView) findViewById(R.id.otp_exp);
        otp_timer = (TextView) findViewById(R.id.otp_timer);
        expin = (TextView) findViewById(R.id.expin);
        img_logo = (ImageView) findViewById(R.id.img_logo);

        schoolSQLiteHandler = new SchoolSQLiteHandler(this);
        // Only the "logo" and "school_white_labeling" keys are picked out, compared
        // case-insensitively; if a key is absent the matching field stays null.
        final HashMap<String, String> data = schoolSQLiteHandler.getSchoolDetails();

        for (String key1 : data.keySet()) {
            String key=key1;
            String value = data.get(key1);


            if(key.equalsIgnoreCase("logo")){
                school_logo=value;
            }else if(key.equalsIgnoreCase("school_white_labeling")){
                school_white_labeling=value;
            }

        }

        CommonPicasso.showImageWithPicasso(this,img_logo,school_logo,60,100,CommonPicasso.logo);

        // Masks all but the last four characters, for example "9876543210" is shown as XXXXXX3210.
        // substring(length - 4) needs at least four characters; a shorter non-null value throws
        // StringIndexOutOfBoundsException.
        if (!CommonValidation.isNull(mobileno)){
            trimmedmobile =mobileno.substring(mobileno.length() - 4);
            tv_mobile.setText("The OTP has been sent to your mobile number : " + "XXXXXX" + trimmedmobile);
        }else {
            tv_mobile.setText("Phone Number Not Found");
        }



        tv_otpid.setText("OTP id is - " + otpid);

        // The countdown starts whatever the SMS permission outcome, so the two-minute window runs
        // from when the screen opens.
        startCountdown();

        Toast.makeText(getApplicationContext(), "Fetching OTP from your sms", Toast.LENGTH_SHORT).show();
        Toast.makeText(getApplicationContext(), "If its taking much time just enter it manually...", Toast.LENGTH_SHORT).show();

        // To restrict user from filling OTP less than or more than 6 Characters
        et_otp.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) { }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) { }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Runs on every edit, including text set by autoFetchOTP. Any length other than
                // exactly six shakes the field and sets the error, so it shakes on each keystroke
                // until six digits are present. The keyframes swing the field left and right with
                // shrinking amplitude over 1000 ms.
                if (et_otp.getText().toString().length() > 6 || et_otp.getText().toString().length() < 6) {
                    //shake animation
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(et_otp, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1000);
                    objectAnimator.start();
                    et_otp.setError("OTP must be less than 6 characters");
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is rejected by CommonValidation and more than six characters by the
                // check below. One to six characters are posted; exact length six is only
                // signalled by the watcher, not enforced here.
                if (!CommonValidation.isEdittextEmpty(et_otp, LoginOTP.this)) {
                    if (et_otp.getText().toString().length() > 6 ) {
                        CommonValidation.showErrorToEdittext(LoginOTP.this,et_otp,"OTP must be less than 6 characters");
                    } else {
                        checkOTP(et_otp.getText().toString());
                    }
                }
            }
        });

        // Re-runs the username/password check through CommonLogin with the credentials from the
        // Intent. The expiry and lockout branches are the ones that make this button visible.
        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend OTP Request from server
                // Check Login
                CommonLogin.checkLogin(LoginOTP.this,username, password);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        isActivityRunning=true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityRunning=false;
    }


    /**
     * Only request code 1 is handled here. A grant binds the SMS listener; a denial or an empty
     * result array shows the SMS alert. Other codes fall through to the default handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode==1){
            if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                autoFetchOTP();
            }else{
                CommonRuntimePermission.getInstance().displaySMSAlert(LoginOTP.this,1);
            }
        }else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void startCountdown() {
        // 120000 ms total with a tick every 1000 ms gives a two-minute window updated once a
        // second.
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long l) {
                otp_timer.setText("" + l / 1000);
                // Overwrites the plain seconds text set just above. For l = 95000, toMinutes gives
                // 1 and toSeconds gives 95, so 95 - 60 = 35 and the label reads "1 min, 35 sec".
                otp_timer.setText("" + String.format("%d min, %d sec",
                        TimeUnit.MILLISECONDS.toMinutes(l),
                        TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))));
            }

            @Override
            public void onFinish() {
                // Expiry state: the countdown label becomes the expiry notice, Submit is hidden
                // and Resend shown. The server lockout branches in checkOTP set the same state.
                expin.setVisibility(View.GONE);
                otp_timer.setText("OTP Expired !");
                otp_exp.setVisibility(View.VISIBLE);
                otp_exp.setText("OTP has been expired");
                btnSubmit.setVisibility(View.GONE);
                btnResend.setVisibility(View.VISIBLE);
            }
        }.start();

    }

    /**
     *  It is use to fetch automatically OTP from sms
     */
    public void autoFetchOTP(){
        // Each call hands a new listener to SmsReceiver; this runs once from onCreate or once
        // after a permission grant.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String message) {
                Log.e("Message", message);
                String messageBody = message;
                Pattern pattern = Pattern.compile(OTP_REGEX);
                Matcher matcher = pattern.matcher(messageBody);
                fetchedOtp = null;
                // Keeps the last match in the message, so "Use 123 or 456789 to log in" yields
                // "456789 ".
                while (matcher.find()) {
                    fetchedOtp = matcher.group();
                }
                // A message with no match leaves the field and state untouched.
                if (fetchedOtp == null) {
                    return;
                }
                // Drop the trailing space matched by the pattern
                String otp = fetchedOtp.substring(0, fetchedOtp.length() - 1);
                // setText fires the TextWatcher, so a fetched code that is not six digits still
                // triggers the shake and error before it is submitted.
                et_otp.setText(otp);
                if(isActivityRunning){
                    checkOTP(et_otp.getText().toString());
                }
            }
        });
    }

    /**
     * Function to  check OTP
     */
    private void checkOTP(final String otp) {

        // A local dialog, separate from the pDialog field, so showDialog and hideDialog never
        // touch it; both listeners below dismiss it.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Checking OTP ...");
        pDialog.show();

        String subdomainurl = new SubdomainURL(this).getSubdomainURL();

        // Posts mobno, otp, otpid and requestfrom to the login API's checkloginotp/ endpoint on
        // the school's subdomain.
        StringRequest strReq = new StringRequest(Request.Method.POST, subdomainurl + AppConfig.rest_api_login + "checkloginotp/",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("otp", "OTP Response: " + response);

                        pDialog.dismiss();

                        try {
                            // The response must carry error, result and exceeds; a missing key
                            // throws JSONException, which cancels the timer and shows the generic
                            // toast. Outcomes: error false, result 1 and empty exceeds means
                            // verified; result 1 with non-empty exceeds changes nothing; result 0
                            // marks the code wrong and may lock or expire it; error true only
                            // stops the timer.
                            JSONObject jObj = new JSONObject(response);
                            Boolean error = jObj.getBoolean("error");
                            int result = jObj.getInt("result");
                            String exceeds = jObj.getString("exceeds");

                            // Check for error node in json
                            if (!error) {
                                if (result == 1) {
                                    if(exceeds.equals("")){
                                        Toast.makeText(getApplicationContext(), "OTP Verified", Toast.LENGTH_SHORT).show();
                                        // Cancelling first stops onFinish from switching the
                                        // screen to the expired state while the follow-up login is
                                        // still running.
                                        countDownTimer.cancel();
                                        // Calls the static helper in CommonLogin, not this class's
                                        // private method with the same name.
                                        CommonLogin.checkLoginAfterOTPVerification(LoginOTP.this, username, password);
                                    }


                                } else if (result == 0) {
                                    // A wrong code alone leaves the timer running and Submit
                                    // visible, so the user can retry within the window.
                                    otp_exp.setVisibility(View.VISIBLE);
                                    otp_exp.setText("The OTP you have entered is Incorrect \nPlease Try Again !");
                                    // Matched by exact string. "Too many incorrect attempts" and
                                    // "Yes" both end the attempt like an expiry; any other value
                                    // keeps the retry state.
                                    if (exceeds.equals("Too many incorrect attempts")) {
                                        countDownTimer.cancel();
                                        otp_exp.setText("Too many incorrect attempts");
                                        expin.setVisibility(View.GONE);
                                        otp_timer.setText("OTP Expired");
                                        btnSubmit.setVisibility(View.GONE);
                                        btnResend.setVisibility(View.VISIBLE);

                                    } else if (exceeds.equals("Yes")) {
                                        countDownTimer.cancel();
                                        expin.setVisibility(View.GONE);
                                        otp_timer.setText("OTP Expired");
                                        otp_exp.setText("OTP has been expired");
                                        btnSubmit.setVisibility(View.GONE);
                                        btnResend.setVisibility(View.VISIBLE);
                                    }

                                }

                            } else {
                                // With error true the timer is stopped but the screen is otherwise
                                // unchanged, and Submit stays visible.
                                countDownTimer.cancel();

                                Log.d("Spinnner","");
                            }
                        } catch (JSONException e) {
                            countDownTimer.cancel();
                            // JSON error
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(getApplicationContext());

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure also stops the countdown, so the timer label keeps its last
                // value from then on.
                countDownTimer.cancel();

                Log.e("otp", "Login Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());
                pDialog.dismiss();

            }
        }) {

            // Volley calls this when it builds the request body, so mobileno and otpid are read at
            // send time while otp is the value captured when checkOTP was called.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to OTP check url
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobno", mobileno);
                params.put("otp", otp);
                params.put("otpid", otpid);
                params.put("requestfrom", AppConfig.requestfrom);

                return params;
            }

        };

        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(strReq);


    }

    /**
     * Posts username, password, loginfrom and requestfrom to checkusernamepassword/. Without
     * two-step verification it stores the session and user rows, then registers the push token for
     * each row. With two-step verification it opens another OTP screen carrying only the mobile
     * number and OTP id.
     */
    private void checkLogin(final String username, final String password) {
        pDialog.setMessage("Logging in ...");
        showDialog();

        String subdomainurl = new SubdomainURL(this).getSubdomainURL();

        StringRequest strReq = new StringRequest(Request.Method.POST, subdomainurl + AppConfig.rest_api_login + "checkusernamepassword/",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("otp", "Login Response received");
                        hideDialog();


                        try {
                            JSONObject jObj = new JSONObject(response);
                            boolean error = jObj.getBoolean("error");
                            // twostepverification must be present even on errors, because it is
                            // read before error is checked; a missing key goes to the
                            // JSONException toast.
                            boolean twoStepVerification = jObj.getBoolean("twostepverification");

                            // Check for error node in json
                            if (!error) {
                                // user successfully logged in

                                if (!twoStepVerification) {
                                    // Records which path the login took; the two-step branch below
                                    // stores true instead.
                                    new SessionTwoStepVerification(LoginOTP.this).setTwoStep(false);
                                    // Create login session

                                    session.setLogin(true);


                                    // academicyear, startyear and endyear sit at the top level of
                                    // the response and are copied into every user row.
                                    JSONArray user = jObj.getJSONArray("user");
                                    String academicyear = jObj.getString("academicyear");
                                    String startyear = jObj.getString("startyear");
                                    String endyear = jObj.getString("endyear");

                                    // Inserting row in users table
                                    for (int i = 0; i < user.length(); i++) {
                                        JSONObject jsonObject = user.getJSONObject(i);
                                        String id = jsonObject.getString("id");
                                        String name = jsonObject.getString("name");
                                        String username = jsonObject.getString("username");
                                        String password = jsonObject.getString("password");
                                        String email = jsonObject.getString("email");
                                        String emp_id = jsonObject.getString("emp_id");
                                        String usertype = jsonObject.getString("usertype");
                                        String pic = jsonObject.getString("pic");
                                        String mobile = jsonObject.getString("mobile");
                                        String dob = jsonObject.getString("dob");
                                        String gender = jsonObject.getString("gender");
                                        String address = jsonObject.getString("address");
                                        String joiningdate = jsonObject.getString("joiningdate");
                                        String branch = jsonObject.getString("branch");
                                        String department = jsonObject.getString("department");
                                        String designation = jsonObject.getString("designation");
                                        String classdiv = jsonObject.getString("classdiv");
                                        String grno = jsonObject.getString("grno");
                                        String active = jsonObject.getString("active");
                                        String quali = jsonObject.getString("quali");
                                        String barcode = jsonObject.getString("barcode");
                                        String datetime = jsonObject.getString("datetime");
                                        String user1 = jsonObject.getString("user");
                                        String ip = jsonObject.getString("ip");
                                        String studentid = jsonObject.getString("studentid");
                                        String teachingstaff = jsonObject.getString("teachingstaff");
                                        String chatuserid = jsonObject.getString("chatuserid");
                                        String chatemailid = jsonObject.getString("chatemailid");
                                        //Forgot Password Details
                                        String sq1 = jsonObject.getString("sq1");
                                        String ans1 = jsonObject.getString("ans1");
                                        String sq2 = jsonObject.getString("sq2");
                                        String ans2 = jsonObject.getString("ans2");
                                        String sq3 = jsonObject.getString("sq3");
                                        String ans3 = jsonObject.getString("ans3");
                                        // Arguments are positional and must follow addUser's
                                        // parameter order; the empty strings fill columns this
                                        // response does not carry.
                                        db.addUser(id, username, password, usertype, email, mobile, name, dob, gender, address, joiningdate, pic, branch, department, designation, classdiv, grno, "", active, "", "", "", "", "", "", "", "", quali, datetime, user1, ip, academicyear, barcode, studentid, startyear, endyear, emp_id, teachingstaff, sq1, ans1, sq2, ans2, sq3, ans3);
                                        // Both branches store chatemailid for the chat email and
                                        // password entries; only the registered flag differs, and
                                        // it is true exactly when chatuserid is not null per
                                        // CommonValidation.
                                        IntraChatPrefs intraChatPrefs=new IntraChatPrefs(getApplicationContext());
                                        if(CommonValidation.isNull(chatuserid)){
                                            intraChatPrefs.setUserRegisteredForIntraChat(false);
                                            intraChatPrefs.setIntrachatEmail(chatemailid);
                                            intraChatPrefs.setIntrachatPassword(chatemailid);
                                        }else{
                                            intraChatPrefs.setUserRegisteredForIntraChat(true);
                                            intraChatPrefs.setIntrachatEmail(chatemailid);
                                            intraChatPrefs.setIntrachatPassword(chatemailid);
                                        }
                                        String FCMToken = FirebaseInstanceId.getInstance().getToken();
                                        storeRegistrationTokenToServerFinal(FCMToken, id, usertype, username);
                                    }

                                } else if (twoStepVerification) {
                                    // Starts a fresh instance of this screen with request code 16;
                                    // only mobileno and otpid are passed on.
                                    new SessionTwoStepVerification(LoginOTP.this).setTwoStep(true);
                                    // Launch OTP screen
                                    Intent intent = new Intent(LoginOTP.this, LoginOTP.class);
                                    intent.putExtra("mobileno", jObj.getString("mobileno"));
                                    intent.putExtra("otpid", jObj.getString("otpid"));
                                    startActivityForResult(intent, 16);
                                }

                            } else {
                                // Error in login. Get the error message
                                jObj.getString("error_msg");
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
                Log.e("otp", "Login Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                hideDialog();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", username);
                params.put("password", password);
                params.put("loginfrom", AppConfig.Android);
                params.put("requestfrom",AppConfig.requestfrom);
                return params;
            }

        };

        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(strReq);


    }

    /**
     * Posts the push token, user id, device name, username, requestfrom and mobileos to
     * Notification/storeFCMTokenFinal, a path outside the login API. When the server acknowledges,
     * it opens the home activity for the user type. Only element 0 of the device-info array is
     * sent.
     */
    public void storeRegistrationTokenToServerFinal(final String token, final String userId, final String usertype, final String username) {
        String[] deviceinfo = CommonAPKUpdate.getDeviceInfo(context);
        final String device = deviceinfo[0];
        final String model = deviceinfo[1];
        final String os = deviceinfo[2];


        // Uses the shared pDialog so hideDialog in any callback below closes it. Unlike
        // showDialog, it does not check isFinishing first.
        pDialog.setMessage("Sending token to Server.. Wait for a while...");
        pDialog.show();

        String subdomainurl = new SubdomainURL(this).getSubdomainURL();

        StringRequest strReq = new StringRequest(Request.Method.POST, subdomainurl + "Notification/storeFCMTokenFinal",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Boolean error = jsonObject.getBoolean("error");
                            String response_msg = jsonObject.getString("response_msg");

                            // Navigation happens only after the server acknowledges the token;
                            // with error true the dialog is hidden and the user stays on this
                            // screen.
                            if (!error) {
                                hideDialog();
                                Log.d("fcm response", "response: " + response_msg);

                                // Comparisons are exact and case-sensitive. "admin" or any
                                // unlisted type falls to the final branch, which also opens
                                // AdminActivity with the same permission extra. Every branch calls
                                // finish() so Back does not return to the OTP screen.
                                if(usertype.equals("Admin")){

                                    Intent intent = new Intent(LoginOTP.this, AdminActivity.class);
                                    intent.putExtra("permission", "1:111111");
                                    startActivity(intent);
                                    finish();
                                }else if(usertype.equals("Student")){

                                    Intent intent = new Intent(LoginOTP.this, StudentActivityFinal.class);
                                    startActivity(intent);
                                    finish();
                                }else if(usertype.equals("Parent")){

                                    Intent intent = new Intent(LoginOTP.this, ParentActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else{

                                    Intent intent = new Intent(LoginOTP.this, AdminActivity.class);
                                    intent.putExtra("permission", "1:111111");
                                    startActivity(intent);
                                    finish();

                                }


                            } else {
                                hideDialog();
                                Log.d("Spinnner","");

                            }

                        } catch (JSONException e) {
                            hideDialog();

                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                Log.e("fcm Error", " " + error.getMessage());
                CommonToast.somethingWentWrong(context);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("fcmtoken", token);
                params.put("id", userId);
                params.put("device", device);
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("mobileos",AppConfig.android);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Posts username, password and loginfrom, without requestfrom, to the URL_LOGIN_DEMO path. It
     * then parses the user rows as checkLogin's non-two-step branch does but sets no two-step
     * flag. The Submit flow reaches CommonLogin's static method of this name rather than this one.
     */
    private void checkLoginAfterOTPVerification(final String username, final String password) {
        pDialog.setMessage("Logging in ...");
        showDialog();

        String subdomainurl = new SubdomainURL(this).getSubdomainURL();

        StringRequest strReq = new StringRequest(Request.Method.POST, subdomainurl + AppConfig.URL_LOGIN_DEMO,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("otp", "Login Response received");
                        hideDialog();


                        try {
                            JSONObject jObj = new JSONObject(response);
                            boolean error = jObj.getBoolean("error");

                            // Check for error node in json
                            if (!error) {
                                // user successfully logged in
                                // Create login session
                                session.setLogin(true);

                                JSONArray user = jObj.getJSONArray("user");
                                String academicyear = jObj.getString("academicyear");
                                String startyear = jObj.getString("startyear");
                                String endyear = jObj.getString("endyear");

                                // Inserting row in users table
                                for (int i = 0; i < user.length(); i++) {
                                    JSONObject jsonObject = user.getJSONObject(i);
                                    String id = jsonObject.getString("id");
                                    String name = jsonObject.getString("name");
                                    String username = jsonObject.getString("username");
                                    String password = jsonObject.getString("password");
                                    String email = jsonObject.getString("email");
                                    String emp_id = jsonObject.getString("emp_id");
                                    String usertype = jsonObject.getString("usertype");
                                    String pic = jsonObject.getString("pic");
                                    String mobile = jsonObject.getString("mobile");
                                    String dob = jsonObject.getString("dob");
                                    String gender = jsonObject.getString("gender");
                                    String address = jsonObject.getString("address");
                                    String joiningdate = jsonObject.getString("joiningdate");
                                    String branch = jsonObject.getString("branch");
                                    String department = jsonObject.getString("department");
                                    String designation = jsonObject.getString("designation");
                                    String classdiv = jsonObject.getString("classdiv");
                                    String grno = jsonObject.getString("grno");
                                    String active = jsonObject.getString("active");
                                    String quali = jsonObject.getString("quali");
                                    String barcode = jsonObject.getString("barcode");
                                    String datetime = jsonObject.getString("datetime");
                                    String user1 = jsonObject.getString("user");
                                    String ip = jsonObject.getString("ip");
                                    String studentid = jsonObject.getString("studentid");
                                    String teachingstaff = jsonObject.getString("teachingstaff");
                                    String chatuserid = jsonObject.getString("chatuserid");
                                    String chatemailid = jsonObject.getString("chatemailid");
                                    //Forgot Password Details
                                    String sq1 = jsonObject.getString("sq1");
                                    String ans1 = jsonObject.getString("ans1");
                                    String sq2 = jsonObject.getString("sq2");
                                    String ans2 = jsonObject.getString("ans2");
                                    String sq3 = jsonObject.getString("sq3");
                                    String ans3 = jsonObject.getString("ans3");
                                    db.addUser(id, username, password, usertype, email, mobile, name, dob, gender, address, joiningdate, pic, branch, department, designation, classdiv, grno, "", active, "", "", "", "", "", "", "", "", quali, datetime, user1, ip, academicyear, barcode, studentid, startyear, endyear, emp_id, teachingstaff,sq1,ans1,sq2,ans2,sq3,ans3);
                                    IntraChatPrefs intraChatPrefs=new IntraChatPrefs(getApplicationContext());
                                    if(CommonValidation.isNull(chatuserid)){
                                        intraChatPrefs.setUserRegisteredForIntraChat(false);
                                        intraChatPrefs.setIntrachatEmail(chatemailid);
                                        intraChatPrefs.setIntrachatPassword(chatemailid);
                                    }else{
                                        intraChatPrefs.setUserRegisteredForIntraChat(true);
                                        intraChatPrefs.setIntrachatEmail(chatemailid);
                                        intraChatPrefs.setIntrachatPassword(chatemailid);
                                    }
                                    String FCMToken = FirebaseInstanceId.getInstance().getToken();
                                    storeRegistrationTokenToServerFinal(FCMToken, id, usertype, username);
                                }

                            } else {
                                // Error in login. Get the error message
                                jObj.getString("error_msg");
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
                Log.e("otp", "Login Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                hideDialog();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", username);
                params.put("password", password);
                params.put("loginfrom", AppConfig.Android);

                return params;
            }

        };

        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(strReq);


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        countDownTimer.cancel();
    }

    /**
     * Skips showing while the activity is finishing, because Android rejects a dialog window
     * attached to an activity being torn down.
     */
    private void showDialog() {
        if (!this.isFinishing()) {
            if (!pDialog.isShowing())
                pDialog.show();
        }
    }

    /**
     * Guarded because error and success paths can both reach here after the dialog has already
     * been dismissed.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
