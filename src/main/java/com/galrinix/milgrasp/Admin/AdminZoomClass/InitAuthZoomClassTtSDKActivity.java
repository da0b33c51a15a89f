/*
 * Initializes the Zoom SDK for an instant admin session and forwards to
 * EmailUserLoginClassTtActivity with feature "instant" and is_teacher "0", routing to
 * AdminZoomAssignMeetingActivity after login. onCreate forwards right away when the SDK is already
 * initialized. Otherwise onZoomSDKInitializeResult forwards on errorCode 0 and shows a toast on
 * any other code.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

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

import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

public class InitAuthZoomClassTtSDKActivity extends Activity implements InitAuthSDKCallback, MeetingServiceListener, UserLoginCallback.ZoomDemoAuthenticationListener {

	private static final String TAG = "ZoomSDKExample";
	private Button mBtnEmailLogin;
	private Button mBtnWithoutLogin;
	private Button mBtnSSOLogin;
	private ZoomSDK mZoomSDK;
	private View mProgressPanel;

	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_init_auth_zoom_class_tt_sdk);
		mZoomSDK = ZoomSDK.getInstance();
		// Runs only when savedInstanceState is null, so recreating the activity does not
		// initialize the SDK again.
		if(savedInstanceState == null) {
			InitAuthSDKHelper.getInstance().initSDK(this, this);
		}

		if(mZoomSDK.isInitialized()){
			Intent intent = new Intent(InitAuthZoomClassTtSDKActivity.this, EmailUserLoginClassTtActivity.class);
			Bundle b = new Bundle();
			b.putString("feature", "instant");
			b.putString("is_teacher","0");
			intent.putExtras(b);
			startActivity(intent);

			finish();
		}

	}

	
	@Override
	public void onZoomIdentityExpired() {
		// Logs out on identity expiry only if a login is active.
		if(mZoomSDK.isLoggedIn()) {
			mZoomSDK.logoutZoom();
		}
	}

	@Override
	public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
		Log.i(TAG, "onZoomSDKInitializeResult, errorCode=" + errorCode + ", internalErrorCode=" + internalErrorCode);
		// A failed initialization keeps this activity open and reports both error codes in a
		// toast.
		if( errorCode != 0) {
			Toast.makeText(this, "Failed to initialize Zoom SDK. Error: " + errorCode+", internalErrorCode="+internalErrorCode, Toast.LENGTH_LONG).show();
		} else {
			Intent intent = new Intent(InitAuthZoomClassTtSDKActivity.this, EmailUserLoginClassTtActivity.class);
			Bundle b = new Bundle();
			b.putString("feature", "instant");
			b.putString("is_teacher","0");
			intent.putExtras(b);
			startActivity(intent);
			finish();
		}

	}

	/**
	 * Meeting status changes are accepted through MeetingServiceListener and ignored.
	 */
	@Override
	public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode) {

	}

	@Override
	public void onZoomAuthIdentityExpired() {

	}


	@Override
	public void onZoomSDKLoginResult(long result) {
		// The long result is cast to int. Zero opens AdminZoomAssignMeetingActivity with the
		// instant admin extras, and any other value closes this screen.
		if((int) result == 0) {
			Intent intent = new Intent(InitAuthZoomClassTtSDKActivity.this, AdminZoomAssignMeetingActivity.class);
			Bundle b = new Bundle();
			b.putString("feature", "instant");
			b.putString("is_teacher","0");
			intent.putExtras(b);
			startActivity(intent);
			finish();
		}else{
			finish();
		}
	}

	@Override
	public void onZoomSDKLogoutResult(long result) {
		
	}
}
