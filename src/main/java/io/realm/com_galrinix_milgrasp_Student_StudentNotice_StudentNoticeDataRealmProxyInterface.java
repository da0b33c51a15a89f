/*
 * Declares one accessor pair for each persisted property of the StudentNoticeData Realm model.
 * There are nineteen realmGet$ getters and nineteen matching realmSet$ setters, and every one is
 * String-typed, so no property here is a primitive and any of them can carry null through its
 * signature. Under Realm's proxy convention, field reads and writes on the model go through these
 * methods.
 */
package io.realm;

/**
 * The name is the model's fully qualified class name with dots replaced by underscores, which is
 * the form Realm uses to link a model to its proxy interface.
 */
public interface com_galrinix_milgrasp_Student_StudentNotice_StudentNoticeDataRealmProxyInterface {
    public String realmGet$_class();
    public String realmGet$academicyear();
    public String realmGet$board();
    public String realmGet$branch();
    public String realmGet$date();
    public String realmGet$datetime();
    public String realmGet$description();
    public String realmGet$division();
    public String realmGet$featureid();
    public String realmGet$id();
    public String realmGet$ip();
    public String realmGet$medium();
    public String realmGet$name();
    public String realmGet$noticeatt();
    public String realmGet$pic();
    public String realmGet$rid();
    public String realmGet$title();
    public String realmGet$user();
    public String realmGet$usertype();
    public void realmSet$_class(String value);
    public void realmSet$academicyear(String value);
    public void realmSet$board(String value);
    public void realmSet$branch(String value);
    public void realmSet$date(String value);
    public void realmSet$datetime(String value);
    public void realmSet$description(String value);
    public void realmSet$division(String value);
    public void realmSet$featureid(String value);
    public void realmSet$id(String value);
    public void realmSet$ip(String value);
    public void realmSet$medium(String value);
    public void realmSet$name(String value);
    public void realmSet$noticeatt(String value);
    public void realmSet$pic(String value);
    public void realmSet$rid(String value);
    public void realmSet$title(String value);
    public void realmSet$user(String value);
    public void realmSet$usertype(String value);
}
