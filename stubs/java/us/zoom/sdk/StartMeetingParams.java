// Stand-in for the meeting SDK's base start-meeting parameters.
package us.zoom.sdk;

public class StartMeetingParams {
}
