// Stand-in for io.realm.Realm (Realm Java 10.x) on the JVM test and start class path only: Realm's native
// library is Android-only. A plain in-memory store of the calls the app makes; the app still compiles against
// the served io.realm:realm-android-library. Objects live per application files dir + Realm name.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new ConcurrentHashMap<>();
    static String filesDir;

    private final Map<Class<?>, List<Object>> store;
    private Map<Class<?>, List<Object>> snapshot;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.store = STORES.computeIfAbsent(configuration.path, k -> new LinkedHashMap<>());
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        filesDir = context.getApplicationContext() != null
                ? context.getApplicationContext().getFilesDir().getAbsolutePath()
                : context.getFilesDir().getAbsolutePath();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        // In this stub every call makes a new object, so close() affects only that one. The
        // library caches one instance per thread and configuration, and counts the opens that
        // close() undoes.
        return new Realm(configuration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        // Filters a copy of the table taken now, so the results do not change with later writes,
        // unlike the library's live RealmResults.
        return new RealmQuery<>(this, clazz, new ArrayList<>(table(clazz)));
    }

    public void beginTransaction() {
        checkOpen();
        if (snapshot != null) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        // No write lock is taken here, so two instances can write at once, and a rollback of one
        // also undoes the other's writes made since its snapshot. The library makes a second
        // thread's beginTransaction wait.
        snapshot = new LinkedHashMap<>();
        synchronized (store) {
            for (Map.Entry<Class<?>, List<Object>> e : store.entrySet()) {
                snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        snapshot = null;
    }

    private void rollback() {
        synchronized (store) {
            store.clear();
            store.putAll(snapshot);
        }
        snapshot = null;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (snapshot != null) {
                rollback();
            }
            throw e;
        }
        if (snapshot != null) {
            commitTransaction();
        }
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        return put(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(put(object, false));
        }
        return copies;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        return put(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(put(object, true));
        }
        return copies;
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            // Makes a shallow copy, so list and object fields stay shared with the stored row. The
            // library's copyFromRealm copies them deeply.
            copies.add(copyOf(object));
        }
        return copies;
    }

    public void insertOrUpdate(RealmModel object) {
        put(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            put(object, true);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        table(clazz).clear();
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (store) {
            store.clear();
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    // ---- the store, shared by the query and result classes of this package ----

    List<Object> table(Class<?> clazz) {
        synchronized (store) {
            return store.computeIfAbsent(clazz, k -> new ArrayList<>());
        }
    }

    void remove(Object object) {
        checkInTransaction();
        List<Object> rows = table(object.getClass());
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == object) {
                rows.remove(i);
                return;
            }
        }
    }

    private <E> E put(E object, boolean update) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkInTransaction();
        E copy = copyOf(object);
        List<Object> rows = table(object.getClass());
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object id = value(copy, key);
            for (int i = 0; i < rows.size(); i++) {
                if (same(value(rows.get(i), key), id)) {
                    if (!update) {
                        throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + id);
                    }
                    rows.set(i, copy);
                    return copy;
                }
            }
        }
        // The stored copy is the one returned, so setting its fields later changes the store even
        // outside a transaction, where the library's managed objects throw.
        rows.add(copy);
        return copy;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (snapshot == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copyOf(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        f.set(copy, f.get(object));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object value(Object row, Field f) {
        try {
            return f.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }
}
