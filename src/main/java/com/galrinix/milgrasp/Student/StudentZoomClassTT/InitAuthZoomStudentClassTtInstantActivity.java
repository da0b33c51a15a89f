/*
 * Gates the student class timetable behind Zoom SDK setup for the instant flow. A fresh launch
 * asks InitAuthSDKHelper to initialize the SDK, with this activity as the callback, and onCreate
 * reads an optional "feature" extra. An SDK that is already initialized sends the user straight to
 * StudentZoomClassTTActivity, and this activity then finishes. Otherwise the init and login
 * callbacks forward with feature "instant" on a zero code, or show a toast or close on failure.
 */
package com.galrinix.milgrasp.Student.StudentZoomClassTT;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.galrinix.milgrasp.Admin.AdminZoom.initsdk.InitAuthSDKCallback;
import com.galrinix.milgrasp.Admin.AdminZoom.initsdk.InitAuthSDKHelper;
import com.galrinix.milgrasp.Admin.AdminZoom.startjoinmeeting.UserLoginCallback;
import com.galrinix.milgrasp.R;

import us.zoom.sdk.ZoomSDK;

public class InitAuthZoomStudentClassTtInstantActivity extends Activity implements InitAuthSDKCallback,
        UserLoginCallback.ZoomDemoAuthenticationListener {

    private final static String TAG = "ZoomSDKExample";

    /**
     * Default when the intent has no extras; a bundle without a "feature" key makes
     * Bundle.getString return null here.
     */
    String feature = "instant";

    Bundle bundle;

    private View mProgressPanel;
    private Button mBtnEmailLogin;
    private Button mBtnSSOLogin;
    private Button mBtnWithoutLogin;
    private ZoomSDK mZoomSDK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_auth_zoom_class_tt_sdk);

        mZoomSDK = ZoomSDK.getInstance();
        // A null saved state marks a fresh launch; recreation skips the init request.
        if(savedInstanceState == null) {
            InitAuthSDKHelper.getInstance().initSDK(this, this);
        }

        bundle = getIntent().getExtras();
        if(bundle != null) {
            feature = bundle.getString("feature");
        }

        // SDK already set up: go straight to the class timetable
        if(mZoomSDK.isInitialized()) {
            Intent intent = new Intent(InitAuthZoomStudentClassTtInstantActivity.this, StudentZoomClassTTActivity.class);
            Bundle bundle = new Bundle();
            // Forwards whatever feature was read, while both callbacks hard-code "instant".
            bundle.putString("feature", feature);
            intent.putExtras(bundle);
            startActivity(intent);

            // Finishing keeps this gate off the back stack once the timetable opens.
            finish();
        }
    }

    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
        Log.i(TAG, "onZoomSDKInitializeResult, errorCode=" + errorCode + ", internalErrorCode=" + internalErrorCode);

        // On a nonzero error the activity stays on its layout and only shows a long toast with
        // both codes.
        if(errorCode != 0) {
            Toast.makeText(this, "Failed to initialize Zoom SDK. Error: " + errorCode + ", internalErrorCode=" + internalErrorCode, Toast.LENGTH_LONG).show();
        }else{
            Intent intent = new Intent(InitAuthZoomStudentClassTtInstantActivity.this, StudentZoomClassTTActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("feature", "instant");
            intent.putExtras(bundle);
            startActivity(intent);

            finish();
        }
    }

    @Override
    public void onZoomSDKLoginResult(long result) {
        // The result is cast to int and compared with zero; a nonzero value finishes the activity
        // without navigating.
        if((int) result == 0) {

            Intent intent = new Intent(InitAuthZoomStudentClassTtInstantActivity.this, StudentZoomClassTTActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("feature", "instant");
            intent.putExtras(bundle);
            startActivity(intent);

            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onZoomSDKLogoutResult(long result) {

    }

    @Override
    public void onZoomIdentityExpired() {
        // Logs out only while a session is logged in, leaving the SDK untouched otherwise.
        if(mZoomSDK.isLoggedIn()) {
            mZoomSDK.logoutZoom();
        }
    }

    @Override
    public void onZoomAuthIdentityExpired() {

    }

}
