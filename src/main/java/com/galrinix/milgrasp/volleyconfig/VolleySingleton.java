/*
 * Lazily builds one RequestQueue tied to the application context and hands it out through a
 * synchronized getInstance. addToRequestQueue tags each request so that a screen can cancel its
 * own group by tag.
 */
package com.galrinix.milgrasp.volleyconfig;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue, made on first use from the application context.
 */
public class VolleySingleton {

    private static final String TAG = VolleySingleton.class.getSimpleName();
    private static VolleySingleton instance;

    private final Context appContext;
    private final RequestQueue requestQueue;

    private VolleySingleton(Context context) {
        // The application context is kept rather than the caller's, so an activity passed in is
        // not held after it ends.
        appContext = context.getApplicationContext();
        requestQueue = Volley.newRequestQueue(appContext);
    }

    /**
     * A new application (a new process) gets a new queue.
     */
    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to the class name, so all untagged requests share one
        // group.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        requestQueue.add(req);
    }
}
