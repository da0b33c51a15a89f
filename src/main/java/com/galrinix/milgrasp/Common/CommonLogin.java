/*
 * Drives sign-in and profile refresh over Volley against the server URL kept by SubdomainURL.
 * checkLogin posts the typed credentials and then does one of two things: it stores the returned
 * user rows in SQLite, or it hands the user to the OTP screen. checkLoginAfterOTPVerification does
 * the same storing without the two-step check. After each row is stored,
 * storeRegistrationTokenToServerFinal sends the Firebase token and only then calls
 * redirectToActivity, which picks the home screen by usertype and closes the login screens.
 * refreshProfile and refreshProfilewithoutyear resend the stored credentials, overwrite the stored
 * row and report the outcome through CommonResponseListener.
 */
package com.galrinix.milgrasp.Common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.galrinix.milgrasp.Admin.AdminActivity;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICSessions.IntraChatPrefs;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.LoginSignup.LoginOTP;
import com.galrinix.milgrasp.Parent.ParentActivity;
import com.galrinix.milgrasp.Student.StudentActivityFinal;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionTwoStepVerification;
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
 * Holds only static methods and keeps no state of its own; each call builds fresh SessionManager,
 * SQLiteHandler, dialog and preference objects from the given Context, so all state lives in those
 * stores.
 */
public class CommonLogin {

    /**
     * Gives exactly the logged-in flag from SessionManager, which the two login methods set to
     * true once a successful response is being stored.
     */
    public static Boolean isUserLogin(Context mcon){
                SessionManager session = new SessionManager(mcon);
        if (session.isLoggedIn()) {
            return true;
        }else{
            return false;
        }
    }



    /**
     * Returns as soon as the request is queued; all work happens in the Volley listeners, which
     * Volley delivers on the main thread by default. The typed username and password are captured
     * by the anonymous classes, which send them as form fields and forward them to LoginOTP on the
     * two-step path.
     */
    public static void checkLogin(final Context mcon, final String username, final String password) {
        final SessionManager session = new SessionManager(mcon);
        final SQLiteHandler db = new SQLiteHandler(mcon);

        // The dialog is shown before the request is queued, and both the success and error
        // listeners dismiss it, so every outcome of the request closes it.
        final ProgressDialog pDialog = new ProgressDialog(mcon);
        pDialog.setMessage("Logging in ...");
        pDialog.show();
        // The login URL is the stored subdomain followed by AppConfig.rest_api_login and
        // checkusernamepassword/.
        String subdomain = new SubdomainURL(mcon).getSubdomainURL();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomain+ AppConfig.rest_api_login + "checkusernamepassword/", new Response.Listener<String>() {
            // These listener fields hold the values parsed from one user entry; every loop pass
            // overwrites them, so after the loop they hold the last entry's values.
            String id, name, user_name, dob, gender, address, emp_id, emailid, mobile, usertype, joiningdate, pic, branch, department, classdiv, grno, active, datetime, user, ip, designation, quali;
            String barcode, studentid, teachingstaff, chatuserid, chatemailid, sq1, ans1, sq2, ans2, sq3, ans3;


            @Override
            public void onResponse(String response) {
                // the response carries the password and security answers, so its body is not logged
                Log.d("Login", "Login Response received");
                // Dismissed before parsing, so the dialog closes even when the body is not valid
                // JSON and the catch block runs.
                pDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    // getBoolean and getString throw JSONException when a key is absent. A reply
                    // missing error, twostepverification, issignuprequired or any per-user key
                    // therefore lands in the catch block and shows the generic toast instead of
                    // logging in.
                    boolean error = jObj.getBoolean("error");
                    // Check for error node in json
                    if (!error) {
                        boolean twostepverification = jObj.getBoolean("twostepverification");
                        String issignuprequired = jObj.getString("issignuprequired");

                        // Without two-step verification the user rows are stored at once. With it
                        // nothing is stored here, the logged-in flag stays as it was, and the OTP
                        // screen takes over.
                        if(!twostepverification){


                                // user successfully logged in
                                JSONArray userList = jObj.getJSONArray("user");

                                for (int i = 0; i < userList.length(); i++) {
                                    JSONObject userItem = userList.getJSONObject(i);
                                    usertype = userItem.getString("usertype");

                                }

                                // Records false in SessionTwoStepVerification for this login, in
                                // contrast to the true value written in the OTP branch below.
                                SessionTwoStepVerification twoStepSession = new SessionTwoStepVerification(mcon);
                                twoStepSession.setTwoStep(false);

                                // Create login session
                                JSONArray users = jObj.getJSONArray("user");

                                // These three top-level values are the same for every entry and
                                // are written into each stored row alongside that row's own
                                // fields.
                                String academicyear = jObj.getString("academicyear");
                                String startyear = jObj.getString("startyear");
                                String endyear = jObj.getString("endyear");

                                // Each entry of the user array is stored as its own row, and the
                                // session flag, chat prefs and token upload repeat for each entry.
                                // An empty array stores nothing and never leaves the login screen,
                                // because redirection only happens through
                                // storeRegistrationTokenToServerFinal.
                                for (int i = 0; i < users.length(); i++) {

                                    JSONObject user1 = users.getJSONObject(i);

                                    id = user1.getString("id");
                                    name = user1.getString("name");
                                    user_name = user1.getString("username");
                                    // This local shadows the method's password parameter inside
                                    // the loop, so the row stores the password returned by the
                                    // server rather than the typed one; the OTP branch further
                                    // down still uses the typed parameter.
                                    String password = user1.getString("password");
                                    emailid = user1.getString("email");
                                    emp_id = user1.getString("emp_id");
                                    usertype = user1.getString("usertype");
                                    pic = user1.getString("pic");
                                    mobile = user1.getString("mobile");
                                    dob = user1.getString("dob");
                                    gender = user1.getString("gender");
                                    address = user1.getString("address");
                                    joiningdate = user1.getString("joiningdate");
                                    branch = user1.getString("branch");
                                    department = user1.getString("department");
                                    designation = user1.getString("designation");
                                    classdiv = user1.getString("classdiv");
                                    grno = user1.getString("grno");
                                    active = user1.getString("active");
                                    quali = user1.getString("quali");

                                    barcode = user1.getString("barcode");

                                    datetime = user1.getString("datetime");
                                    user = user1.getString("user");
                                    ip = user1.getString("ip");
                                    studentid = user1.getString("studentid");
                                    teachingstaff = user1.getString("teachingstaff");

                                    chatuserid = user1.getString("chatuserid");
                                    chatemailid = user1.getString("chatemailid");

                                    sq1 = user1.getString("sq1");
                                    ans1 = user1.getString("ans1");
                                    sq2 = user1.getString("sq2");
                                    ans2 = user1.getString("ans2");
                                    sq3 = user1.getString("sq3");
                                    ans3 = user1.getString("ans3");



                                    // Inserting row in users table
                                    db.addUser(id, user_name, password, usertype, emailid, mobile, name, dob, gender, address,
                                            joiningdate, pic, branch, department, designation, classdiv, grno,
                                            "", active, "", "", "", "", "", "", "",
                                            "", quali, datetime, user, ip,academicyear,barcode,studentid,startyear,endyear,emp_id,teachingstaff,
                                            sq1,ans1,sq2,ans2,sq3,ans3);

                                    // Runs only after addUser has written the row. addUser takes
                                    // positional arguments that must match its parameter order,
                                    // and the literal empty strings fill positions this response
                                    // does not supply.
                                    session.setLogin(true);

                                     // Both branches store chatemailid through setIntrachatEmail
                                     // and setIntrachatPassword. The only difference is the
                                     // registered flag: false when CommonValidation.isNull reports
                                     // chatuserid as missing, true otherwise.
                                     IntraChatPrefs prefs=new IntraChatPrefs(mcon);
                                    if(CommonValidation.isNull(chatuserid))
                                    {
                                        prefs.setUserRegisteredForIntraChat(false);
                                        prefs.setIntrachatEmail(chatemailid);
                                        prefs.setIntrachatPassword(chatemailid);


                                    }
                                    else
                                    {
                                        prefs.setUserRegisteredForIntraChat(true);
                                        prefs.setIntrachatEmail(chatemailid);
                                        prefs.setIntrachatPassword(chatemailid);

                                    }

                                    // setup push notification
                                    String token = FirebaseInstanceId.getInstance().getToken();

                                    // getToken on FirebaseInstanceId can return null before a
                                    // token has been issued; in that case the callee skips the
                                    // upload and redirects at once. This call is what moves the
                                    // user off the login screen, so any per-user work must come
                                    // before it.
                                    storeRegistrationTokenToServerFinal(mcon,token,id,usertype,teachingstaff,user_name);

                                }



                        }
                        else if(twostepverification){

                            // Only the two-step flag is stored on this path; no user row is
                            // written and SessionManager is not marked as logged in.
                            SessionTwoStepVerification twoStepSession = new SessionTwoStepVerification(mcon);
                            twoStepSession.setTwoStep(true);

                            //add mobileno and unique id from server response to next activity
                            String mobileno = jObj.getString("mobileno");
                            // mobileno and otpid are required keys here; if either is missing the
                            // catch block shows the generic toast and the OTP screen never opens.
                            String otpid = jObj.getString("otpid");

                            // Launch OTP verification
                            Intent intent = new Intent(mcon,
                                    LoginOTP.class);
                            intent.putExtra("mobileno", mobileno);
                            intent.putExtra("otpid", otpid);
                            // The typed credentials travel to LoginOTP so that the same username
                            // and password can be posted again by checkLoginAfterOTPVerification
                            // once the code is confirmed.
                            intent.putExtra("username", username);
                            intent.putExtra("password", password);


                            // mcon must be an Activity, because the cast on the next line throws
                            // ClassCastException for any other Context. Finishing it removes the
                            // login form from the back stack before the OTP screen appears.
                            mcon.startActivity(intent);
                            ((Activity) mcon).finish();


                        }


                    } else {

                        // Error in login. Get the error message
                        String errorMsg = jObj.getString("error_msg");
                        // The server's error_msg is logged and shown as-is in the toast; a reply
                        // without error_msg throws into the catch block instead.
                        Log.d("Spinnner", "" + errorMsg);
                        Toast.makeText(mcon, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    // JSON failures use the shared CommonToast text, while server-reported
                    // failures above show the server's own message.
                    CommonToast.somethingWentWrong(mcon);

                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, timeouts and HTTP error codes arrive here instead of
                // onResponse. The dialog closes and no session or database state is touched, so
                // the user can simply try again from the same screen.
                Log.e("login", "Login Error: " + error.getMessage());
               CommonToast.somethingWentWrong(mcon);
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                // requestfrom is put twice with the same value; a HashMap keeps a single entry per
                // key, so the form carries it once.
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("password", password);
                params.put("loginfrom", AppConfig.Android);
                params.put("mobileos", AppConfig.Android);
                params.put("requestfrom", AppConfig.requestfrom);

                return params;
            }

        };


        RequestQueue queue = VolleySingleton.getInstance(mcon).getRequestQueue();
        // Raises the initial timeout to 10000 ms and keeps Volley's default retry count and
        // backoff multiplier; any retry re-sends the same POST form.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                10000,  //10 seconds timeout
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        queue.add(strReq);

    }

    //login after otp verification ---
    public static void checkLoginAfterOTPVerification(final Context mcon, final String username, final String password) {
        // Second login step. It posts the same credentials to AppConfig.URL_LOGIN_DEMO and, on
        // success, stores the user rows just as checkLogin does. It reads no two-step flag and
        // never touches SessionTwoStepVerification.
        final SessionManager session = new SessionManager(mcon);
        final SQLiteHandler db = new SQLiteHandler(mcon);

        final ProgressDialog pDialog = new ProgressDialog(mcon);
        pDialog.setMessage("Logging in ...");
        pDialog.show();
        String subdomain = new SubdomainURL(mcon).getSubdomainURL();
        // No retry policy is set on this request, so it keeps StringRequest's default instead of
        // the 10-second timeout checkLogin uses.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomain+ AppConfig.URL_LOGIN_DEMO, new Response.Listener<String>() {
            String id, name, user_name, dob, gender, address, emp_id, emailid, mobile, usertype, joiningdate, pic, branch, department, classdiv, grno, active, datetime, user, ip, designation, quali;
            String barcode, studentid, teachingstaff, chatuserid, chatemailid, sq1, ans1, sq2, ans2, sq3, ans3;


            @Override
            public void onResponse(String response) {
                pDialog.dismiss();

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {
                        // user successfully logged in
                        // Create login session
                        session.setLogin(true);


                        // session.setLogin(true) above runs before the user array is read. A
                        // JSONException while parsing therefore still leaves the logged-in flag
                        // set, even though no row is stored and no redirect follows.
                        JSONArray users = jObj.getJSONArray("user");

                        String academicyear = jObj.getString("academicyear");
                        String startyear = jObj.getString("startyear");
                        String endyear = jObj.getString("endyear");

                        // Same per-entry work as in checkLogin: each entry is added with addUser,
                        // chat prefs are written, and one token upload leading to
                        // redirectToActivity starts for every entry.
                        for (int i = 0; i < users.length(); i++) {

                            JSONObject user1 = users.getJSONObject(i);

                            id = user1.getString("id");
                            name = user1.getString("name");
                            user_name = user1.getString("username");
                            // Shadows the method's password parameter, so the stored row gets the
                            // server's password value rather than the one posted.
                            String password = user1.getString("password");
                            emailid = user1.getString("email");
                            emp_id = user1.getString("emp_id");
                            usertype = user1.getString("usertype");
                            pic = user1.getString("pic");
                            mobile = user1.getString("mobile");

                            dob = user1.getString("dob");
                            gender = user1.getString("gender");
                            address = user1.getString("address");

                            joiningdate = user1.getString("joiningdate");

                            branch = user1.getString("branch");
                            department = user1.getString("department");
                            designation = user1.getString("designation");
                            classdiv = user1.getString("classdiv");
                            grno = user1.getString("grno");
                            active = user1.getString("active");
                            quali = user1.getString("quali");

                            barcode = user1.getString("barcode");

                            datetime = user1.getString("datetime");
                            user = user1.getString("user");
                            ip = user1.getString("ip");
                            studentid = user1.getString("studentid");
                            teachingstaff = user1.getString("teachingstaff");

                            chatuserid = user1.getString("chatuserid");
                            chatemailid = user1.getString("chatemailid");

                            sq1 = user1.getString("sq1");
                            ans1 = user1.getString("ans1");
                            sq2 = user1.getString("sq2");
                            ans2 = user1.getString("ans2");
                            sq3 = user1.getString("sq3");
                            ans3 = user1.getString("ans3");


                            // Inserting row in users table
                            db.addUser(id, user_name, password, usertype, emailid, mobile, name, dob, gender, address,
                                    joiningdate, pic, branch, department, designation, classdiv, grno,
                                    "", active, "", "", "", "", "", "", "",
                                    "", quali, datetime, user, ip,academicyear,barcode,studentid,startyear,endyear,emp_id,teachingstaff,
                                    sq1,ans1,sq2,ans2,sq3,ans3);


                            // Chat prefs follow the same rule as in checkLogin: the user counts as
                            // registered only when CommonValidation.isNull does not report
                            // chatuserid as null, and chatemailid is stored as both email and
                            // password.
                            IntraChatPrefs prefs=new IntraChatPrefs(mcon);
                            if(CommonValidation.isNull(chatuserid))
                            {
                                prefs.setUserRegisteredForIntraChat(false);
                                prefs.setIntrachatEmail(chatemailid);
                                prefs.setIntrachatPassword(chatemailid);

                            }
                            else
                            {
                                prefs.setUserRegisteredForIntraChat(true);
                                prefs.setIntrachatEmail(chatemailid);
                                prefs.setIntrachatPassword(chatemailid);

                            }


                            // setup push notification
                            String token = FirebaseInstanceId.getInstance().getToken();


                            // Redirection to the home screen depends on this call. It happens at
                            // once when the token is null, and otherwise only after the server
                            // accepts the token.
                            storeRegistrationTokenToServerFinal(mcon,token,id,usertype,teachingstaff,user_name);

                        }


                    } else {

                        // Error in login. Get the error message
                        String errorMsg = jObj.getString("error_msg");
                        // Unlike checkLogin, a server-reported error here is only logged; no toast
                        // appears and the current screen stays open.
                        Log.d("Spinnner", "" + errorMsg);
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(mcon);

                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures show the generic toast and leave the session flag and
                // stored rows as they were.
                Log.e("login", "Login Error: " + error.getMessage());
                CommonToast.somethingWentWrong(mcon);

                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                // Form fields match checkLogin's, with requestfrom put once.
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("password", password);
                params.put("loginfrom", AppConfig.Android);
                params.put("mobileos", AppConfig.Android);

                return params;
            }

        };

        RequestQueue requestQueue=VolleySingleton.getInstance(mcon).getRequestQueue();

        requestQueue.add(strReq);

    }




    /**
     * Uploads the Firebase token for a just-stored user and redirects only once the server
     * confirms it. id and username identify the user to the server, while usertype and
     * teachingstaff are only passed on to redirectToActivity.
     */
    public static void storeRegistrationTokenToServerFinal(final Context mcon, final String fcmtoken, final String id, final String usertype, final String teachingstaff, final String username) {

        // A null token is never sent: the upload and its dialog are skipped and the user goes
        // straight to the home screen.
        if (fcmtoken == null) {
            redirectToActivity(mcon,usertype,teachingstaff);
            return;
        }

        final ProgressDialog pDialog = new ProgressDialog(mcon);
        pDialog.setMessage("Sending token to Server.. Wait for a while...");
        pDialog.show();


        // getDeviceInfo returns an array read by position, with index 0 used as model, 1 as brand
        // and 2 as OS; only the model is posted, under the device field.
        String[] device_info=CommonAPKUpdate.getDeviceInfo(mcon);

        final String device_model=device_info[0];
        final String device_brand=device_info[1];
        final String device_os=device_info[2];

        String subdomain = new SubdomainURL(mcon).getSubdomainURL();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomain+ "Notification/storeFCMTokenFinal", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {


                try {
                    JSONObject jObj = new JSONObject(response);
                    // response_msg is read before the error check, so a reply without it fails
                    // into the catch block even when error is false, and then no redirect happens.
                    Boolean error = jObj.getBoolean("error");
                    String responseMsg = jObj.getString("response_msg");


                    // Check for error node in json
                    if (!error) {
                        pDialog.dismiss();
                        Log.d("fcm response","response: "+responseMsg);

                        // Only this branch redirects. When error is true, the JSON is malformed or
                        // the request fails, the dialog closes but the user stays on the current
                        // screen, although the row is already stored and the login flag already
                        // set.
                        redirectToActivity(mcon,usertype,teachingstaff);


                    } else {
                        pDialog.dismiss();
                        Log.d("storeFCMTokenFinal",""+responseMsg);
                    }
                } catch (JSONException e) {
                    // JSON error
                    pDialog.dismiss();
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(mcon);

                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures dismiss the dialog and show the generic toast; no redirect
                // follows.
                pDialog.dismiss();
                Log.e("fcm Error", " " + error.getMessage());
                CommonToast.somethingWentWrong(mcon);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to token url
                Map<String, String> params = new HashMap<String, String>();
                // fcmtoken is non-null here because the null case returned earlier.
                params.put("fcmtoken", fcmtoken);
                params.put("id", id);

                params.put("device", device_model);
                params.put("mobileos", AppConfig.android);
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username",username);



                return params;
            }

        };

        RequestQueue requestQueue=VolleySingleton.getInstance(mcon).getRequestQueue();

        requestQueue.add(strReq);

    }


    /**
     * Opens the home screen for usertype and closes both LoginActivity.loginActivity and mcon. The
     * match is exact and case-sensitive: "Student" and "Parent" get their own screens, and any
     * other value, such as "Teacher" or "student", goes to AdminActivity. usertype must be
     * non-null, the static LoginActivity.loginActivity must be set and mcon must be an Activity,
     * or the call throws.
     */
    public static void redirectToActivity(Context mcon, final String usertype, final String teachingstaff) {


        if (usertype.equals("Student")) {

            Intent intent = new Intent(mcon,
                    StudentActivityFinal.class);
            // Finishing the static login activity closes the login screen even when mcon is a
            // different activity; mcon itself is finished separately after the new screen starts.
            LoginActivity.loginActivity.finish();
            mcon.startActivity(intent);

            ((Activity) mcon).finish();


        } else if (usertype.equals("Parent")) {
            Intent intent = new Intent(mcon,
                    ParentActivity.class);
            LoginActivity.loginActivity.finish();
            mcon.startActivity(intent);
            ((Activity) mcon).finish();


        } else {

            Intent intent = new Intent(mcon,
                    AdminActivity.class);
            // Every user who is neither Student nor Parent gets this fixed permission extra,
            // passed unchanged to AdminActivity.
            intent.putExtra("permission", "1:111111");

            LoginActivity.loginActivity.finish();
            mcon.startActivity(intent);
            ((Activity) mcon).finish();

        }

    }

    // refreshes the stored user data from the server
    public static void refreshProfile(final Context mcon, final CommonResponseListener commonResponseListener) {

        // Re-runs the login request with the stored username and password to refresh the stored
        // row. It never changes the session flag and never redirects; the outcome reaches
        // commonResponseListener only, always with null as the second argument.
        final SQLiteHandler db = new SQLiteHandler(mcon);

        UserDataSQLite userDataSQLite = new UserDataSQLite(mcon);


        // The credentials come from the row written by the login methods, so this method relies on
        // a previous successful login having stored one.
        HashMap<String, String> user = db.getUserDetails();

        final String username = user.get("username");
        final String password = user.get("password");


        ProgressDialog pDialog = new ProgressDialog(mcon);
        // CommonProgressDialog shows the dialog here, and both the success and error listeners
        // dismiss it before doing anything else.
        CommonProgressDialog.showProgressDialog(pDialog, "Please Wait");



        String subdomain = new SubdomainURL(mcon).getSubdomainURL();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomain + AppConfig.URL_LOGIN_DEMO, new Response.Listener<String>() {
            String id, name, user_name, dob, gender, address, emp_id, emailid, mobile, usertype, joiningdate, pic, branch, department, grno, active, datetime, user, ip, designation, quali;
            String barcode, studentid, teachingstaff, sq1, ans1, sq2, ans2, sq3, ans3;

            @Override
            public void onResponse(String response) {
                // the response carries the password and security answers, so its body is not logged
                Log.d("login", "Login Response received");

                CommonProgressDialog.dismissProgressDialog(pDialog);

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {

                        JSONArray users = jObj.getJSONArray("user");

                        String academicyear = jObj.getString("academicyear");
                        String startyear = jObj.getString("startyear");
                        String endyear = jObj.getString("endyear");

                        // class_name takes the place of the response's classdiv in the stored row.
                        // For a stored usertype of Student it is the class of the first
                        // studentstatus entry, with getNonNullStringCustom supplying "" as the
                        // fallback; for every other user it stays empty. A Student reply without
                        // studentstatus throws into the catch block and reports failure.
                        String class_name = "";
                        if(userDataSQLite.getUsertype().equals("Student")){
                            JSONArray studentstatus = jObj.getJSONArray("studentstatus");
                            if(studentstatus.length()>0)
                            {
                                // Only index 0 is read; further entries are ignored, and an empty
                                // array leaves class_name as "".
                                JSONObject student1 = studentstatus.getJSONObject(0);

                                class_name = (CommonValidation.getNonNullStringCustom(student1.getString("class"),""));
                            }

                        }


                        for (int i = 0; i < users.length(); i++) {

                            JSONObject user1 = users.getJSONObject(i);

                            id = user1.getString("id");
                            name = user1.getString("name");
                            user_name = user1.getString("username");
                            String password = user1.getString("password");
                            emailid = user1.getString("email");
                            emp_id = user1.getString("emp_id");
                            usertype = user1.getString("usertype");
                            pic = user1.getString("pic");
                            mobile = user1.getString("mobile");

                            dob = user1.getString("dob");
                            gender = user1.getString("gender");
                            address = user1.getString("address");

                            joiningdate = user1.getString("joiningdate");

                            branch = user1.getString("branch");
                            department = user1.getString("department");
                            designation = user1.getString("designation");
                            // classdiv, chatuserid and chatemailid are read without keeping the
                            // result, but the reads still require those keys, so a reply without
                            // them fails the whole refresh.
                            user1.getString("classdiv");
                            grno = user1.getString("grno");

                            active = user1.getString("active");
                            quali = user1.getString("quali");

                            barcode = user1.getString("barcode");

                            datetime = user1.getString("datetime");
                            user = user1.getString("user");
                            ip = user1.getString("ip");

                            studentid = user1.getString("studentid");

                            teachingstaff = user1.getString("teachingstaff");

                            user1.getString("chatuserid");
                            user1.getString("chatemailid");

                            sq1 = user1.getString("sq1");
                            ans1 = user1.getString("ans1");
                            sq2 = user1.getString("sq2");
                            ans2 = user1.getString("ans2");
                            sq3 = user1.getString("sq3");
                            ans3 = user1.getString("ans3");



                            // updateUser takes the same positional arguments as addUser in the
                            // login methods, with class_name in the slot where they pass classdiv;
                            // the academic year and its start and end years all come from this
                            // response.
                            db.updateUser(id, user_name, password, usertype, emailid, mobile, name, dob, gender, address,
                                    joiningdate, pic, branch, department, designation, class_name, grno,
                                    "", active, "", "", "", "", "", "", "",
                                    "", quali, datetime, user, ip,academicyear,barcode,studentid,startyear,endyear,emp_id,teachingstaff,
                                    sq1,ans1,sq2,ans2,sq3,ans3);

                        }


                        // Success is reported only after every entry has been updated; an empty
                        // user array still reports true with nothing changed.
                        commonResponseListener.onResponseReceived(true, null);


                    } else {

                        // Error in login. Get the error message
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("milgrasp log", errorMsg);
                        // Server-reported errors and malformed JSON show the same fixed toast and
                        // report false; the error listener below reports false without any toast.
                        Toast.makeText(mcon, "Something went wrong !", Toast.LENGTH_SHORT).show();
                        commonResponseListener.onResponseReceived(false, null);
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    Log.d("milgrasp log", e.getMessage());
                    Toast.makeText(mcon, "Something went wrong !", Toast.LENGTH_SHORT).show();
                    commonResponseListener.onResponseReceived(false, null);
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures close the dialog and report false; the stored row is left
                // untouched.
                Log.e("login", "Login Error: " + error.getMessage());
                Log.d("milgrasp log", "" + error.getMessage());
                CommonProgressDialog.dismissProgressDialog(pDialog);
                commonResponseListener.onResponseReceived(false, null);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                // Besides the credentials, the form carries the academic year and branch stored in
                // UserDataSQLite. mobileos is not sent, unlike in the login requests.
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("loginfrom", AppConfig.Android);
                params.put("academicyear",userDataSQLite.getAcademicyear());

                params.put("branch",userDataSQLite.getBranch());

                params.put("username", username);
                params.put("password", password);

                return params;
            }

        };
        RequestQueue requestQueue = VolleySingleton.getInstance(mcon).getRequestQueue();

        requestQueue.add(strReq);

    }

    // refreshes the profile, keeping the locally stored academic year
    public static void refreshProfilewithoutyear(final Context mcon, final CommonResponseListener commonResponseListener) {

        // Same request and parsing as refreshProfile, with one difference: the academic year
        // written back is the stored one, so the stored year survives the refresh whatever the
        // server returns.
        final SQLiteHandler db = new SQLiteHandler(mcon);

        final UserDataSQLite userDataSQLite = new UserDataSQLite(mcon);


        HashMap<String, String> user = db.getUserDetails();

        final String username = user.get("username");
        final String password = user.get("password");


        ProgressDialog pDialog = new ProgressDialog(mcon);
        CommonProgressDialog.showProgressDialog(pDialog, "Please Wait");



        String subdomain = new SubdomainURL(mcon).getSubdomainURL();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomain + AppConfig.URL_LOGIN_DEMO, new Response.Listener<String>() {
            String id, name, user_name, dob, gender, address, emp_id, emailid, mobile, usertype, joiningdate, pic, branch, department, grno, active, datetime, user, ip, designation, quali;
            String barcode, studentid, teachingstaff, sq1, ans1, sq2, ans2, sq3, ans3;

            @Override
            public void onResponse(String response) {
                // the response carries the password and security answers, so its body is not logged
                Log.d("login", "Login Response received");

                CommonProgressDialog.dismissProgressDialog(pDialog);

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {

                        JSONArray users = jObj.getJSONArray("user");

                        // Reading the stored value instead of the response field means this reply
                        // may omit academicyear without failing; startyear and endyear are still
                        // required and still taken from the response.
                        String academicyear = userDataSQLite.getAcademicyear();
                        String startyear = jObj.getString("startyear");
                        String endyear = jObj.getString("endyear");

                        String class_name = "";
                        // Class lookup works as in refreshProfile: the class of the first
                        // studentstatus entry for a stored Student, an empty string otherwise or
                        // when the array is empty.
                        if(userDataSQLite.getUsertype().equals("Student")){
                            JSONArray studentstatus = jObj.getJSONArray("studentstatus");
                            if(studentstatus.length()>0)
                            {
                                JSONObject student1 = studentstatus.getJSONObject(0);

                                class_name = (CommonValidation.getNonNullStringCustom(student1.getString("class"),""));
                            }

                        }


                        for (int i = 0; i < users.length(); i++) {

                            JSONObject user1 = users.getJSONObject(i);

                            id = user1.getString("id");
                            name = user1.getString("name");
                            user_name = user1.getString("username");
                            String password = user1.getString("password");
                            emailid = user1.getString("email");
                            emp_id = user1.getString("emp_id");
                            usertype = user1.getString("usertype");
                            pic = user1.getString("pic");
                            mobile = user1.getString("mobile");

                            dob = user1.getString("dob");
                            gender = user1.getString("gender");
                            address = user1.getString("address");

                            joiningdate = user1.getString("joiningdate");

                            branch = user1.getString("branch");
                            department = user1.getString("department");
                            designation = user1.getString("designation");
                            // These reads keep classdiv, chatuserid and chatemailid mandatory in
                            // the reply, even though their values are not stored.
                            user1.getString("classdiv");
                            grno = user1.getString("grno");

                            active = user1.getString("active");
                            quali = user1.getString("quali");

                            barcode = user1.getString("barcode");

                            datetime = user1.getString("datetime");
                            user = user1.getString("user");
                            ip = user1.getString("ip");

                            studentid = user1.getString("studentid");

                            teachingstaff = user1.getString("teachingstaff");

                            user1.getString("chatuserid");
                            user1.getString("chatemailid");

                            sq1 = user1.getString("sq1");
                            ans1 = user1.getString("ans1");
                            sq2 = user1.getString("sq2");
                            ans2 = user1.getString("ans2");
                            sq3 = user1.getString("sq3");
                            ans3 = user1.getString("ans3");



                            // academicyear here is the stored value read before the loop, while
                            // startyear and endyear come from the response, so the row can pair
                            // the kept year with bounds sent by the server.
                            db.updateUser(id, user_name, password, usertype, emailid, mobile, name, dob, gender, address,
                                    joiningdate, pic, branch, department, designation, class_name, grno,
                                    "", active, "", "", "", "", "", "", "",
                                    "", quali, datetime, user, ip,academicyear,barcode,studentid,startyear,endyear,emp_id,teachingstaff,
                                    sq1,ans1,sq2,ans2,sq3,ans3);

                        }


                        // true is reported once every entry is updated, including when the user
                        // array is empty.
                        commonResponseListener.onResponseReceived(true, null);


                    } else {

                        // Error in login. Get the error message
                        String errorMsg = jObj.getString("error_msg");
                        // A server-reported error logs error_msg, shows the fixed toast and
                        // reports false; a reply missing error_msg falls through to the catch
                        // block, which does the same.
                        Log.d("milgrasp log", errorMsg);
                        Toast.makeText(mcon, "Something went wrong !", Toast.LENGTH_SHORT).show();
                        commonResponseListener.onResponseReceived(false, null);
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    Log.d("milgrasp log", "" + e.getMessage());
                    Toast.makeText(mcon, "Something went wrong !", Toast.LENGTH_SHORT).show();
                    commonResponseListener.onResponseReceived(false, null);
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures close the dialog and report false without a toast, matching
                // refreshProfile.
                Log.e("login", "Login Error: " + error.getMessage());
                Log.d("milgrasp log", "" + error.getMessage());
                CommonProgressDialog.dismissProgressDialog(pDialog);
                commonResponseListener.onResponseReceived(false, null);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("loginfrom", AppConfig.Android);
                // The stored academic year is posted and also written back unchanged, so the
                // request and the refreshed row use the same year.
                params.put("academicyear",userDataSQLite.getAcademicyear());

                params.put("branch",userDataSQLite.getBranch());

                params.put("username", username);
                params.put("password", password);

                return params;
            }

        };
        RequestQueue requestQueue = VolleySingleton.getInstance(mcon).getRequestQueue();

        requestQueue.add(strReq);

    }
}
