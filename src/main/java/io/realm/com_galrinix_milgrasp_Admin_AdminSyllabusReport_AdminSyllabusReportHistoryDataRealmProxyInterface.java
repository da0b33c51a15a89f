/*
 * Declares the Realm proxy accessors for one history record of a syllabus entry, with every
 * property, including timestamps and the status flag, stored as a String. Each realmGet$ has a
 * realmSet$ partner of the same name, and reads and writes go through the stored Realm object.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportHistoryDataRealmProxyInterface {
    public String realmGet$academicyear();
    public String realmGet$activeStatusFlag();
    public String realmGet$activityTimestamp();
    public String realmGet$actualTimeTaken();
    public String realmGet$branch();
    public String realmGet$details();
    public String realmGet$id();
    public String realmGet$ip();
    /**
     * Unlike the edit model's status lists, status and statusUpdatedDate here are single Strings,
     * so each history record holds one value of each.
     */
    public String realmGet$status();
    public String realmGet$statusUpdatedDate();
    public String realmGet$syllabusScheduleId();
    public String realmGet$teacherBarcode();
    public String realmGet$user();
    public String realmGet$usertype();
    public void realmSet$academicyear(String value);
    public void realmSet$activeStatusFlag(String value);
    public void realmSet$activityTimestamp(String value);
    public void realmSet$actualTimeTaken(String value);
    public void realmSet$branch(String value);
    public void realmSet$details(String value);
    public void realmSet$id(String value);
    public void realmSet$ip(String value);
    public void realmSet$status(String value);
    public void realmSet$statusUpdatedDate(String value);
    public void realmSet$syllabusScheduleId(String value);
    public void realmSet$teacherBarcode(String value);
    public void realmSet$user(String value);
    public void realmSet$usertype(String value);
}
