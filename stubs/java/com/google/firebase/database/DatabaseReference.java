// Stand-in for a Firebase Realtime Database location: reads and writes go to the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPushTime, pushCounter;

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase db, List<String> path) { super(db, path, null, 0, false); }

    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(path);
        p.addAll(FirebaseDatabase.segments(pathString));
        return new DatabaseReference(db, p);
    }

    /** A new child with a unique key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        long now, count;
        synchronized (DatabaseReference.class) {
            now = Math.max(System.currentTimeMillis(), lastPushTime);
            count = now == lastPushTime ? ++pushCounter : (pushCounter = 0);
            lastPushTime = now;
        }
        // The last twelve characters are a per-millisecond counter here; Firebase uses random
        // characters there and keeps only the ordering.
        return child(encode(now, 8) + encode(count, 12));
    }

    private static String encode(long n, int length) {
        char[] out = new char[length];
        for (int i = length - 1; i >= 0; i--, n /= 64) out[i] = PUSH_CHARS.charAt((int) (n % 64));
        return new String(out);
    }

    public String getKey() { return key(); }

    public Task<Void> setValue(Object value) {
        db.write(Collections.singletonMap(path, value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() { return setValue(null); }

    /** Each key may be a path below this location; all the writes apply together. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        // Overlapping keys such as a and a/b are applied in map order here; Firebase rejects such
        // an update.
        for (Map.Entry<String, Object> e : update.entrySet()) writes.put(child(e.getKey()).path, e.getValue());
        db.write(writes);
        return Tasks.forResult(null);
    }

    public void updateChildren(Map<String, Object> update, final CompletionListener listener) {
        updateChildren(update);
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(null, this));
    }
}
