/*
 * Realm accessors for a complaint tally record: a primitive long rid, which can never be null, and
 * four totals by state kept as strings.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminComplaintDesk_CountDataRealmProxyInterface {
    public long realmGet$rid();
    public void realmSet$rid(long value);
    public String realmGet$totalopen();
    public void realmSet$totalopen(String value);
    public String realmGet$totalassigned();
    public void realmSet$totalassigned(String value);
    public String realmGet$totalunderprocess();
    public void realmSet$totalunderprocess(String value);
    public String realmGet$totalclose();
    public void realmSet$totalclose(String value);
}
