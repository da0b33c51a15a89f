/*
 * Declares a getter and setter for each of eighteen persisted String fields, implemented by
 * Realm's proxy so that a managed object reads and writes its stored row. Because every field is a
 * String, any amounts and dates held here need parsing by the caller.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_StudentFeesManagement_StudentFeesHistoryInDetailsDataRealmProxyInterface {
    /**
     * feespaid is text, and parsing an empty value with Integer.parseInt throws
     * NumberFormatException, so check for null or empty first.
     */
    public String realmGet$feespaid();
    public String realmGet$name();
    public String realmGet$_class();
    public String realmGet$id();
    public String realmGet$fcid();
    public String realmGet$paidon();
    public String realmGet$designation();
    public String realmGet$medium();
    public String realmGet$feespaidformmodule();
    public String realmGet$collectedby();
    public String realmGet$board();
    public String realmGet$academicyear();
    public String realmGet$datetime();
    public String realmGet$branch();
    public String realmGet$studentbarcode();
    public String realmGet$ip();
    public String realmGet$rid();
    public String realmGet$refundable();
    /**
     * Setters on a managed object must run inside a write transaction.
     */
    public void realmSet$feespaid(String value);
    public void realmSet$name(String value);
    public void realmSet$_class(String value);
    public void realmSet$id(String value);
    public void realmSet$fcid(String value);
    public void realmSet$paidon(String value);
    public void realmSet$designation(String value);
    public void realmSet$medium(String value);
    public void realmSet$feespaidformmodule(String value);
    public void realmSet$collectedby(String value);
    public void realmSet$board(String value);
    public void realmSet$academicyear(String value);
    public void realmSet$datetime(String value);
    public void realmSet$branch(String value);
    public void realmSet$studentbarcode(String value);
    public void realmSet$ip(String value);
    public void realmSet$rid(String value);
    public void realmSet$refundable(String value);
}
