// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the screen that schedules a meeting, hosting its security options.
package com.belrozo.videobox;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ScrollView;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.view.ScheduledMeetingItem;
import com.belrozo.videobox.view.ZMMeetingSecurityOptionLayout;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.videomeetings.R;

public class ScheduleActivity extends ZMActivity implements ZMMeetingSecurityOptionLayout.SecurityOptionListener {
    private ZMMeetingSecurityOptionLayout securityOptions;
    private CheckBox joinBeforeHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoBoxApplication.initialize(this);
        setContentView(R.layout.zm_schedule);
        joinBeforeHost = findViewById(R.id.chkJoinBeforeHost);
        securityOptions = findViewById(R.id.zmMeetingSecurityOptions);
        securityOptions.setMeetingOptionSecurityListener(this);
        securityOptions.initSecurityOptions(null, false, false);
        findViewById(R.id.btnSchedule).setOnClickListener(v -> schedule());
    }

    private void schedule() {
        ScrollView scroll = findViewById(R.id.svSchedule);
        if (!securityOptions.validatePasscode(this, scroll) || !securityOptions.confirmPasscodeSecurity(scroll)) return;
        MeetingInfoProtos.MeetingInfoProto.Builder meeting = new MeetingInfoProtos.MeetingInfoProto.Builder();
        securityOptions.fillMeetingInfo(meeting);
        PTApp.getInstance().calls.add("schedule:" + meeting.password + ":" + meeting.enableWaitingRoom);
        finish();
    }

    @Override
    public ScheduledMeetingItem getMeetingItem() {
        return null;
    }

    @Override
    public boolean getChkJBH() {
        return joinBeforeHost.isChecked();
    }

    @Override
    public void onPasscodeRequested() {
    }

    @Override
    public void onOptionChanged() {
    }
}
