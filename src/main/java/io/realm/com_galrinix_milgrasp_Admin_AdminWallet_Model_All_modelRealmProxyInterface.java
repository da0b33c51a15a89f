/*
 * Declares Realm proxy accessors for wallet totals, with balance, credit and debit amounts held as
 * Strings, plus an int id and a String rid.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminWallet_Model_All_modelRealmProxyInterface {
    public String realmGet$balanceAm();
    public String realmGet$creditAm();
    public String realmGet$debitAm();
    public int realmGet$id();
    public String realmGet$rid();
    public void realmSet$balanceAm(String value);
    public void realmSet$creditAm(String value);
    public void realmSet$debitAm(String value);
    public void realmSet$id(int value);
    public void realmSet$rid(String value);
}
