// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the application object.
package com.belrozo.videobox;

import android.content.Context;
import android.content.ContextWrapper;

public class VideoBoxApplication extends ContextWrapper {
    private static VideoBoxApplication instance;

    private VideoBoxApplication(Context base) {
        super(base);
    }

    /** Started by the meeting screen with the app's context. */
    public static void initialize(Context context) {
        if (instance == null) instance = new VideoBoxApplication(context.getApplicationContext());
    }

    public static VideoBoxApplication getInstance() {
        return instance;
    }

    public static VideoBoxApplication getNonNullInstance() {
        if (instance == null) throw new IllegalStateException("the meeting engine is not started");
        return instance;
    }
}
