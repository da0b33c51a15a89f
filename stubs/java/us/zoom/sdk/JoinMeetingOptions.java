// Stand-in for the meeting SDK's join options.
package us.zoom.sdk;

public class JoinMeetingOptions {
}
