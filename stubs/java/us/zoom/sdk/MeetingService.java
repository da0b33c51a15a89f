// Stand-in for the meeting SDK's meeting service: no meeting engine here; a start needs a signed-in SDK, a join a started one.
package us.zoom.sdk;

import android.content.Context;

public class MeetingService {
    private final ZoomSDK sdk;

    private String currentMeetingNumber;

    MeetingService(ZoomSDK sdk) { this.sdk = sdk; }

    /** The meeting last started or joined, or null. */
    public String getCurrentMeetingNumber() { return currentMeetingNumber; }

    /** 0 when started, 1 when the SDK is not signed in. */
    public int startMeetingWithParams(Context context, StartMeetingParams params, StartMeetingOptions options) {
        if (!sdk.isLoggedIn()) return 1;
        if (params instanceof StartMeetingParams4NormalUser) currentMeetingNumber = ((StartMeetingParams4NormalUser) params).meetingNo;
        return 0;
    }

    /** 0 when joined, 1 when the SDK is not started or no meeting number is given. */
    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        if (!sdk.isInitialized() || params.meetingNo == null || params.meetingNo.isEmpty()) return 1;
        currentMeetingNumber = params.meetingNo;
        return 0;
    }

    public int startInstantMeeting(Context context, InstantMeetingOptions options) {
        return sdk.isLoggedIn() ? 0 : 1;
    }
}
