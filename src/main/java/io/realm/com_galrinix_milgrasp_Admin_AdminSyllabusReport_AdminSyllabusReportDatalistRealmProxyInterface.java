/*
 * Declares the accessor pairs that Realm's proxy for a syllabus report list row implements, so
 * each property read or write goes through the stored Realm object instead of a plain field. Every
 * getter has a setter of the same name and type, and all twelve properties are Strings.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportDatalistRealmProxyInterface {
    public String realmGet$_class();
    public String realmGet$bookName();
    /**
     * Chapter counts are held as text, so a caller must parse them before comparing them or
     * computing progress.
     */
    public String realmGet$completedChapterCount();
    public String realmGet$groupName();
    public String realmGet$isgroup();
    public String realmGet$rid();
    public String realmGet$subject();
    public String realmGet$subjectId();
    public String realmGet$teacherBarcode();
    public String realmGet$timeRequired();
    public String realmGet$totalChapterCount();
    public String realmGet$totalTimeCompletion();
    public void realmSet$_class(String value);
    public void realmSet$bookName(String value);
    public void realmSet$completedChapterCount(String value);
    public void realmSet$groupName(String value);
    public void realmSet$isgroup(String value);
    public void realmSet$rid(String value);
    public void realmSet$subject(String value);
    public void realmSet$subjectId(String value);
    public void realmSet$teacherBarcode(String value);
    public void realmSet$timeRequired(String value);
    public void realmSet$totalChapterCount(String value);
    public void realmSet$totalTimeCompletion(String value);
}
