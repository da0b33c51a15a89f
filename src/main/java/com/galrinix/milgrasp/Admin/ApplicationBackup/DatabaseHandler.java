/*
 * Opens a Realm at schema version 3, applying Migration to older files. The configuration is built
 * once in a static field and shared by every handler, while each handler keeps its own Realm
 * instance.
 */
package com.galrinix.milgrasp.Admin.ApplicationBackup;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class DatabaseHandler {

    private static RealmConfiguration mRealmConfig;
    private Context mContext;
    private Realm realm;

    public DatabaseHandler(Context context) {

        this.mContext = context;

        if(mRealmConfig == null)
        {
            mRealmConfig = new RealmConfiguration.Builder()
                    .schemaVersion(3)
                    .migration(new Migration())
                    .build();
        }

        realm = Realm.getInstance(mRealmConfig);
    }

    public Realm getRealmIstance() {
        return realm;
    }
}
