/*
 * Declares the Realm accessor pair for each persisted field of a calendar-entry model: a realmGet$
 * method that reads the field and a realmSet$ method that writes it. Realm routes field access on
 * the model through these methods, so on a managed object reads come from the stored row and
 * writes must run inside a write transaction.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminCalender_AdminCalenderDataRealmProxyInterface {
    public String realmGet$rid();
    public void realmSet$rid(String value);
    public String realmGet$_class();
    public void realmSet$_class(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$featureid();
    public void realmSet$featureid(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public String realmGet$datetime();
    public void realmSet$datetime(String value);
    /**
     * Counts such as total, positve and negative are stored as text, so they must be parsed before
     * any arithmetic: "12" + "3" yields "123", not 15.
     */
    public String realmGet$total();
    public void realmSet$total(String value);
    public String realmGet$positve();
    public void realmSet$positve(String value);
    public String realmGet$negative();
    public void realmSet$negative(String value);
    public String realmGet$remarktype();
    public void realmSet$remarktype(String value);
    public String realmGet$ip();
    public void realmSet$ip(String value);
    public String realmGet$user();
    public void realmSet$user(String value);
    public String realmGet$usertype();
    public void realmSet$usertype(String value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    public String realmGet$lastname();
    public void realmSet$lastname(String value);
    public String realmGet$sPic();
    public void realmSet$sPic(String value);
    public String realmGet$student();
    public void realmSet$student(String value);
    public String realmGet$isparant();
    public void realmSet$isparant(String value);
    public String realmGet$isprivate();
    public void realmSet$isprivate(String value);
}
