/*
 * Declares the Realm accessors for a request tally with the same shape as the complaint tally. The
 * four String totals must be parsed before they are summed, and rid is a long with no null state.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminMyRequestDesk_MyRequestCountDataRealmProxyInterface {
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
