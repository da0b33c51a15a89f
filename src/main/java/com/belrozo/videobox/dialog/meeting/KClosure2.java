/*
 * Wraps one meeting event (its type, value and flags) as a named UI event action for the given
 * manager; when run, it passes only the stored event type to the manager through access$9600.
 */
package com.belrozo.videobox.dialog.meeting;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

/**
 * event action for meeting event.
 *
 */
final class KClosure2 extends EventAction {

    final MeetingEventManager manager;

    final int eventType;

    final long eventValue;

    final int eventFlags;

    KClosure2(MeetingEventManager manager, String className, int eventType, long eventValue, int eventFlags) {
        super(className);
        this.manager = manager;
        this.eventType = eventType;
        this.eventValue = eventValue;
        this.eventFlags = eventFlags;
    }

    @Override
    public void run(IUIElement target) {
        MeetingEventManager.access$9600(manager, eventType);
    }

}
