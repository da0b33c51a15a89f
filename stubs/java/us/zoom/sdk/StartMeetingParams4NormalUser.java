// Stand-in for the meeting SDK's start parameters of a signed-in user.
package us.zoom.sdk;

public class StartMeetingParams4NormalUser extends StartMeetingParams {
    public String meetingNo;
    public String vanityID;
}
