/*
 * Joins a meeting by number and password. If the SDK is already initialised it joins at once;
 * otherwise it starts the SDK and joins from the start-up callback. In both cases this layout-less
 * screen finishes right after the join request, and the meeting takes over from there.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.galrinix.milgrasp.Admin.AdminZoom.initsdk.InitAuthSDKCallback;
import com.galrinix.milgrasp.Admin.AdminZoom.initsdk.InitAuthSDKHelper;

import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.ZoomSDK;

/**
 * Joins an online class without a meeting account (students, parents, staff who are not the host):
 * extras meeting_id, meeting_password and meeting_user_name (the name shown in the meeting). The
 * meeting SDK is started first when it is not yet; the screen closes once the meeting is handed on.
 */
public class APIUserStartJoinMeetingActivity extends Activity implements InitAuthSDKCallback {

    String meetingId, meetingPassword, meetingUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Without extras all three fields stay null and are passed to the SDK as null.
        if (extras != null) {
            meetingId = extras.getString("meeting_id");
            meetingPassword = extras.getString("meeting_password");
            meetingUserName = extras.getString("meeting_user_name");
        }
        if (ZoomSDK.getInstance().isInitialized()) {
            joinMeeting();
        } else {
            InitAuthSDKHelper.getInstance().initSDK(this, this);
        }
    }

    private void joinMeeting() {
        JoinMeetingParams params = new JoinMeetingParams();
        params.meetingNo = meetingId;
        params.password = meetingPassword;
        params.displayName = meetingUserName;
        int ret = ZoomSDK.getInstance().getMeetingService().joinMeetingWithParams(this, params, new JoinMeetingOptions());
        // A non-zero return means the SDK refused the request; the screen closes either way.
        if (ret != 0) {
            Toast.makeText(this, "Could not join the meeting, error " + ret, Toast.LENGTH_LONG).show();
        }
        finish();
    }

    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
        // When start-up fails there is nothing to join, so the screen closes after the toast.
        if (errorCode != 0) {
            Toast.makeText(this, "Failed to initialize Zoom SDK. Error: " + errorCode, Toast.LENGTH_LONG).show();
            finish();
        } else {
            joinMeeting();
        }
    }

    @Override
    public void onZoomAuthIdentityExpired() {
    }
}
