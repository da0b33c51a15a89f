// Stand-in for io.realm.RealmConfiguration (Realm Java 10.x) on the JVM test and start class path only:
// names the in-memory store of the Realm stand-in (see Realm.java).
package io.realm;

public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    final String path;

    private RealmConfiguration(Builder builder) {
        this.path = builder.filesDir + "/" + builder.name;
    }

    public static class Builder {
        private final String filesDir;
        private String name = DEFAULT_REALM_NAME;

        public Builder() {
            if (Realm.filesDir == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            filesDir = Realm.filesDir;
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        /**
         * In this stub the version is checked but not kept. The library stores it with the Realm
         * and compares it when the Realm is opened.
         */
        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            return this;
        }

        // The store lives in memory only, so there is never an old schema to migrate.
        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
