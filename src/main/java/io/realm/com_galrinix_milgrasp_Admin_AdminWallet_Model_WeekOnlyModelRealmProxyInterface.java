/*
 * Declares Realm getter and setter pairs for five persisted String fields. On a managed object
 * they read and write the stored row, and each setter needs a write transaction.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminWallet_Model_WeekOnlyModelRealmProxyInterface {
    public String realmGet$rid();
    public String realmGet$weekNames();
    public String realmGet$weakstart();
    public String realmGet$weakend();
    public String realmGet$month_name();
    public void realmSet$rid(String value);
    public void realmSet$weekNames(String value);
    public void realmSet$weakstart(String value);
    public void realmSet$weakend(String value);
    public void realmSet$month_name(String value);
}
