// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the meeting's settings.
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;

public class CmmConfContext {
    public boolean webinar, audioWatermarkEnabled, autoCMRForbidManualStop;
    public MeetingInfoProtos.MeetingInfoProto meetingItem;
    /** Whether the host may change each Q&A setting in this meeting. */
    public boolean viewAllQuestionChangable = true, upvoteQuestionChangable = true, answerQuestionChangable = true;

    public boolean isWebinar() { return webinar; }
    public boolean isAudioWatermarkEnabled() { return audioWatermarkEnabled; }
    public boolean isAutoCMRForbidManualStop() { return autoCMRForbidManualStop; }
    public MeetingInfoProtos.MeetingInfoProto getMeetingItem() { return meetingItem; }
    public boolean isAllowAttendeeViewAllQuestionChangable() { return viewAllQuestionChangable; }
    public boolean isAllowAttendeeUpvoteQuestionChangable() { return upvoteQuestionChangable; }
    public boolean isAllowAttendeeAnswerQuestionChangable() { return answerQuestionChangable; }
}
