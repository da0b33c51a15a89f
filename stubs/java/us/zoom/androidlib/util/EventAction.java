// Stands in for the meeting SDK's common library (us.zoom.androidlib, not served): an action queued for a screen.
package us.zoom.androidlib.util;

public abstract class EventAction {
    private final String name;

    public EventAction() {
        this("");
    }

    public EventAction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void run(IUIElement target);
}
