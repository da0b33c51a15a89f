// Stands in for the meeting SDK's common library (us.zoom.androidlib, not served): runs a screen's queued actions on the main thread.
package us.zoom.androidlib.util;

import android.os.Handler;
import android.os.Looper;

public class EventTaskManager {
    private final IUIElement target;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public EventTaskManager(IUIElement target) {
        this.target = target;
    }

    /** Runs the action on the main thread after the current message. */
    public void pushLater(String name, final EventAction action) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                action.run(target);
            }
        });
    }
}
