// Stand-in for io.realm.RealmQuery (Realm Java 10.x) on the JVM test and start class path only: filters the
// rows of the in-memory Realm stand-in (see Realm.java) by the model's fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object> rows;

    RealmQuery(Realm realm, Class<E> clazz, List<Object> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    private RealmQuery<E> keep(String fieldName, Predicate<Object> test) {
        Field f = Realm.field(clazz, fieldName);
        List<Object> kept = new ArrayList<>();
        for (Object row : rows) {
            if (test.test(Realm.value(row, f))) {
                kept.add(row);
            }
        }
        return new RealmQuery<>(realm, clazz, kept);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return keep(fieldName, v -> Realm.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return keep(fieldName, v -> Realm.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return keep(fieldName, v -> Realm.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return keep(fieldName, v -> Realm.same(v, value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return keep(fieldName, v -> v != null && v.toString().contains(value));
    }

    // Realm's like: '*' matches any run of characters, '?' one character.
    public RealmQuery<E> like(String fieldName, String value) {
        StringBuilder regex = new StringBuilder();
        for (String part : value.split("(?=[*?])|(?<=[*?])")) {
            regex.append(part.equals("*") ? ".*" : part.equals("?") ? "." : Pattern.quote(part));
        }
        Pattern pattern = Pattern.compile(regex.toString(), Pattern.DOTALL);
        return keep(fieldName, v -> v != null && pattern.matcher(v.toString()).matches());
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        // The rows were fixed when where() ran, so rows written after that call are missing. The
        // library runs the query at findAll and keeps the result live.
        return new RealmResults<>(realm, (List<E>) rows);
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        return rows.isEmpty() ? null : (E) rows.get(0);
    }
}
