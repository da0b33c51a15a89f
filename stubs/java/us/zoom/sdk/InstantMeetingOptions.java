// Stand-in for the meeting SDK's instant-meeting options.
package us.zoom.sdk;

public class InstantMeetingOptions {
}
