// Stand-in for io.realm.RealmObject (Realm Java 10.x) on the JVM test and start class path only: the base of
// the app's models; they are plain objects in the in-memory Realm stand-in (see Realm.java).
package io.realm;

/**
 * No methods here, unlike the library's RealmObject, which has isManaged, isValid and
 * deleteFromRealm.
 */
public abstract class RealmObject implements RealmModel {

    public RealmObject() {
    }
}
