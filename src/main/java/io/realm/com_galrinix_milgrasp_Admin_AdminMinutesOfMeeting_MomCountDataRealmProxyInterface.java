/*
 * Declares the accessors for a Realm model of four status totals stored as Strings, plus a numeric
 * rid.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminMinutesOfMeeting_MomCountDataRealmProxyInterface {
    /**
     * rid is a primitive long, so it is never null and reads 0 on a new unmanaged instance.
     */
    public long realmGet$rid();
    public String realmGet$totalassigned();
    public String realmGet$totalclose();
    public String realmGet$totalopen();
    public String realmGet$totalunderprocess();
    public void realmSet$rid(long value);
    public void realmSet$totalassigned(String value);
    public void realmSet$totalclose(String value);
    public void realmSet$totalopen(String value);
    public void realmSet$totalunderprocess(String value);
}
