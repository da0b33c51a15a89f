/*
 * Gives Realm a getter and setter for every persisted field of a class-diary entry, such as
 * homework, classwork, subject, chapter and dates. Realm sends field reads and writes on the model
 * through these accessors. For a managed object the values live in the database, so setters are
 * only legal inside a write transaction. An unmanaged copy just holds the values in memory.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminClassDiary_ClassDiaryModelRealmProxyInterface {
    /**
     * The leading underscore is needed because class is a reserved word in Java and cannot name a
     * field.
     */
    public String realmGet$_class();
    public void realmSet$_class(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$homework();
    public void realmSet$homework(String value);
    public String realmGet$classwork();
    public void realmSet$classwork(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$datetime();
    public void realmSet$datetime(String value);
    public String realmGet$featureid();
    public void realmSet$featureid(String value);
    public String realmGet$user();
    public void realmSet$user(String value);
    public String realmGet$usertype();
    public void realmSet$usertype(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * Dates such as fdate, forDate and submissionDate are plain strings, so comparing them follows
     * text order rather than calendar order.
     */
    public String realmGet$fdate();
    public void realmSet$fdate(String value);
    public String realmGet$forDate();
    public void realmSet$forDate(String value);
    public String realmGet$pic();
    public void realmSet$pic(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$group_name();
    public void realmSet$group_name(String value);
    public String realmGet$attachment();
    public void realmSet$attachment(String value);
    /**
     * ishostel and isdayboarder are String, not boolean, so any check on them must handle null as
     * well as whatever text is stored.
     */
    public String realmGet$ishostel();
    public void realmSet$ishostel(String value);
    public String realmGet$isdayboarder();
    public void realmSet$isdayboarder(String value);
    public String realmGet$chapterName();
    public void realmSet$chapterName(String value);
    public String realmGet$branch();
    public void realmSet$branch(String value);
    public String realmGet$academicyear();
    public void realmSet$academicyear(String value);
    public String realmGet$submissionDate();
    public void realmSet$submissionDate(String value);
    public String realmGet$chapterId();
    public void realmSet$chapterId(String value);
    public String realmGet$subjectId();
    public void realmSet$subjectId(String value);
}
