// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the hub through which the meeting screen tells its floating panels and buttons about the meeting and its own life.
package com.belrozo.videobox.confapp.component.sink.common;

import java.util.ArrayList;
import java.util.List;

public class ZmFloatPanelLifeMgr {
    private static final ZmFloatPanelLifeMgr INSTANCE = new ZmFloatPanelLifeMgr();
    private final List<ZmConfFlexBoxStatusListener> statusListeners = new ArrayList<>();
    private final List<ZmFloatPanelLifeCycle> lifeListeners = new ArrayList<>();

    public static ZmFloatPanelLifeMgr getmInstance() {
        return INSTANCE;
    }

    public void addConfViewStatusListener(ZmConfFlexBoxStatusListener listener) {
        statusListeners.add(listener);
    }

    public void addConfViewLifeListener(ZmFloatPanelLifeCycle listener) {
        lifeListeners.add(listener);
    }

    public void onConfReady() {
        for (ZmConfFlexBoxStatusListener l : new ArrayList<>(statusListeners)) l.onConfReady();
    }

    public void refreshPanelRecording(boolean curUserIsRecording, boolean othersUserIsRecording, boolean hasMMR,
                                      boolean recordInprogress, boolean isRecordingPaused) {
        for (ZmConfFlexBoxStatusListener l : new ArrayList<>(statusListeners))
            l.refreshPanelRecording(curUserIsRecording, othersUserIsRecording, hasMMR, recordInprogress, isRecordingPaused);
    }

    public void refreshToolBar(boolean isMobileVoip) {
        for (ZmConfFlexBoxStatusListener l : new ArrayList<>(statusListeners)) l.refreshToolBar(isMobileVoip);
    }

    public void onSwitchToOrOutDriverMode(boolean isIntoDriver) {
        for (ZmConfFlexBoxStatusListener l : new ArrayList<>(statusListeners)) l.onSwitchToOrOutDriverMode(isIntoDriver);
    }

    public void onDraggingVideoScene(boolean isDragging) {
        for (ZmConfFlexBoxStatusListener l : new ArrayList<>(statusListeners)) l.onDraggingVideoScene(isDragging);
    }

    public void onActivityResume() {
        for (ZmFloatPanelLifeCycle l : new ArrayList<>(lifeListeners)) l.onActivityResume();
    }

    public void onActivityPause() {
        for (ZmFloatPanelLifeCycle l : new ArrayList<>(lifeListeners)) l.onActivityPause();
    }

    public void onActivityStop() {
        for (ZmFloatPanelLifeCycle l : new ArrayList<>(lifeListeners)) l.onActivityStop();
    }

    /** The meeting screen is gone: its panels are told, then forgotten. */
    public void onActivityDestroy() {
        for (ZmFloatPanelLifeCycle l : new ArrayList<>(lifeListeners)) l.onActivityDestroy();
        lifeListeners.clear();
        statusListeners.clear();
    }

    public static class ZmConfFlexBoxStatusListener {
        public void onConfReady() { }
        public void refreshPanelRecording(boolean curUserIsRecording, boolean othersUserIsRecording, boolean hasMMR,
                                          boolean recordInprogress, boolean isRecordingPaused) { }
        public void refreshToolBar(boolean isMobileVoip) { }
        public void onSwitchToOrOutDriverMode(boolean isIntoDriver) { }
        public void onVideoSceneChanged(boolean isPublish) { }
        public void onDropVideoScene(boolean isAdd) { }
        public void onDraggingVideoScene(boolean isDragging) { }
    }

    public static class ZmFloatPanelLifeCycle {
        public void onActivityResume() { }
        public void onActivityPause() { }
        public void onActivityStop() { }
        public void onActivityDestroy() { }
    }
}
