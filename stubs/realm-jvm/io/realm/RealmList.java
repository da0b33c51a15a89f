// Stand-in for io.realm.RealmList (Realm Java 10.x) on the JVM test and start class path only: an unmanaged
// list field of a model, a plain list here.
package io.realm;

import java.util.ArrayList;

/**
 * An ArrayList in this stub, so a cast to ArrayList that works here fails with the library's
 * RealmList, which extends AbstractList.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
