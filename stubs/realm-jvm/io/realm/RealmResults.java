// Stand-in for io.realm.RealmResults (Realm Java 10.x) on the JVM test and start class path only: the rows a
// query of the in-memory Realm stand-in found (see Realm.java), as a list.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {

    private final Realm realm;

    RealmResults(Realm realm, List<E> rows) {
        super(rows);
        this.realm = realm;
    }

    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        for (E row : this) {
            realm.remove(row);
        }
        clear();
        return true;
    }
}
