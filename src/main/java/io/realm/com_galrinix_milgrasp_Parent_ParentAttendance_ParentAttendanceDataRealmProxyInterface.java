/*
 * Declares paired realmGet$ and realmSet$ accessors for eight String fields of a parent-side
 * attendance record, with the eight getters first and the eight setters in the same order.
 */
package io.realm;

public interface com_galrinix_milgrasp_Parent_ParentAttendance_ParentAttendanceDataRealmProxyInterface {
    public String realmGet$rid();
    public String realmGet$id();
    /**
     * present is a String rather than a boolean, so its meaning depends on the text callers store
     * and compare.
     */
    public String realmGet$present();
    public String realmGet$studentid();
    public String realmGet$attendancedashid();
    public String realmGet$date();
    public String realmGet$takenby();
    public String realmGet$fromdate();
    public void realmSet$rid(String value);
    public void realmSet$id(String value);
    public void realmSet$present(String value);
    public void realmSet$studentid(String value);
    public void realmSet$attendancedashid(String value);
    public void realmSet$date(String value);
    public void realmSet$takenby(String value);
    public void realmSet$fromdate(String value);
}
