// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): sharing content into the meeting.
package com.belrozo.videobox.confapp.component;

public class ZMConfComponentMgr {
    private static final ZMConfComponentMgr INSTANCE = new ZMConfComponentMgr();
    /** The web page being shared, or null. */
    public String sharedUrl;

    public static ZMConfComponentMgr getInstance() {
        return INSTANCE;
    }

    public void startShareWebview(String url, boolean fromExternal) {
        sharedUrl = url;
    }

    public void stopShare() {
        sharedUrl = null;
    }
}
