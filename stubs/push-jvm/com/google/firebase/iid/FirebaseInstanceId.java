// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid 21.1.0, served and compiled against) on the
// JVM test and start class path only: the served one needs a FirebaseApp configured from the app's Firebase project
// and Google's services. Here this install gets one made-up registration token, handed out at once.
package com.google.firebase.iid;

import android.app.ActivityThread;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    private static Object owner;

    private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
    private final String token = id + ":stand-in-push-token";

    /**
     * In this stub each new application object gets a fresh instance. The library's instance is
     * bound to the default FirebaseApp and throws when that app was never initialized.
     */
    public static synchronized FirebaseInstanceId getInstance() {
        // one per installed app: a new application object (a new install, a new test) gets a new one
        if (instance == null || owner != ActivityThread.currentApplication()) {
            owner = ActivityThread.currentApplication();
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
