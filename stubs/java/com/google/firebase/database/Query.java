// Stand-in for a Firebase Realtime Database query: a path with key order, an end key and a last-N limit.
package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final String endAt;
    private final int limitToLast;
    private final boolean filtered;

    Query(FirebaseDatabase db, List<String> path, String endAt, int limitToLast, boolean filtered) {
        this.db = db;
        this.path = path;
        this.endAt = endAt;
        this.limitToLast = limitToLast;
        this.filtered = filtered;
    }

    public Query orderByKey() { return new Query(db, path, endAt, limitToLast, true); }

    public Query endAt(String key) { return new Query(db, path, key, limitToLast, true); }

    /**
     * A limit of zero or below leaves the children uncut in this stub, and a second limit replaces
     * the first, unlike Firebase, which throws for a limit that is not positive or already set.
     */
    public Query limitToLast(int limit) { return new Query(db, path, endAt, limit, true); }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.register(new FirebaseDatabase.Registration(this, null, listener));
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.register(new FirebaseDatabase.Registration(this, listener, null));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) { db.unregister(listener); }

    public void removeEventListener(ChildEventListener listener) { db.unregister(listener); }

    String key() { return path.isEmpty() ? null : path.get(path.size() - 1); }

    /** What this query sees now: the value at its path, its children cut to the end key and the last-N limit. */
    Object view() {
        Object value = db.read(path);
        if (!filtered || !(value instanceof TreeMap)) return value;
        TreeMap<String, Object> children = FirebaseDatabase.cast(value);
        TreeMap<String, Object> out = new TreeMap<>(endAt == null ? children : children.headMap(endAt, true));
        while (limitToLast > 0 && out.size() > limitToLast) out.pollFirstEntry();
        return out.isEmpty() ? null : out;
    }
}
