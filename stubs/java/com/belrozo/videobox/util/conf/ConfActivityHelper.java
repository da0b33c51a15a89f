// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): leaving the meeting from its screen.
package com.belrozo.videobox.util.conf;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.ConfMgr;

public class ConfActivityHelper {
    public static void leaveConf(ConfActivity activity) {
        ConfMgr.getInstance().leaveConference();
        if (activity != null) activity.finish();
    }
}
