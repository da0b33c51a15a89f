/*
 * Does its whole job in onCreate and never sets a layout. It reads the extras, asks the meeting
 * SDK to start or join, shows a toast for a non-zero return, and finishes. Any mode other than
 * "start_meeting", including missing extras, takes the join path.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.galrinix.milgrasp.Admin.AdminZoom.startjoinmeeting.ssologinuser.SSOLoginUserStartMeetingHelper;

import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.ZoomSDK;

/**
 * Starts (mode "start_meeting", the host) or joins (mode "join_meeting") an online class with the
 * signed-in meeting account: extras meeting_id, meeting_password, meeting_user_name. The screen
 * closes once the meeting is handed on.
 */
public class LoginUserStartJoinMeetingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // With null extras, mode becomes "" and the meeting values become null, so the join path
        // runs with a null number, password and display name.
        String mode = extras == null ? "" : extras.getString("mode", "");
        String meetingId = extras == null ? null : extras.getString("meeting_id");
        int ret;
        if (mode.equals("start_meeting")) {
            ret = SSOLoginUserStartMeetingHelper.getInstance().startMeetingWithNumber(this, meetingId);
        } else {
            JoinMeetingParams params = new JoinMeetingParams();
            params.meetingNo = meetingId;
            params.password = extras == null ? null : extras.getString("meeting_password");
            params.displayName = extras == null ? null : extras.getString("meeting_user_name");
            ret = ZoomSDK.getInstance().getMeetingService().joinMeetingWithParams(this, params, new JoinMeetingOptions());
        }
        // Zero means the SDK accepted the request. finish() runs in both cases, so this screen
        // never stays on the back stack.
        if (ret != 0) {
            Toast.makeText(this, "Could not open the meeting, error " + ret, Toast.LENGTH_LONG).show();
        }
        finish();
    }
}
