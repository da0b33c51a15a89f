/*
 * Accessor pairs for a stored monthly attendance record, every field a String read by realmGet$
 * and written by realmSet$.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminStudentAttendance_AdminStudentMonthlyAttendanceDataRealmProxyInterface {
    String realmGet$rid();
    void realmSet$rid(String rid);
    String realmGet$date();
    void realmSet$date(String date);
    String realmGet$present();
    void realmSet$present(String present);
    String realmGet$dayname();
    void realmSet$dayname(String dayname);
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$fromdate();
    void realmSet$fromdate(String fromdate);
}
