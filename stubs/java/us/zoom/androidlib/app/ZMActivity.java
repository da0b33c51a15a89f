// Stands in for the meeting SDK's common library (us.zoom.androidlib, not served): base of the meeting screens.
package us.zoom.androidlib.app;

import androidx.appcompat.app.AppCompatActivity;

import us.zoom.androidlib.util.EventTaskManager;
import us.zoom.androidlib.util.IUIElement;

public class ZMActivity extends AppCompatActivity implements IUIElement {
    private final EventTaskManager eventTaskManager = new EventTaskManager(this);

    public EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        return eventTaskManager;
    }
}
