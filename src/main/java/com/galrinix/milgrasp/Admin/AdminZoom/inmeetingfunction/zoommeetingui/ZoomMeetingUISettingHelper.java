/*
 * Holds one StartMeetingOptions and one InstantMeetingOptions for the whole process. Every caller
 * gets the same object, so a change made through one getter carries over to every later meeting
 * start.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.inmeetingfunction.zoommeetingui;

import us.zoom.sdk.InstantMeetingOptions;
import us.zoom.sdk.StartMeetingOptions;

/**
 * The meeting-screen options used when a class meeting is started: the SDK's defaults, one set
 * shared by every start.
 */
public class ZoomMeetingUISettingHelper {

    private static final StartMeetingOptions startMeetingOptions = new StartMeetingOptions();
    private static final InstantMeetingOptions instantMeetingOptions = new InstantMeetingOptions();

    public static StartMeetingOptions getStartMeetingOptions() {
        return startMeetingOptions;
    }

    public static InstantMeetingOptions getInstantMeetingOptions() {
        return instantMeetingOptions;
    }
}
