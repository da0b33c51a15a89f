// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the video limits the account's bandwidth rules set.
package com.belrozo.videobox.common.conf;

public class MyBandwidthLimitInfo {
    private final boolean disableSendVideo, disableReceiveVideo;

    public MyBandwidthLimitInfo(boolean disableSendVideo, boolean disableReceiveVideo) {
        this.disableSendVideo = disableSendVideo;
        this.disableReceiveVideo = disableReceiveVideo;
    }

    public boolean isDisableSendVideo() { return disableSendVideo; }
    public boolean isDisableReceiveVideo() { return disableReceiveVideo; }
}
