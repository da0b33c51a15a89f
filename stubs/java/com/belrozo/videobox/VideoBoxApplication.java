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
        Context app = context.getApplicationContext();
        if (instance == null || instance.getBaseContext() != app) instance = new VideoBoxApplication(app);
    }

    /** The app's context once the engine is started, else null. */
    public static Context getGlobalContext() {
        return instance;
    }

    public static VideoBoxApplication getInstance() {
        return instance;
    }

    public static VideoBoxApplication getNonNullInstance() {
        if (instance == null) throw new IllegalStateException("the meeting engine is not started");
        return instance;
    }
}
