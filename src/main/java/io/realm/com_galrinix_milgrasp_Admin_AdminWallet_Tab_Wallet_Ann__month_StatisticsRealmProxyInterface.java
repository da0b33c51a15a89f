/*
 * Declares Realm accessor pairs for five persisted fields, matching the Wallet_Ann_Statistics
 * proxy interface in names and types. Here too amount is a nullable boxed Double, while id is a
 * primitive int that cannot be null.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminWallet_Tab_Wallet_Ann__month_StatisticsRealmProxyInterface {
    public String realmGet$rid();
    public Double realmGet$amount();
    public int realmGet$id();
    public String realmGet$itemName();
    public String realmGet$date();
    public void realmSet$rid(String value);
    public void realmSet$amount(Double value);
    public void realmSet$id(int value);
    public void realmSet$itemName(String value);
    public void realmSet$date(String value);
}
