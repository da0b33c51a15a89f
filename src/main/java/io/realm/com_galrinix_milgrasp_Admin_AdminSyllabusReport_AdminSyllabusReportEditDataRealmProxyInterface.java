/*
 * Declares the accessor pairs that Realm's proxy for an editable syllabus entry implements,
 * sending each property read and write to the stored object. Scalar properties are Strings, while
 * three properties are RealmList<String>, Realm's list type for holding many strings under one
 * property. Each getter is matched by a setter of the same type.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminSyllabusReport_AdminSyllabusReportEditDataRealmProxyInterface {
    public String realmGet$_class();
    public String realmGet$academicyear();
    /**
     * actualtimeTaken, status and statusUpdatedDate return a RealmList rather than a String, so
     * callers index into them instead of reading a single value.
     */
    public RealmList<String> realmGet$actualtimeTaken();
    public String realmGet$bookName();
    public String realmGet$branch();
    public String realmGet$chapterName();
    public String realmGet$date();
    public String realmGet$details();
    public String realmGet$id();
    public String realmGet$ip();
    public String realmGet$pageNo();
    public String realmGet$requiredMinuteToComplete();
    public RealmList<String> realmGet$status();
    public RealmList<String> realmGet$statusUpdatedDate();
    public String realmGet$subjectId();
    public String realmGet$user();
    public String realmGet$usertype();
    public void realmSet$_class(String value);
    public void realmSet$academicyear(String value);
    public void realmSet$actualtimeTaken(RealmList<String> value);
    public void realmSet$bookName(String value);
    public void realmSet$branch(String value);
    public void realmSet$chapterName(String value);
    public void realmSet$date(String value);
    public void realmSet$details(String value);
    public void realmSet$id(String value);
    public void realmSet$ip(String value);
    public void realmSet$pageNo(String value);
    public void realmSet$requiredMinuteToComplete(String value);
    public void realmSet$status(RealmList<String> value);
    public void realmSet$statusUpdatedDate(RealmList<String> value);
    public void realmSet$subjectId(String value);
    public void realmSet$user(String value);
    public void realmSet$usertype(String value);
}
