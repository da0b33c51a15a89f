package com.galrinix.milgrasp.Admin.ApplicationBackup;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Steps of the schema of DatabaseHandler's Realm (version 3). No schema change between the
 * versions is recorded, so every step leaves the schema as it is.
 */
public class Migration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // no field of a stored model changed between the versions
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Migration;
    }

    @Override
    public int hashCode() {
        return Migration.class.hashCode();
    }
}
