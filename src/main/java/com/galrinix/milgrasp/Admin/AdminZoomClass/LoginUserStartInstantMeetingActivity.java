/*
 * Has no layout of its own: onCreate asks SSOLoginUserStartMeetingHelper to start the meeting,
 * shows the returned code when it is not zero, and finishes at once.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.galrinix.milgrasp.Admin.AdminZoom.startjoinmeeting.ssologinuser.SSOLoginUserStartMeetingHelper;

/**
 * Starts a new instant meeting for a timetable period with the signed-in meeting account (mode
 * "instant_meeting"); the screen closes once the meeting is handed on.
 */
public class LoginUserStartInstantMeetingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int ret = SSOLoginUserStartMeetingHelper.getInstance().startInstanceMeeting(this);
        // A nonzero return counts as failure, and its code is shown to the user in a long toast.
        if (ret != 0) {
            Toast.makeText(this, "Could not start the meeting, error " + ret, Toast.LENGTH_LONG).show();
        }
        // Reached on success and failure alike, so the screen never stays open after the attempt.
        finish();
    }
}
