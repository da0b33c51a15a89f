/*
 * Accessor contract for a stored staff attendance dashboard row, with a realmGet$/realmSet$ pair
 * per field and every value held as a String. Changing the set of pairs changes the persisted
 * schema and needs a Realm migration.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminStaffAttendance_AdminStaffAttendanceDashDataRealmProxyInterface {
    String realmGet$rid();
    void realmSet$rid(String rid);
    String realmGet$ip();
    void realmSet$ip(String ip);
    String realmGet$branch();
    void realmSet$branch(String branch);
    String realmGet$academicyear();
    void realmSet$academicyear(String academicyear);
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$date();
    void realmSet$date(String date);
    String realmGet$datetime();
    void realmSet$datetime(String datetime);
    /**
     * The ratio and the present, total, leave and absent staff values are all text. Nothing here
     * keeps them consistent with each other, so callers must parse and check them.
     */
    String realmGet$attendanceratio();
    void realmSet$attendanceratio(String attendanceratio);
    String realmGet$presentstaff();
    void realmSet$presentstaff(String presentstaff);
    String realmGet$totalstaff();
    void realmSet$totalstaff(String totalstaff);
    String realmGet$designation();
    void realmSet$designation(String designation);
    String realmGet$usertype();
    void realmSet$usertype(String usertype);
    String realmGet$takenby();
    void realmSet$takenby(String takenby);
    String realmGet$leavestaff();
    void realmSet$leavestaff(String leavestaff);
    String realmGet$absentstaff();
    void realmSet$absentstaff(String absentstaff);
    String realmGet$pic();
    void realmSet$pic(String pic);
    String realmGet$shiftid();
    void realmSet$shiftid(String shiftid);
}
