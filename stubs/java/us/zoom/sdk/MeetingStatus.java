// Stand-in for the meeting SDK's meeting status (the app names the type only).
package us.zoom.sdk;

/**
 * This enum has no constants in this stub, unlike the SDK's MeetingStatus, which lists the meeting
 * states such as idle and in-meeting.
 */
public enum MeetingStatus {
}
