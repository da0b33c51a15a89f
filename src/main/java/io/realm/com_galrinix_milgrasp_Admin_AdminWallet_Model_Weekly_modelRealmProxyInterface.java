/*
 * Declares Realm accessor pairs for four persisted String fields, backed by the stored row once
 * the object is managed.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminWallet_Model_Weekly_modelRealmProxyInterface {
    public String realmGet$rid();
    public String realmGet$_0();
    public String realmGet$cRAmount();
    public String realmGet$dRAmount();
    public void realmSet$rid(String value);
    public void realmSet$_0(String value);
    public void realmSet$cRAmount(String value);
    public void realmSet$dRAmount(String value);
}
