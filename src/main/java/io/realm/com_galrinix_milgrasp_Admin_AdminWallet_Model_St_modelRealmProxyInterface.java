/*
 * Declares Realm proxy accessors for a single String credit value stored alongside an int id and a
 * String rid.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminWallet_Model_St_modelRealmProxyInterface {
    public String realmGet$creditSt();
    public int realmGet$id();
    public String realmGet$rid();
    public void realmSet$creditSt(String value);
    public void realmSet$id(int value);
    public void realmSet$rid(String value);
}
