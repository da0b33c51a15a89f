// Stand-in for the Firebase Realtime Database: one in-memory tree; writes apply at once, listeners get their events on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() { return new DatabaseReference(this, new ArrayList<>()); }

    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        // Segments are not checked here; Firebase rejects paths containing '.', '#', '$', '[' or
        // ']'.
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    /** A deep copy of the value at path, or null. */
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String s : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(s);
        }
        return copy(node == root && root.isEmpty() ? null : node);
    }

    /** Applies each (path, value) write, then tells the listeners what changed. */
    synchronized void write(Map<List<String>, Object> writes) {
        for (Map.Entry<List<String>, Object> w : writes.entrySet()) {
            Object value = normalize(w.getValue());
            if (w.getKey().isEmpty()) {
                root.clear();
                if (value instanceof Map) root.putAll(cast(value));
            } else {
                put(root, w.getKey(), 0, value);
            }
        }
        for (Registration r : registrations) r.dispatch();
    }

    synchronized void register(Registration r) {
        registrations.add(r);
        r.dispatch();
    }

    synchronized void unregister(Object listener) {
        registrations.removeIf(r -> r.valueListener == listener || r.childListener == listener);
    }

    private static boolean put(TreeMap<String, Object> node, List<String> path, int i, Object value) {
        String key = path.get(i);
        if (i == path.size() - 1) {
            if (value == null) node.remove(key); else node.put(key, value);
        } else {
            Object child = node.get(key);
            TreeMap<String, Object> map = child instanceof TreeMap ? cast(child) : new TreeMap<>();
            if (put(map, path, i + 1, value)) node.remove(key); else node.put(key, map);
        }
        return node.isEmpty();
    }

    /** Stored form: nested TreeMaps of String, Long, Double and Boolean; null and empty maps mean no value. */
    private static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        // Uses the device clock at write time; Firebase fills in the server's time.
        if (v.equals(ServerValue.TIMESTAMP)) return System.currentTimeMillis();
        if (v instanceof Double || v instanceof Float) return ((Number) v).doubleValue();
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Object[]) v = Arrays.asList((Object[]) v);
        TreeMap<String, Object> out = new TreeMap<>();
        if (v instanceof List) {
            List<?> list = (List<?>) v;
            for (int i = 0; i < list.size(); i++) putIfSet(out, String.valueOf(i), normalize(list.get(i)));
        } else if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) putIfSet(out, String.valueOf(e.getKey()), normalize(e.getValue()));
        } else {
            // App objects fail here; Firebase's setValue writes a bean's public fields and getters
            // as children.
            throw new IllegalArgumentException("Can't store a value of " + v.getClass().getName());
        }
        return out.isEmpty() ? null : out;
    }

    private static void putIfSet(TreeMap<String, Object> map, String key, Object value) {
        if (value != null) map.put(key, value);
    }

    static Object copy(Object v) {
        if (!(v instanceof Map)) return v;
        TreeMap<String, Object> out = new TreeMap<>();
        for (Map.Entry<String, Object> e : FirebaseDatabase.<TreeMap<String, Object>>cast(v).entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object o) { return (T) o; }

    /** A listener on a query: remembers what it last saw and posts the differences. */
    static final class Registration {
        private final Query query;
        private final ValueEventListener valueListener;
        private final ChildEventListener childListener;
        private Object last;
        private boolean first = true;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }

        void dispatch() {
            final Object now = query.view();
            final Object before = last;
            final boolean initial = first;
            last = now;
            first = false;
            if (valueListener != null) {
                if (initial || !Objects.equals(before, now)) {
                    final DataSnapshot snap = new DataSnapshot(query.key(), now);
                    post(() -> valueListener.onDataChange(snap));
                }
                return;
            }
            TreeMap<String, Object> was = before instanceof TreeMap ? cast(before) : new TreeMap<>();
            TreeMap<String, Object> is = now instanceof TreeMap ? cast(now) : new TreeMap<>();
            for (Map.Entry<String, Object> e : was.entrySet()) {
                if (!is.containsKey(e.getKey())) {
                    final DataSnapshot snap = new DataSnapshot(e.getKey(), e.getValue());
                    post(() -> childListener.onChildRemoved(snap));
                }
            }
            String prev = null;
            // onChildMoved is never sent; Firebase sends it when a change shifts a child's place
            // in the query order.
            for (Map.Entry<String, Object> e : is.entrySet()) {
                final DataSnapshot snap = new DataSnapshot(e.getKey(), e.getValue());
                final String prevKey = prev;
                if (!was.containsKey(e.getKey())) post(() -> childListener.onChildAdded(snap, prevKey));
                else if (!Objects.equals(was.get(e.getKey()), e.getValue())) post(() -> childListener.onChildChanged(snap, prevKey));
                prev = e.getKey();
            }
        }

        private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
    }
}
