// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): a scheduled meeting as the schedule screens edit it.
package com.belrozo.videobox.view;

public class ScheduledMeetingItem {
    public String password = "";
    public boolean supportWaitingRoom = true, enableWaitingRoom;

    public boolean hasPassword() { return password != null && !password.isEmpty(); }
    public String getPassword() { return password; }
    public boolean isSupportWaitingRoom() { return supportWaitingRoom; }
    public boolean isEnableWaitingRoom() { return enableWaitingRoom; }
}
