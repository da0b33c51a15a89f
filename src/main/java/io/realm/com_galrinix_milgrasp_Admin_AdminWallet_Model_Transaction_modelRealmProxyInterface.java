/*
 * Declares the getter and setter pair that Realm's proxy implements for each of seven persisted
 * String fields, so calls on a managed object read or write its stored row. Setters on a managed
 * object must run inside a write transaction.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminWallet_Model_Transaction_modelRealmProxyInterface {
    public String realmGet$getewayName();
    public String realmGet$id();
    public String realmGet$rid();
    public String realmGet$status();
    public String realmGet$txnamount();
    public String realmGet$receipt_html();
    public String realmGet$datetime();
    public void realmSet$getewayName(String value);
    public void realmSet$id(String value);
    public void realmSet$rid(String value);
    public void realmSet$status(String value);
    public void realmSet$txnamount(String value);
    public void realmSet$receipt_html(String value);
    public void realmSet$datetime(String value);
}
