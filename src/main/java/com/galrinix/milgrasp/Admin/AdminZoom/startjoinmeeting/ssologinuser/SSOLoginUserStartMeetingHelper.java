/*
 * Starts Zoom meetings for a user signed in through SSO, either by meeting number, by vanity ID,
 * or as an instant meeting. Each start method asks the shared ZoomSDK for its MeetingService and
 * returns -1 if there is none. Otherwise it passes the start options from
 * ZoomMeetingUISettingHelper to that service and returns the service's result code.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.startjoinmeeting.ssologinuser;

import android.content.Context;

import com.galrinix.milgrasp.Admin.AdminZoom.inmeetingfunction.zoommeetingui.ZoomMeetingUISettingHelper;

import us.zoom.sdk.InstantMeetingOptions;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.StartMeetingOptions;
import us.zoom.sdk.StartMeetingParams4NormalUser;
import us.zoom.sdk.ZoomSDK;

public class SSOLoginUserStartMeetingHelper {

    private static final String TAG = "SSOLoginUserStart";

    private static SSOLoginUserStartMeetingHelper mSSOLoginUserStartMeetingHelper;

    private ZoomSDK mZoomSDK;

    private SSOLoginUserStartMeetingHelper() {
        mZoomSDK = ZoomSDK.getInstance();
    }

    /**
     * Each call constructs a new helper, which reads ZoomSDK.getInstance(), stores it in the
     * static field and returns it.
     */
    public static synchronized SSOLoginUserStartMeetingHelper getInstance() {
        mSSOLoginUserStartMeetingHelper = new SSOLoginUserStartMeetingHelper();
        return mSSOLoginUserStartMeetingHelper;
    }

    public int startMeetingWithNumber(Context context, String sn) {
        MeetingService meetingService = mZoomSDK.getMeetingService();
        if (meetingService == null)
            return -1;

        StartMeetingOptions options = ZoomMeetingUISettingHelper.getStartMeetingOptions();
        StartMeetingParams4NormalUser params = new StartMeetingParams4NormalUser();
        // Only the meeting number is set here, while the vanity ID path sets vanityID instead, so
        // each request names the meeting in one way.
        params.meetingNo = sn;


        return meetingService.startMeetingWithParams(context, params, options);
    }

    public int startMeetingWithVanityId(Context context, String vanityId) {
        MeetingService meetingService = mZoomSDK.getMeetingService();
        if (meetingService == null)
            return -1;

        StartMeetingOptions options = ZoomMeetingUISettingHelper.getStartMeetingOptions();
        StartMeetingParams4NormalUser params = new StartMeetingParams4NormalUser();
        params.vanityID = vanityId;


        return meetingService.startMeetingWithParams(context, params, options);
    }

    public int startInstanceMeeting(Context context) {
        MeetingService meetingService = mZoomSDK.getMeetingService();
        if (meetingService == null)
            return -1;

        InstantMeetingOptions opts = ZoomMeetingUISettingHelper.getInstantMeetingOptions();


        // An instant meeting needs no number or ID, only the instant-meeting options.
        return meetingService.startInstantMeeting(context, opts);
    }
}
