/*
 * Builds and sends meeting telemetry events: each track method fills a TrackEvent.EventBuilder
 * with numeric event codes and keyed values and passes the built event to
 * MonitorLogService.eventTrack. Schedule-related methods copy the same set of meeting options from
 * either a ScheduledMeetingItem or a MeetingInfoProto into fixed keys. In-meeting methods read the
 * current conference through ConfMgr to attach the meeting ID and a webinar flag. The class keeps
 * no state of its own; each call reads the PTApp or ConfMgr singletons at the moment it runs and
 * sends at most one event.
 */
package com.belrozo.videobox.monitor;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos.CmmAudioStatus;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ShareOptionType;
import com.belrozo.videobox.monitor.TrackEvent.EventBuilder;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto;
import com.belrozo.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto.MeetingType;
import com.belrozo.videobox.ptapp.MonitorLogService;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.schedule.option.JoinOptionHelper;
import com.belrozo.videobox.util.ZmPtUtils;
import com.belrozo.videobox.view.ScheduledMeetingItem;
import com.belrozo.videobox.view.video.PreviewVideoItem;
import com.belrozo.videobox.view.video.ShareVideoItem;
import com.belrozo.videobox.view.video.VideoItem;

import us.zoom.androidlib.utils.ZmStringUtils;

public final class MeetingTrackHelper {
  public static final String calendarSource = "web google calendar";
  
  /**
   * Key 12 is true here and in the meeting-mode and meeting-setting events, and false in the
   * scheduling, audio-option and start-option events.
   */
  public static void trackMeetingAction() {
    MonitorLogService.eventTrack((new EventBuilder()).setEventLocation(2).putBoolean(12, true).build());
  }
  
  /**
   * Each option goes to its own key; the video flags are inverted with ^ true, so isHostVideoOff()
   * false gives key 19 = true. Key 22 combines the join-before-host and PMI flags through
   * JoinOptionHelper, and item must be non-null because it is read without a check.
   */
  public static void trackScheduledMeeting(ScheduledMeetingItem item) {
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(0, 0, 3).putBoolean(12, false).putBoolean(18, item.isRecurring()).putBoolean(19, item.isHostVideoOff() ^ true).putBoolean(20, item.isAttendeeVideoOff() ^ true).putBoolean(25, item.getCanJoinBeforeHost()).putBoolean(27, item.isUsePmiAsMeetingID()).putInt(22, JoinOptionHelper.getJoinOption(item.getCanJoinBeforeHost(), item.isUsePmiAsMeetingID())).setAudioType(ZmPtUtils.getAudioTypeForMeeting(PTApp.getInstance().getCurrentUserProfile(), item)).putLong(15, item.getStartTime()).putInt(16, item.getDuration()).putString(1, item.getTimeZoneId()).build());
  }
  
  /**
   * Same payload as trackScheduledMeeting, but with third event code 4 instead of 3.
   */
  private static void trackScheduledMeetingRepeat(ScheduledMeetingItem item) {
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(0, 0, 4).putBoolean(12, false).putBoolean(18, item.isRecurring()).putBoolean(19, item.isHostVideoOff() ^ true).putBoolean(20, item.isAttendeeVideoOff() ^ true).putBoolean(25, item.getCanJoinBeforeHost()).putBoolean(27, item.isUsePmiAsMeetingID()).putInt(22, JoinOptionHelper.getJoinOption(item.getCanJoinBeforeHost(), item.isUsePmiAsMeetingID())).setAudioType(ZmPtUtils.getAudioTypeForMeeting(PTApp.getInstance().getCurrentUserProfile(), item)).putLong(15, item.getStartTime()).putInt(16, item.getDuration()).putString(1, item.getTimeZoneId()).build());
  }
  
  /**
   * Looks the meeting up by number and returns without sending anything if the meeting helper or
   * the meeting item is missing.
   */
  private static void trackMeetingByNumber(long meetingNumber) {
    MeetingHelper meetingHelper = PTApp.getInstance().getMeetingHelper();
    if (meetingHelper == null)
      return; 
    MeetingInfoProto meetingInfoProto = meetingHelper.getMeetingItemByNumber(meetingNumber);
    if (meetingInfoProto == null)
      return; 
    // Key 18 comes from the meeting type being REPEAT rather than from a recurring flag, and the
    // audio type uses the proto variant of ZmPtUtils.
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(0, 0, 3).putBoolean(12, false).putBoolean(18, (meetingInfoProto.getType() == MeetingType.REPEAT)).putBoolean(19, meetingInfoProto.getHostVideoOff() ^ true).putBoolean(20, meetingInfoProto.getAttendeeVideoOff() ^ true).putBoolean(25, meetingInfoProto.getCanJoinBeforeHost()).putBoolean(27, meetingInfoProto.getUsePmiAsMeetingID()).putInt(22, JoinOptionHelper.getJoinOption(meetingInfoProto.getCanJoinBeforeHost(), meetingInfoProto.getUsePmiAsMeetingID())).setAudioType(ZmPtUtils.getAudioTypeForProto(PTApp.getInstance().getCurrentUserProfile(), meetingInfoProto)).putLong(15, meetingInfoProto.getStartTime()).putInt(16, meetingInfoProto.getDuration()).putString(1, meetingInfoProto.getTimeZoneId()).build());
  }
  
  public static void trackAudioOption(boolean flag, boolean usePmiAsMeetingId) {
    // The third code is 0 when flag is true and 1 when false, and flag is also stored under key
    // 14, so the same input appears twice.
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(0, 0, !flag ? 1 : 0).putBoolean(12, false).putBoolean(14, flag).putBoolean(27, usePmiAsMeetingId).build());
  }
  
  private static void trackStartOption(boolean started, boolean audioOn, boolean option) {
    // started picks the first event code, 0 when true and 2 when false; audioOn goes to key 13 and
    // option to key 14.
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(started ? 0 : 2, 0, 2).putBoolean(12, false).putBoolean(13, audioOn).putBoolean(14, option).build());
  }
  
  public static void trackMeetingInfo(MeetingInfoProto meetingInfoProto, String source) {
    // Uses event location 1 in place of setEvent but otherwise the same option keys as
    // trackMeetingByNumber; meetingInfoProto is read without a null check.
    EventBuilder eventBuilder = (new EventBuilder()).setEventLocation(1).putBoolean(12, false).putBoolean(18, (meetingInfoProto.getType() == MeetingType.REPEAT)).putBoolean(19, meetingInfoProto.getHostVideoOff() ^ true).putBoolean(20, meetingInfoProto.getAttendeeVideoOff() ^ true).putBoolean(25, meetingInfoProto.getCanJoinBeforeHost()).putBoolean(27, meetingInfoProto.getUsePmiAsMeetingID()).putInt(22, JoinOptionHelper.getJoinOption(meetingInfoProto.getCanJoinBeforeHost(), meetingInfoProto.getUsePmiAsMeetingID())).setAudioType(ZmPtUtils.getAudioTypeForProto(PTApp.getInstance().getCurrentUserProfile(), meetingInfoProto)).putLong(15, meetingInfoProto.getStartTime()).putInt(16, meetingInfoProto.getDuration()).putString(1, meetingInfoProto.getTimeZoneId());
    // Key 26 is added only for a non-null, non-empty source, so otherwise the event has no such
    // key.
    if (!ZmStringUtils.isEmptyOrNull(source))
      eventBuilder.putString(26, source); 
    MonitorLogService.eventTrack(eventBuilder.build());
  }
  
  public static void trackMeetingMode(boolean enabled) {
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(1, 4, enabled ? 6 : 7).putBoolean(12, true).build());
  }
  
  private static void trackMeetingSetting(boolean enabled) {
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(1, 4, enabled ? 8 : 9).putBoolean(12, true).build());
  }
  
  public static void trackOptionChange(boolean enabled, boolean value) {
    // enabled picks code 15 or 16 while value is recorded separately under key 35, so the event
    // carries both inputs.
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(1, 8, enabled ? 15 : 16).putBoolean(35, value).build());
  }
  
  public static void trackShareAction(int action) {
    // action is passed through unchanged as the third event code, with no range check.
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(1, 5, action).build());
  }
  
  private static void trackShareOption(ShareOptionType shareOptionType) {
    CmmUser cmmUser = ConfMgr.getInstance().getMyself();
    // Without a current user, or without its audio status object, no event is sent.
    if (cmmUser == null)
      return; 
    CmmAudioStatus cmmAudioStatus = cmmUser.getAudioStatusObj();
    if (cmmAudioStatus == null)
      return; 
    long audioType = cmmAudioStatus.getAudiotype();
    // Key 13 is true for any audio type other than 2, for example 0 or 1; shareOptionType is
    // recorded by its toString text and must be non-null.
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(1, 10, 19).putBoolean(13, (audioType != 2L)).putString(38, shareOptionType.toString()).build());
  }
  
  public static void trackVideoLayout(VideoItem videoItem) {
    int eventId;
    // ShareVideoItem maps to code 17 and PreviewVideoItem to 18, checked in that order.
    if (videoItem instanceof ShareVideoItem) {
      eventId = 17;
    } else if (videoItem instanceof PreviewVideoItem) {
      eventId = 18;
    } else {
      // -1 marks any other item, including null since instanceof is false for null, and no event
      // is sent for it.
      eventId = -1;
    } 
    if (eventId != -1)
      MonitorLogService.eventTrack((new EventBuilder()).setEvent(1, 9, eventId).build()); 
  }
  
  private static void trackFixedEvent() {
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(0, 49, 49).build());
  }
  
  public static void trackCode(int code) {
    // code is passed through as the third event code, with the first two codes fixed at 1 and 50.
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(1, 50, code).build());
  }
  
  /**
   * Falls back to an empty string when there is no conference context.
   */
  private static String getMeetingId() {
    if (ConfMgr.getInstance().getConfContext() != null) {
      return ConfMgr.getInstance().getConfContext().getMeetingId();
    } 
    return "";
  }
  
  /**
   * Encodes the webinar flag as the string "1" or "0"; with no conference context it reports "0".
   */
  private static String isWebinar() {
    CmmConfContext cmmConfContext = ConfMgr.getInstance().getConfContext();
    return (cmmConfContext != null && cmmConfContext.isWebinar()) ? "1" : "0";
  }
  
  /**
   * Enabled maps to third code 51 and disabled to 52. The in-meeting feature methods below use the
   * same mapping, first code 11, the webinar flag under key 62 and the meeting ID under key 11,
   * and differ in the second code.
   */
  public static void trackRecording(boolean enabled) {
    int i;
    if (enabled) {
      i = 51;
    } else {
      i = 52;
    } 
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(11, 51, i).putString(62, isWebinar()).putString(11, getMeetingId()).build());
  }
  
  public static void trackStreaming(boolean enabled) {
    int i;
    if (enabled) {
      i = 51;
    } else {
      i = 52;
    } 
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(11, 52, i).putString(62, isWebinar()).putString(11, getMeetingId()).build());
  }
  
  public static void trackAnnotation(boolean enabled) {
    int i;
    if (enabled) {
      i = 51;
    } else {
      i = 52;
    } 
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(11, 10, i).putString(62, isWebinar()).putString(11, getMeetingId()).build());
  }
  
  private static void trackPolling(boolean enabled) {
    int i;
    if (enabled) {
      i = 51;
    } else {
      i = 52;
    } 
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(11, 54, i).putString(62, isWebinar()).putString(11, getMeetingId()).build());
  }
  
  public static void trackBreakout(boolean enabled) {
    int i;
    if (enabled) {
      i = 51;
    } else {
      i = 52;
    } 
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(11, 53, i).putString(62, isWebinar()).putString(11, getMeetingId()).build());
  }
  
  public static void trackLiveTranscript(boolean enabled) {
    int i;
    if (enabled) {
      i = 51;
    } else {
      i = 52;
    } 
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(11, 63, i).putString(62, isWebinar()).putString(11, getMeetingId()).build());
  }
  
  private static void trackCaptions(boolean enabled) {
    int i;
    if (enabled) {
      i = 51;
    } else {
      i = 52;
    } 
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(11, 54, i).putString(62, isWebinar()).putString(11, getMeetingId()).build());
  }
  
  public static void trackReaction(boolean enabled) {
    int i;
    if (enabled) {
      i = 51;
    } else {
      i = 52;
    } 
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(11, 55, i).putString(62, isWebinar()).putString(11, getMeetingId()).build());
  }
  
  public static void trackLocalRecord(boolean enabled) {
    int i;
    if (enabled) {
      i = 51;
    } else {
      i = 52;
    } 
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(11, 56, i).putString(62, isWebinar()).putString(11, getMeetingId()).build());
  }
  
  public static void trackReport(int code) {
    // Unlike the feature methods, code is passed through as the third code rather than chosen from
    // 51 or 52.
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(11, 29, code).putString(62, isWebinar()).putString(11, getMeetingId()).build());
  }
  
  public static void trackNotice(boolean enabled) {
    int i;
    if (enabled) {
      i = 51;
    } else {
      i = 52;
    } 
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(11, 57, i).putString(62, isWebinar()).putString(11, getMeetingId()).build());
  }
  
  public static void trackSurvey(boolean enabled) {
    int i;
    if (enabled) {
      i = 51;
    } else {
      i = 52;
    } 
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(11, 58, i).putString(62, isWebinar()).putString(11, getMeetingId()).build());
  }
  
  /**
   * Sends the meeting ID under key 11 but, unlike the background and session-end events, no
   * webinar flag.
   */
  public static void trackLeave() {
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(13, 60, 61).putString(11, getMeetingId()).build());
  }
  
  /**
   * Join attempt and rejoin share first code 14 and third code 61, and differ in the second code,
   * 61 versus 62.
   */
  public static void trackJoinAttempt() {
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(14, 61, 61).putString(11, getMeetingId()).build());
  }
  
  public static void trackRejoin() {
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(14, 62, 61).putString(11, getMeetingId()).build());
  }
  
  /**
   * Background and session-end events carry the webinar flag as well as the meeting ID.
   */
  public static void trackBackgroundEvent() {
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(13, 5, 61).putString(62, isWebinar()).putString(11, getMeetingId()).build());
  }
  
  public static void trackSessionEnd() {
    MonitorLogService.eventTrack((new EventBuilder()).setEvent(12, 59, 61).putString(62, isWebinar()).putString(11, getMeetingId()).build());
  }
}
