// Stand-in for a Firebase Realtime Database snapshot: a copy of the data at one location, read as raw values or as an app class.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }

    /** String, Long, Double, Boolean, a Map of these, or null. */
    public Object getValue() { return FirebaseDatabase.copy(value); }

    public <T> T getValue(Class<T> cls) { return FirebaseDatabase.cast(convert(value, cls)); }

    public DataSnapshot child(String path) {
        Object node = value;
        List<String> segs = FirebaseDatabase.segments(path);
        for (String s : segs) node = node instanceof Map ? ((Map<?, ?>) node).get(s) : null;
        return new DataSnapshot(segs.isEmpty() ? key : segs.get(segs.size() - 1), node);
    }

    public boolean hasChild(String path) { return child(path).value != null; }

    public boolean hasChildren() { return value instanceof Map && !((Map<?, ?>) value).isEmpty(); }

    private static Object convert(Object v, Class<?> cls) {
        if (v == null) return null;
        // Any value, even a number or a map, becomes its text here; Firebase fails unless the
        // stored value is a string.
        if (cls == String.class) return String.valueOf(v);
        if (v instanceof Number) {
            Number n = (Number) v;
            if (cls == int.class || cls == Integer.class) return n.intValue();
            if (cls == long.class || cls == Long.class) return n.longValue();
            if (cls == double.class || cls == Double.class) return n.doubleValue();
            if (cls == float.class || cls == Float.class) return n.floatValue();
        }
        if (cls == boolean.class && v instanceof Boolean) return v;
        if (cls.isInstance(v)) return FirebaseDatabase.copy(v);
        if (List.class.isAssignableFrom(cls) && v instanceof Map) return new ArrayList<>(((Map<?, ?>) v).values());
        // Failures throw IllegalArgumentException here; Firebase's mapper throws
        // DatabaseException.
        if (!(v instanceof Map)) throw new IllegalArgumentException("Can't convert " + v.getClass().getName() + " to " + cls.getName());
        try {
            Constructor<?> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object bean = ctor.newInstance();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) setProperty(bean, String.valueOf(e.getKey()), e.getValue());
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't convert to " + cls.getName(), e);
        }
    }

    /** Through a setter named after the key, else a field of that name; keys the class lacks are skipped. */
    private static void setProperty(Object bean, String name, Object v) throws ReflectiveOperationException {
        for (Method m : bean.getClass().getMethods()) {
            if (m.getParameterCount() == 1 && m.getName().equalsIgnoreCase("set" + name)) {
                m.invoke(bean, convert(v, m.getParameterTypes()[0]));
                return;
            }
        }
        for (Class<?> c = bean.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(bean, convert(v, f.getType()));
                return;
            } catch (NoSuchFieldException ignored) {
            }
        }
    }
}
