/*
 * Declares Realm getter and setter pairs for seven persisted String fields. On a managed object
 * each call reads or writes the stored row, and setters need an open write transaction.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_ModelRealmProxyInterface {
    public String realmGet$rid();
    public String realmGet$date();
    public String realmGet$itemId();
    public String realmGet$itemName();
    /**
     * The amount is a String, so totals need parsing first.
     */
    public String realmGet$itemAmount();
    public String realmGet$request();
    public String realmGet$id();
    public void realmSet$rid(String value);
    public void realmSet$date(String value);
    public void realmSet$itemId(String value);
    public void realmSet$itemName(String value);
    public void realmSet$itemAmount(String value);
    public void realmSet$request(String value);
    public void realmSet$id(String value);
}
