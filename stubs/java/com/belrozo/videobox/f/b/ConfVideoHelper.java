// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the meeting's video state.
package com.belrozo.videobox.f.b;

import com.belrozo.videobox.confapp.ConfMgr;

public class ConfVideoHelper {
    public static boolean isDriveModeActive() {
        return ConfMgr.getInstance().inDriveMode;
    }

    public static boolean isPresentingActive() {
        return ConfMgr.getInstance().presenting;
    }
}
