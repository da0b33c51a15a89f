package com.belrozo.videobox.dialog.meeting;

import com.belrozo.videobox.ptapp.PTApp;

import us.zoom.androidlib.app.ZMActivity;

/** Starts the chosen meeting once the current call has been left (posted by SwitchStartMeetingDialog). */
final class StartMeetingRunnable implements Runnable {
    private final SwitchStartMeetingDialog dialog;
    private final ZMActivity activity;
    private final long meetingNo;
    private final String meetingId;

    StartMeetingRunnable(SwitchStartMeetingDialog dialog, ZMActivity activity, long meetingNo, String meetingId) {
        this.dialog = dialog;
        this.activity = activity;
        this.meetingNo = meetingNo;
        this.meetingId = meetingId;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        PTApp.getInstance().startMeeting(meetingNo, meetingId);
    }
}
