/*
 * Declares Realm accessor pairs for five persisted String fields, each mapped to the stored row
 * when the object is managed.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminWallet_Model_Wallet_mothlyRealmProxyInterface {
    public String realmGet$rid();
    public String realmGet$date();
    /**
     * Both amounts are Strings: "10" + "5" concatenates to "105", so parse them before summing.
     */
    public String realmGet$cRAmount();
    public String realmGet$dRAmount();
    public String realmGet$month();
    public void realmSet$rid(String value);
    public void realmSet$date(String value);
    public void realmSet$cRAmount(String value);
    public void realmSet$dRAmount(String value);
    public void realmSet$month(String value);
}
