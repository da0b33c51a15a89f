// Stand-in for the meeting SDK's meeting service: no meeting engine here; a start needs a signed-in SDK.
package us.zoom.sdk;

import android.content.Context;

public class MeetingService {
    private final ZoomSDK sdk;

    MeetingService(ZoomSDK sdk) { this.sdk = sdk; }

    /** 0 when started, 1 when the SDK is not signed in. */
    public int startMeetingWithParams(Context context, StartMeetingParams params, StartMeetingOptions options) {
        return sdk.isLoggedIn() ? 0 : 1;
    }

    public int startInstantMeeting(Context context, InstantMeetingOptions options) {
        return sdk.isLoggedIn() ? 0 : 1;
    }
}
