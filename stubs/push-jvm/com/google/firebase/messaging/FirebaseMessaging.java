// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging 22.0.0, served and compiled
// against) on the JVM test and start class path only: no push service here. Topic subscriptions are kept in memory
// (topics() lets a test read them) and each call completes at once.
package com.google.firebase.messaging;

import android.app.ActivityThread;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;
    private static Object owner;

    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public static synchronized FirebaseMessaging getInstance() {
        // one per installed app: a new application object (a new install, a new test) gets a new one
        if (instance == null || owner != ActivityThread.currentApplication()) {
            owner = ActivityThread.currentApplication();
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    /**
     * The library's FirebaseMessaging has no such method, because its subscriptions are kept by
     * the server and cannot be read back.
     */
    public static Set<String> topics() {
        return Collections.unmodifiableSet(getInstance().topics);
    }
}
