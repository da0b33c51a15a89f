/*
 * Stores one key/value string pair as a Realm object. The public getters and setters go through
 * the realmGet$/realmSet$ accessors. A generated proxy subclass that overrides those accessors can
 * then read and write the managed database row instead of these plain fields.
 */
package com.galrinix.milgrasp.Common;

import io.realm.RealmObject;
import io.realm.com_galrinix_milgrasp_Common_OfflineModelClassRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class OfflineModelClass extends RealmObject
        implements com_galrinix_milgrasp_Common_OfflineModelClassRealmProxyInterface {

    String key;
    String value;

    /**
     * Only proxy instances get an object context injected; a plain new instance stays unmanaged.
     */
    public OfflineModelClass() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
