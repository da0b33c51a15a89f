// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the meeting's cloud recording.
package com.belrozo.videobox.confapp;

public class RecordMgr {
    public boolean cmrPaused;

    public boolean isCMRPaused() { return cmrPaused; }
}
