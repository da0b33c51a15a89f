// Stand-in for the meeting SDK's scheduling callbacks.
package us.zoom.sdk;

import java.util.List;

public interface PreMeetingServiceListener {
    void onListMeeting(int result, List<Long> meetingList);

    void onScheduleMeeting(int result, long meetingNumber);

    void onUpdateMeeting(int result, long meetingNumber);

    void onDeleteMeeting(int result);
}
