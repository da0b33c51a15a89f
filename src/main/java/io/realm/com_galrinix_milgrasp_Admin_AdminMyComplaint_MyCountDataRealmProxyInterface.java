/*
 * Declares the Realm accessors for a tally record. It holds four totals stored as String, which
 * need parsing before any arithmetic, and a primitive long rid that cannot hold null.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminMyComplaint_MyCountDataRealmProxyInterface {
    public String realmGet$totalassigned();
    public void realmSet$totalassigned(String value);
    public String realmGet$totalclose();
    public void realmSet$totalclose(String value);
    public String realmGet$totalopen();
    public void realmSet$totalopen(String value);
    public String realmGet$totalunderprocess();
    public void realmSet$totalunderprocess(String value);
    public long realmGet$rid();
    public void realmSet$rid(long value);
}
