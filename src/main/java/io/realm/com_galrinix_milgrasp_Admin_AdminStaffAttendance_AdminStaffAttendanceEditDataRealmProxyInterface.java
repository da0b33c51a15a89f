/*
 * Accessor contract for a stored staff attendance edit row. Its text fields are read and written
 * through realmGet$/realmSet$ pairs, and it also has two boolean flags.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceEditDataRealmProxyInterface {
    String realmGet$rid();
    void realmSet$rid(String rid);
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$staffid();
    void realmSet$staffid(String staffid);
    String realmGet$employeecode();
    void realmSet$employeecode(String employeecode);
    String realmGet$barcode();
    void realmSet$barcode(String barcode);
    String realmGet$firstname();
    void realmSet$firstname(String firstname);
    String realmGet$lastname();
    void realmSet$lastname(String lastname);
    String realmGet$rollno();
    void realmSet$rollno(String rollno);
    String realmGet$present();
    void realmSet$present(String present);
    /**
     * isSelected and isOnLeave are primitive booleans, so unlike the String fields around them
     * they can never be null.
     */
    boolean realmGet$isSelected();
    void realmSet$isSelected(boolean isSelected);
    String realmGet$pic();
    void realmSet$pic(String pic);
    String realmGet$emailId();
    void realmSet$emailId(String emailId);
    boolean realmGet$isOnLeave();
    void realmSet$isOnLeave(boolean isOnLeave);
}
