/*
 * Reads the destination extras in onCreate. It then skips the form if the SDK already has a
 * session, or fills in and submits the credentials remembered in SessionZoom. A login is started
 * through EmailUserLoginHelper, and its result arrives later through UserLoginCallback, which this
 * screen listens to only between onResume and onPause. On success the credentials may be
 * remembered locally and posted to the server. goOn() then forwards the saved extras to the start
 * screen or the add screen and closes this one. On failure the form is shown again with the result
 * code.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Admin.AdminZoom.startjoinmeeting.UserLoginCallback;
import com.galrinix.milgrasp.Admin.AdminZoom.startjoinmeeting.emailloginuser.EmailUserLoginHelper;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionZoom;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import us.zoom.sdk.ZoomSDK;

/**
 * Signs in to the meeting account (e-mail and password) before an online class is scheduled
 * (extra "from" = "add") or started (from "start", with meeting_id, meeting_password and
 * meeting_user_name); then goes on to that screen. Remembered credentials sign in at once.
 */
public class EmailUserLoginActivity extends Activity implements UserLoginCallback.ZoomDemoAuthenticationListener, View.OnClickListener {
    private EditText mEdtUserName;
    private EditText mEdtPassord;
    private Button mBtnLogin;
    private View mProgressPanel;
    private CheckBox cb_remember_me;
    private SessionZoom sessionZoom;
    /**
     * Default to empty strings so that goOn() can call from.equals and put the values even when
     * the Intent carries no extras.
     */
    private String from = "", mode = "", meeting_id = "", meeting_password = "", meeting_user_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_user_login);
        mEdtUserName = findViewById(R.id.userName);
        mEdtPassord = findViewById(R.id.password);
        mBtnLogin = findViewById(R.id.btnLogin);
        mBtnLogin.setOnClickListener(this);
        mProgressPanel = findViewById(R.id.progressPanel);
        cb_remember_me = findViewById(R.id.cb_remember_me);
        sessionZoom = new SessionZoom(this);

        // Without extras, every field keeps its "" default, which goOn() treats as the add path.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getString("from", "");
            mode = bundle.getString("mode", "");
            meeting_id = bundle.getString("meeting_id", "");
            meeting_password = bundle.getString("meeting_password", "");
            meeting_user_name = bundle.getString("meeting_user_name", "");
        }

        // An existing SDK session needs no form: goOn() runs straight from onCreate and this
        // screen closes.
        if (ZoomSDK.getInstance().isLoggedIn()) {
            goOn();
        } else if (sessionZoom.isLoggedIn()) {
            HashMap<String, String> user = sessionZoom.getUserDetails();
            mEdtUserName.setText(user.get("login_username"));
            mEdtPassord.setText(user.get("login_password"));
            onClickBtnLogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so a login result delivered while this screen is paused
        // is not passed to it.
        UserLoginCallback.getInstance().addListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the addListener in onResume, so the shared callback does not keep this activity
        // after it pauses.
        UserLoginCallback.getInstance().removeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnLogin) {
            onClickBtnLogin();
        }
    }

    private void onClickBtnLogin() {
        // The SDK gets the trimmed values, while onZoomSDKLoginResult remembers the untrimmed text
        // of the fields.
        String userName = mEdtUserName.getText().toString().trim();
        String password = mEdtPassord.getText().toString().trim();
        if (userName.length() == 0 || password.length() == 0) {
            Toast.makeText(this, "You need to enter user name and password.", Toast.LENGTH_LONG).show();
            return;
        }
        // A non-zero return means no login started, so no callback follows and the button stays
        // visible. Zero swaps the button for the progress panel until the result arrives.
        int ret = EmailUserLoginHelper.getInstance().login(userName, password);
        if (ret != 0) {
            Toast.makeText(this, "ZoomSDK has not been initialized successfully or sdk is logging in.", Toast.LENGTH_LONG).show();
        } else {
            mBtnLogin.setVisibility(View.GONE);
            mProgressPanel.setVisibility(View.VISIBLE);
        }
    }

    /** Opens what the sign-in was for: the scheduling screen, or the meeting to start. */
    private void goOn() {
        Intent intent;
        // from and mode are always forwarded, so the next screen knows why it was opened.
        Bundle b = new Bundle();
        b.putString("from", from);
        b.putString("mode", mode);
        // Only "start" goes to the meeting screen with the meeting extras. Any other value,
        // including "add" or an empty one, opens AdminZoomAddActivity.
        if (from.equals("start")) {
            intent = new Intent(this, LoginUserStartJoinMeetingActivity.class);
            b.putString("meeting_id", meeting_id);
            b.putString("meeting_password", meeting_password);
            b.putString("meeting_user_name", meeting_user_name);
        } else {
            intent = new Intent(this, AdminZoomAddActivity.class);
        }
        intent.putExtras(b);
        startActivity(intent);
        // Finishing here means Back from the next screen does not return to this login form.
        finish();
    }

    @Override
    public void onZoomSDKLoginResult(long result) {
        // The form is restored before the outcome is checked, so it is usable again after both
        // success and failure.
        mBtnLogin.setVisibility(View.VISIBLE);
        mProgressPanel.setVisibility(View.GONE);
        if (result == 0) {
            Toast.makeText(this, "Login successfully", Toast.LENGTH_SHORT).show();
            // The box is read when the result arrives. For an automatic login, its state at that
            // moment decides whether the credentials are saved again.
            if (cb_remember_me.isChecked()) {
                String userName = mEdtUserName.getText().toString();
                String password = mEdtPassord.getText().toString();
                // Saves the destination extras along with the credentials.
                sessionZoom.createLoginSession(userName, password, from, mode, meeting_user_name, meeting_id);
                storeZoomIdPassword(userName, password);
            }
            goOn();
        } else {
            Toast.makeText(this, "Login failed result code = " + result, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logout and identity-expiry events are ignored by this screen.
     */
    @Override
    public void onZoomSDKLogoutResult(long result) {
    }

    @Override
    public void onZoomIdentityExpired() {
    }

    @Override
    public void onZoomAuthIdentityExpired() {
    }

    /** Keeps the remembered meeting account with the school (answer not read). */
    private void storeZoomIdPassword(final String zoom_id, final String zoom_password) {
        // The user, branch, academic year and user type come from the local session, and the
        // meeting account comes from the arguments.
        UserDataSQLite user = new UserDataSQLite(this);
        String url = CommonSubdomain.getSubdomain(this) + AppConfig.zoom_api + "storeZoomIdPassword/";
        // Both listeners are empty, so whatever the server answers never changes what goOn() does.
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> { }, error -> { }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", user.getUsername());
                params.put("branch", user.getBranch());
                params.put("academicyear", user.getAcademicyear());
                params.put("usertype", user.getUsertype());
                params.put("zoom_id", zoom_id);
                params.put("zoom_password", zoom_password);
                return params;
            }
        };
        // Each attempt waits up to 300000 ms, with up to 5 retries. Volley grows the timeout on
        // each retry by the backoff multiplier times the current timeout, so a failing request can
        // stay queued for a long time in the background.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(this).getRequestQueue().add(request);
    }
}
