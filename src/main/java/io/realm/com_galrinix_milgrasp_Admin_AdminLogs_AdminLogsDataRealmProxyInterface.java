/*
 * Declares the accessor contract for a Realm model of activity log entries: who acted, from where,
 * on which feature and when. It has 24 String fields, each with one realmGet$ and one realmSet$
 * method through which Realm routes field access, so a managed entry reads and writes its stored
 * row.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminLogs_AdminLogsDataRealmProxyInterface {
    public String realmGet$_class();
    public String realmGet$academicyear();
    public String realmGet$activity();
    public String realmGet$branch();
    /**
     * date, time and datetime are three independent fields; updating one leaves the other two as
     * they were.
     */
    public String realmGet$date();
    public String realmGet$datetime();
    public String realmGet$department();
    public String realmGet$feature();
    public String realmGet$featureid();
    public String realmGet$firstname();
    public String realmGet$id();
    public String realmGet$ip();
    public String realmGet$lastname();
    public String realmGet$loginfrom();
    public String realmGet$mobileicon();
    public String realmGet$note();
    /**
     * The field is named purpuse, and callers must use that exact name in both accessors.
     */
    public String realmGet$purpuse();
    public String realmGet$rid();
    public String realmGet$sPic();
    public String realmGet$student();
    public String realmGet$time();
    public String realmGet$user();
    public String realmGet$username();
    public String realmGet$usertype();
    /**
     * Each setter writes immediately on a managed entry and fails outside a write transaction.
     */
    public void realmSet$_class(String value);
    public void realmSet$academicyear(String value);
    public void realmSet$activity(String value);
    public void realmSet$branch(String value);
    public void realmSet$date(String value);
    public void realmSet$datetime(String value);
    public void realmSet$department(String value);
    public void realmSet$feature(String value);
    public void realmSet$featureid(String value);
    public void realmSet$firstname(String value);
    public void realmSet$id(String value);
    public void realmSet$ip(String value);
    public void realmSet$lastname(String value);
    public void realmSet$loginfrom(String value);
    public void realmSet$mobileicon(String value);
    public void realmSet$note(String value);
    public void realmSet$purpuse(String value);
    public void realmSet$rid(String value);
    public void realmSet$sPic(String value);
    public void realmSet$student(String value);
    public void realmSet$time(String value);
    public void realmSet$user(String value);
    public void realmSet$username(String value);
    public void realmSet$usertype(String value);
}
