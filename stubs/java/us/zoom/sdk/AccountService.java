// Stand-in for the meeting SDK's account service: a plain account with no extra features and no one to schedule for.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Each getter returns a fixed value here (empty strings and lists, VoIP audio, recording off,
 * every flag false), while the SDK's service reports the signed-in account.
 */
public class AccountService {
    private final MobileRTCDialinCountry dialInCountry = new MobileRTCDialinCountry();

    public String getAccountEmail() { return ""; }
    public String getAccountName() { return ""; }
    public List<Alternativehost> getCanScheduleForUsersList() { return new ArrayList<>(); }
    public MeetingItem.AudioType getDefaultAudioOption() { return MeetingItem.AudioType.AUDIO_TYPE_VOIP; }
    public MeetingItem.AutoRecordType getDefaultAutoRecordType() { return MeetingItem.AutoRecordType.AutoRecordType_Disabled; }
    public List<String> getDefaultCanJoinUserSpecifiedDomains() { return new ArrayList<>(); }
    public String getDefaultThirdPartyAudioInfo() { return ""; }
    public MobileRTCDialinCountry getAvailableDialInCountry() { return dialInCountry; }
    public boolean isCloudRecordingSupported() { return false; }
    public boolean isLocalRecordingSupported() { return false; }
    public boolean isEnableJoinBeforeHostByDefault() { return false; }
    public boolean isHostMeetingInChinaFeatureOn() { return false; }
    public boolean isSignedInUserMeetingOn() { return false; }
    public boolean isSpecifiedDomainsCanJoinFeatureOn() { return false; }
    public boolean isTelephonySupported() { return false; }
    public boolean isThirdPartyAudioSupported() { return false; }
    public boolean isTurnOnAttendeeVideoByDefault() { return false; }
}
