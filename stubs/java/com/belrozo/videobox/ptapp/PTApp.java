// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the signed-in app side of the engine (calls, meetings).
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

public class PTApp {
    private static final PTApp INSTANCE = new PTApp();
    /** What was asked of the engine, in order ("leave", "start:<number>:<id>"). */
    public final List<String> calls = new ArrayList<>();
    /** The signed-in user's profile, or null when nobody is signed in. */
    public PTUserProfile currentUserProfile;
    /** The signed-in user's chat id as the local database keeps it, and the chat messenger. */
    public String activeJID;
    public com.belrozo.videobox.ptapp.mm.ZoomMessenger zoomMessenger;

    public static PTApp getInstance() {
        return INSTANCE;
    }

    public String getActiveJIDFromDB() {
        return activeJID;
    }

    public com.belrozo.videobox.ptapp.mm.ZoomMessenger getZoomMessenger() {
        return zoomMessenger;
    }

    public PTUserProfile getCurrentUserProfile() {
        return currentUserProfile;
    }

    public void forceSyncLeaveCurrentCall() {
        calls.add("leave");
    }

    public void dispatchIdleMessage() {
    }

    /** Starts the signed-in user's meeting by number or id. */
    public void startMeeting(long meetingNumber, String meetingId) {
        calls.add("start:" + meetingNumber + ":" + meetingId);
    }
}
