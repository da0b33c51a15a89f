// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the meeting's status.
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.common.conf.MyBandwidthLimitInfo;

public class CmmConfStatus {
    public boolean bandwidthLimitEnabled, showBandwidthLimitAgain = true;
    public MyBandwidthLimitInfo bandwidthLimitInfo = new MyBandwidthLimitInfo(false, false);

    public boolean isBandwidthLimitEnabled() { return bandwidthLimitEnabled; }
    public MyBandwidthLimitInfo getMyBandwidthLimitInfo() { return bandwidthLimitInfo; }
    public boolean getShowBandwidthLimitAgain() { return showBandwidthLimitAgain; }
    public void setShowBandwidthLimitAgain(boolean again) { showBandwidthLimitAgain = again; }
}
