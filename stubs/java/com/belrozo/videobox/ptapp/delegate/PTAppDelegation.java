// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): presenting to a room system.
package com.belrozo.videobox.ptapp.delegate;

import com.belrozo.videobox.confapp.ConfMgr;

public class PTAppDelegation {
    private static final PTAppDelegation INSTANCE = new PTAppDelegation();

    public static PTAppDelegation getInstance() {
        return INSTANCE;
    }

    public void stopPresentToRoom(boolean notify) {
        ConfMgr.getInstance().presenting = false;
    }
}
