// Stand-in for the meeting SDK's scheduled-meeting record: holds what the app sets.
package us.zoom.sdk;

import java.util.List;

/**
 * Setters only store their argument, without checks, and this stub has no getters, so nothing set
 * can be read back, unlike the SDK's meeting item, whose getters return it.
 */
public class MeetingItem {
    public enum AudioType { AUDIO_TYPE_VOIP, AUDIO_TYPE_TELEPHONY, AUDIO_TYPE_VOIP_AND_TELEPHONEY, AUDIO_TYPE_THIRD_PARTY_AUDIO }

    public enum AutoRecordType { AutoRecordType_Disabled, AutoRecordType_LocalRecord, AutoRecordType_CloudRecord }

    String topic, timeZoneId, password, scheduleForHostEmail, thirdPartyAudioInfo;
    long startTime;
    int durationInMinutes;
    boolean canJoinBeforeHost, hostVideoOff, attendeeVideoOff, usePmiAsMeetingID, onlySignUserCanJoin, hostInChinaEnabled;
    List<String> specifiedDomains;
    MobileRTCDialinCountry dialinCountry;
    AudioType audioType = AudioType.AUDIO_TYPE_VOIP;
    AutoRecordType autoRecordType = AutoRecordType.AutoRecordType_Disabled;

    public void setMeetingTopic(String topic) { this.topic = topic; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public void setDurationInMinutes(int minutes) { this.durationInMinutes = minutes; }
    public void setTimeZoneId(String id) { this.timeZoneId = id; }
    public void setPassword(String password) { this.password = password; }
    public void setCanJoinBeforeHost(boolean b) { this.canJoinBeforeHost = b; }
    public void setHostVideoOff(boolean b) { this.hostVideoOff = b; }
    public void setAttendeeVideoOff(boolean b) { this.attendeeVideoOff = b; }
    public void setUsePmiAsMeetingID(boolean b) { this.usePmiAsMeetingID = b; }
    public void setOnlySignUserCanJoin(boolean b) { this.onlySignUserCanJoin = b; }
    public void setHostInChinaEnabled(boolean b) { this.hostInChinaEnabled = b; }
    public void setSpecifiedDomains(List<String> domains) { this.specifiedDomains = domains; }
    public void setScheduleForHostEmail(String email) { this.scheduleForHostEmail = email; }
    public void setThirdPartyAudioInfo(String info) { this.thirdPartyAudioInfo = info; }
    public void setAvailableDialinCountry(MobileRTCDialinCountry country) { this.dialinCountry = country; }
    public void setAudioType(AudioType type) { this.audioType = type; }
    public void setAutoRecordType(AutoRecordType type) { this.autoRecordType = type; }
}
