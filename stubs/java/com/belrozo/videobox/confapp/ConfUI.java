// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the meeting's status events.
package com.belrozo.videobox.confapp;

import java.util.ArrayList;
import java.util.List;

public class ConfUI {
    private static final ConfUI INSTANCE = new ConfUI();
    private final List<IConfUIListener> listeners = new ArrayList<>();

    public static ConfUI getInstance() {
        return INSTANCE;
    }

    public void addListener(IConfUIListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(IConfUIListener listener) {
        listeners.remove(listener);
    }

    /** The engine reports a change of the meeting's status (e.g. 152: bandwidth limits). */
    public void onConfStatusChanged2(int event, long data) {
        for (IConfUIListener listener : new ArrayList<>(listeners)) listener.onConfStatusChanged2(event, data);
    }

    public interface IConfUIListener {
        boolean onConfStatusChanged2(int event, long data);
    }

    public static class SimpleConfUIListener implements IConfUIListener {
        @Override
        public boolean onConfStatusChanged2(int event, long data) {
            return false;
        }
    }
}
