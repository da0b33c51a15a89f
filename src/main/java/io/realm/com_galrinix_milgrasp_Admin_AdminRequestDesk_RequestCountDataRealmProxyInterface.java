/*
 * Declares the Realm accessors for the request-desk tally, matching the other tally interfaces. It
 * has four String totals that need parsing before arithmetic and a primitive long rid that reads 0
 * rather than null when unset.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminRequestDesk_RequestCountDataRealmProxyInterface {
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
