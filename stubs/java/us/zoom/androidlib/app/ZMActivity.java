// Stands in for the meeting SDK's common library (us.zoom.androidlib, not served): base of the meeting screens.
package us.zoom.androidlib.app;

import androidx.appcompat.app.AppCompatActivity;

import us.zoom.androidlib.util.EventTaskManager;
import us.zoom.androidlib.util.IUIElement;

public class ZMActivity extends AppCompatActivity implements IUIElement {
    private final EventTaskManager eventTaskManager = new EventTaskManager(this);

    private boolean active;

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
    }

    @Override
    protected void onPause() {
        active = false;
        super.onPause();
    }

    /** Whether the screen is in the foreground. */
    public boolean isActive() {
        return active;
    }

    public EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        return eventTaskManager;
    }
}
