// Stand-in for the meeting SDK's start-meeting options.
package us.zoom.sdk;

public class StartMeetingOptions {
}
