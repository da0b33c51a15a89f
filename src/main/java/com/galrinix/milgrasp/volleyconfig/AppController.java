/*
 * Forwards to VolleySingleton.getInstance, so both names return the same object and share one
 * request queue.
 */
package com.galrinix.milgrasp.volleyconfig;

import android.content.Context;

/**
 * Other name of the app's request queue, used by the spinners and admin sign-up: the same queue
 * as VolleySingleton.
 */
public class AppController {

    public static VolleySingleton getInstance(Context context) {
        return VolleySingleton.getInstance(context);
    }
}
