/*
 * Declares the Realm proxy accessors for a row whose properties are staff totals, present, absent
 * and leave counts, an attendance ratio, a shift, and details of who took the record, although it
 * sits in the syllabus package. Every property is a String with a matching getter and setter, read
 * and written through the stored Realm object.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminSyllabus_AdminSyllabusDatalistRealmProxyInterface {
    public String realmGet$absentstaff();
    public String realmGet$academicyear();
    /**
     * attendanceratio and the staff counts are text, so any ratio check or sum needs parsing
     * first, and any of them may be null because String properties are nullable.
     */
    public String realmGet$attendanceratio();
    public String realmGet$branch();
    public String realmGet$date();
    public String realmGet$datetime();
    public String realmGet$designation();
    public String realmGet$id();
    public String realmGet$ip();
    public String realmGet$leavestaff();
    public String realmGet$pic();
    public String realmGet$presentstaff();
    public String realmGet$rid();
    public String realmGet$shiftid();
    public String realmGet$takenby();
    public String realmGet$totalstaff();
    public String realmGet$usertype();
    public void realmSet$absentstaff(String value);
    public void realmSet$academicyear(String value);
    public void realmSet$attendanceratio(String value);
    public void realmSet$branch(String value);
    public void realmSet$date(String value);
    public void realmSet$datetime(String value);
    public void realmSet$designation(String value);
    public void realmSet$id(String value);
    public void realmSet$ip(String value);
    public void realmSet$leavestaff(String value);
    public void realmSet$pic(String value);
    public void realmSet$presentstaff(String value);
    public void realmSet$rid(String value);
    public void realmSet$shiftid(String value);
    public void realmSet$takenby(String value);
    public void realmSet$totalstaff(String value);
    public void realmSet$usertype(String value);
}
