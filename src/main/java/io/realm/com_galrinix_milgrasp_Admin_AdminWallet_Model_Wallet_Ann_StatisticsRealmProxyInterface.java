/*
 * Declares Realm accessor pairs for five persisted fields, read from and written to the stored row
 * once the object is managed.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_Ann_StatisticsRealmProxyInterface {
    public String realmGet$rid();
    public Double realmGet$amount();
    /**
     * The primitive int id cannot hold null, unlike the boxed Double amount.
     */
    public int realmGet$id();
    public String realmGet$itemName();
    public String realmGet$date();
    public void realmSet$rid(String value);
    public void realmSet$amount(Double value);
    public void realmSet$id(int value);
    public void realmSet$itemName(String value);
    public void realmSet$date(String value);
}
