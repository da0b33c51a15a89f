/*
 * Declares the Realm accessor pairs for an attendance record with seven String properties; present
 * is text rather than a boolean, so callers must compare its string value instead of testing a
 * flag.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminMyAttendance_AdminMyAttendanceDataRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$present();
    public void realmSet$present(String value);
    public String realmGet$attendancedashid();
    public void realmSet$attendancedashid(String value);
    public String realmGet$rid();
    public void realmSet$rid(String value);
    public String realmGet$takenby();
    public void realmSet$takenby(String value);
    public String realmGet$staffid();
    public void realmSet$staffid(String value);
}
