/*
 * The get and set accessors for the offline record's two String fields, key and value, as Realm's
 * proxy implements them.
 */
package io.realm;

/**
 * Realm accessor contract of the offline key/value record (Common.OfflineModelClass).
 */
public interface com_galrinix_milgrasp_Common_OfflineModelClassRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
