/*
 * Signs a user into the Zoom SDK with email and password, then forwards to a screen chosen by the
 * is_teacher extra: "0" opens AdminZoomAssignMeetingActivity and any other value opens
 * TeacherZoomClassTimeTable, both receiving feature and is_teacher. onCreate skips the form when
 * the SDK is already logged in, and it submits the form automatically when SessionZoom holds
 * remembered credentials. onClickBtnLogin starts the login through EmailUserLoginHelper, and the
 * outcome arrives later in onZoomSDKLoginResult. That callback reaches this activity only while it
 * is resumed, because the listener is added in onResume and removed in onPause. With remember me
 * checked, a successful login saves the credentials in SessionZoom and posts them to the server.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Admin.AdminZoom.startjoinmeeting.UserLoginCallback;
import com.galrinix.milgrasp.Admin.AdminZoom.startjoinmeeting.emailloginuser.EmailUserLoginHelper;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionZoom;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.sdk.ZoomSDK;

public class EmailUserLoginClassTtActivity extends Activity implements UserLoginCallback.ZoomDemoAuthenticationListener, View.OnClickListener {
    private static final String TAG = "ZoomSDKExample";
    private ZoomSDK mZoomSDK;
    private EditText mEdtUserName;
    private EditText mEdtPassord;
    private Button mBtnLogin;
    private View mProgressPanel;

    /**
     * Account details read once in onCreate from UserDataSQLite and the school table; username,
     * branch, usertype and academicyear are later sent as request parameters by
     * storeZoomIdPassword.
     */
    String username,branch,usertype,academicyear,department,school_logo,school_white_labeling,loginUserName;
    SessionZoom sessionZoom;

    SchoolSQLiteHandler school_db;
    UserDataSQLite userDataSQLite;
    ImageView imgLogo;
    CheckBox cb_remember_me;
    /**
     * These stay "" because nothing in this class reassigns them, so createLoginSession always
     * receives empty from, mode, meeting_user_name and meeting_id values.
     */
    String from = "";
    String mode = "";
    String meeting_id = "";
    String meeting_password = "";
    String meeting_user_name = "";
    Bundle bundle;
    /**
     * Filled from the launching intent's extras and left as "" when the intent carries no extras;
     * is_teacher picks the destination screen in both onCreate and onZoomSDKLoginResult.
     */
    String feature = "";
    String is_teacher = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_user_login_class_tt);

        mEdtUserName = (EditText) findViewById(R.id.userName);
        mEdtPassord = (EditText) findViewById(R.id.password);
        mBtnLogin = (Button) findViewById(R.id.btnLogin);
        mBtnLogin.setOnClickListener(this);
        sessionZoom = new SessionZoom(this);
        mProgressPanel = findViewById(R.id.progressPanel);
        imgLogo = (ImageView)findViewById(R.id.imgLogo);
        cb_remember_me = (CheckBox)findViewById(R.id.cb_remember_me);
        school_db = new SchoolSQLiteHandler(this);
        userDataSQLite = new UserDataSQLite(this);
        branch = userDataSQLite.getBranch();
        usertype  = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear= userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        loginUserName = userDataSQLite.getName();
        Map<String, String> map = school_db.getSchoolDetails();
        // Only the "logo" and "school_white_labeling" entries are kept, matched
        // case-insensitively, and every other key is ignored.
        for (String key : map.keySet()) {
            String value = map.get(key);

            if (key.equalsIgnoreCase("logo")) {
                school_logo  = value;
            }
            else if(key.equalsIgnoreCase("school_white_labeling")){
                school_white_labeling = value;
            }
        }

        // Normalised through CommonValidation with "0" as the fallback argument.
        school_white_labeling = CommonValidation.getNonNullStringCustom(school_white_labeling,"0");

        mZoomSDK = ZoomSDK.getInstance();

        bundle = getIntent().getExtras();
        if(bundle!=null){
            feature = bundle.getString("feature");
            is_teacher = bundle.getString("is_teacher");
        }
        // An SDK that already reports a login needs no form, so the activity forwards, finishes
        // and returns before the remembered-credentials branch is considered.
        if(mZoomSDK.isLoggedIn()){

            if(is_teacher.equalsIgnoreCase("0")) {
                Intent intent = new Intent(EmailUserLoginClassTtActivity.this, AdminZoomAssignMeetingActivity.class);
                Bundle b = new Bundle();
                b.putString("feature", feature);
                b.putString("is_teacher",is_teacher);
                intent.putExtras(b);
                startActivity(intent);
                finish();
                return;
            }
            else{
                Intent intent = new Intent(EmailUserLoginClassTtActivity.this, TeacherZoomClassTimeTable.class);
                Bundle b = new Bundle();
                b.putString("feature", feature);
                b.putString("is_teacher",is_teacher);
                intent.putExtras(b);
                startActivity(intent);
                finish();
                return;
            }
        }
        else{

            if(sessionZoom.isLoggedIn()){
                // Remembered Zoom credentials: fill them in and log in automatically
                HashMap<String,String> user = sessionZoom.getUserDetails();
                String zoomid = user.get("login_username");
                String zoompassword = user.get("login_password");
                mEdtUserName.setText(zoomid);
                mEdtPassord.setText(zoompassword);
                // onClickBtnLogin still validates the stored values, so an empty remembered name
                // or password only produces the toast. The login result can reach this activity
                // only after onResume registers the listener, which happens after onCreate.
                onClickBtnLogin();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so login and logout results are routed here only
        // between onResume and onPause.
        UserLoginCallback.getInstance().addListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UserLoginCallback.getInstance().removeListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnLogin) {
            onClickBtnLogin();
        }
    }

    /**
     * Both fields are trimmed before the empty check, so " a " is sent as "a" and a name made only
     * of spaces is rejected with a toast.
     */
    private void onClickBtnLogin() {
        String userName = mEdtUserName.getText().toString().trim();
        String password = mEdtPassord.getText().toString().trim();
        if (userName.length() == 0 || password.length() == 0) {
            Toast.makeText(EmailUserLoginClassTtActivity.this, "You need to enter user name and password.", Toast.LENGTH_LONG).show();
            return;
        }

        // Any non-zero return is reported as the SDK being uninitialised or already logging in,
        // and the button stays visible. Zero swaps the button for the progress panel until
        // onZoomSDKLoginResult restores it.
        int ret = EmailUserLoginHelper.getInstance().login(userName, password);
        if (ret != 0) {
            Toast.makeText(this, "ZoomSDK has not been initialized successfully or sdk is logging in.", Toast.LENGTH_LONG).show();
        } else {
            mBtnLogin.setVisibility(View.GONE);
            mProgressPanel.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onZoomSDKLoginResult(long result) {
        if (result == 0) {

            Toast.makeText(this, "Login successfully", Toast.LENGTH_SHORT).show();
            // The fields are read untrimmed here, so the remembered and uploaded credentials keep
            // any surrounding spaces that onClickBtnLogin stripped before logging in.
            String userName = mEdtUserName.getText().toString();
            String password = mEdtPassord.getText().toString();
            if(cb_remember_me.isChecked()){
                sessionZoom.createLoginSession(userName,password,from,mode,meeting_user_name,meeting_id);
                storeZoomIdPassword(userName,password);
            }

            // Same routing as in onCreate: "0" goes to the admin assign screen and anything else
            // to the teacher timetable, each time forwarding feature and is_teacher.
            if(is_teacher.equalsIgnoreCase("0")) {
                Intent intent = new Intent(EmailUserLoginClassTtActivity.this, AdminZoomAssignMeetingActivity.class);
                Bundle b = new Bundle();
                b.putString("feature", feature);
                b.putString("is_teacher",is_teacher);
                intent.putExtras(b);
                startActivity(intent);
                finish();
            }
            else{
                Intent intent = new Intent(EmailUserLoginClassTtActivity.this, TeacherZoomClassTimeTable.class);
                Bundle b = new Bundle();
                b.putString("feature", feature);
                b.putString("is_teacher",is_teacher);
                intent.putExtras(b);
                startActivity(intent);
                finish();
            }

        } else {
            Toast.makeText(this, "Login failed result code = " + result, Toast.LENGTH_SHORT).show();
        }
        // Runs for both outcomes. After a failure it brings back the login button; after a success
        // the activity is already finishing.
        mBtnLogin.setVisibility(View.VISIBLE);
        mProgressPanel.setVisibility(View.GONE);
    }

    @Override
    public void onZoomSDKLogoutResult(long result) {
        if (result == 0) {
            Toast.makeText(this, "Logout successfully", Toast.LENGTH_SHORT).show();
            return;
        } else {
            Toast.makeText(this, "Logout failed result code = " + result, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Identity-expiry callbacks are required by the listener interface and are ignored by this
     * screen.
     */
    @Override
    public void onZoomIdentityExpired() {

    }


    @Override
    public void onZoomAuthIdentityExpired() {

    }


    /**
     * Uploads the Zoom credentials together with the user's account fields as a form POST to the
     * subdomain-specific storeZoomIdPassword endpoint. The request runs asynchronously on the
     * Volley queue, and the login flow does not wait for it.
     */
    public void storeZoomIdPassword(final String zoom_id,final String zoom_password) {

        String storeZoomIdPassword = CommonSubdomain.getSubdomain(this) + AppConfig.zoom_api+"storeZoomIdPassword/";
        StringRequest reqBus = new StringRequest(Request.Method.POST, storeZoomIdPassword, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jObj = new JSONObject(response);
                    // The "error" value is read but not acted on; a missing key or a non-JSON body
                    // lands in the catch and is only printed.
                    jObj.getString("error");

                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // Network and HTTP failures are shown to the user as the VolleyError text.
                Toast.makeText(EmailUserLoginClassTtActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username",username);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("usertype",usertype);
                params.put("zoom_id",zoom_id);
                params.put("zoom_password",zoom_password);

                return params;
            }

        };
        // A 300000 ms (five-minute) timeout with up to 5 retries, each retry stretched by the
        // default backoff multiplier.
        reqBus.setRetryPolicy(new DefaultRetryPolicy(300000, 5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(this).getRequestQueue().add(reqBus);


    }
}
