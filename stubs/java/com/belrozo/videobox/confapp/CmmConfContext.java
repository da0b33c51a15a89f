// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the meeting's settings.
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;

public class CmmConfContext {
    public boolean webinar, audioWatermarkEnabled, autoCMRForbidManualStop;
    public MeetingInfoProtos.MeetingInfoProto meetingItem;

    public boolean isWebinar() { return webinar; }
    public boolean isAudioWatermarkEnabled() { return audioWatermarkEnabled; }
    public boolean isAutoCMRForbidManualStop() { return autoCMRForbidManualStop; }
    public MeetingInfoProtos.MeetingInfoProto getMeetingItem() { return meetingItem; }
}
