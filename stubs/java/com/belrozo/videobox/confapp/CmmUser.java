// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): a meeting participant.
package com.belrozo.videobox.confapp;

public class CmmUser {
    private final long nodeId;
    private final String screenName;

    public CmmUser(long nodeId, String screenName) {
        this.nodeId = nodeId;
        this.screenName = screenName;
    }

    public long getNodeId() { return nodeId; }
    public String getScreenName() { return screenName; }
}
