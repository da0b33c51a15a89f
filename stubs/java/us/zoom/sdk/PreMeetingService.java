// Stand-in for the meeting SDK's scheduling service: meetings kept in memory, results sent to listeners on the main looper.
package us.zoom.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PreMeetingService {
    public enum ScheduleOrEditMeetingError { SUCCESS }

    private final Set<PreMeetingServiceListener> listeners = new LinkedHashSet<>();
    private final Map<Long, MeetingItem> meetings = new LinkedHashMap<>();
    private long nextNumber = 1000000001L;

    public void addListener(PreMeetingServiceListener listener) { listeners.add(listener); }

    public void removeListener(PreMeetingServiceListener listener) { listeners.remove(listener); }

    public MeetingItem createScheduleMeetingItem() { return new MeetingItem(); }

    /**
     * Always succeeds in this stub and numbers meetings upward from 1000000001. The SDK sends the
     * request to the meeting service, which can fail and which assigns the number.
     */
    public ScheduleOrEditMeetingError scheduleMeeting(MeetingItem item) {
        final long number = nextNumber++;
        meetings.put(number, item);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (PreMeetingServiceListener l : new ArrayList<>(listeners)) l.onScheduleMeeting(0, number);
        });
        return ScheduleOrEditMeetingError.SUCCESS;
    }

    public void listMeeting() {
        final List<Long> ids = new ArrayList<>(meetings.keySet());
        new Handler(Looper.getMainLooper()).post(() -> {
            for (PreMeetingServiceListener l : new ArrayList<>(listeners)) l.onListMeeting(0, new ArrayList<>(ids));
        });
    }
}
