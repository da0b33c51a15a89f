// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the normal (non-webinar) meeting screen.
package com.belrozo.videobox;

public class ConfActivityNormal extends ConfActivity {
    public boolean participantListShown;

    /** Opens the participant list. */
    public void showPList() {
        participantListShown = true;
    }

}
