// Stand-in for Firebase Crashlytics: nothing is reported; the user id and custom keys are kept in memory.
package com.google.firebase.crashlytics;

import java.util.HashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    private final Map<String, Object> keys = new HashMap<>();
    private String userId;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public synchronized void setUserId(String id) { userId = id; }

    public synchronized void setCustomKey(String key, boolean value) { keys.put(key, value); }

    public synchronized void setCustomKey(String key, int value) { keys.put(key, value); }

    public synchronized void setCustomKey(String key, String value) { keys.put(key, value); }
}
