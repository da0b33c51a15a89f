/*
 * Declares the Realm proxy accessors for a textbook entry, covering subject, group, description,
 * picture and url properties alongside the record ids. All fourteen properties are Strings, each
 * with a same-named getter and setter that Realm's proxy backs with the stored object.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminTextBook_TextbookJsonModelDataRealmProxyInterface {
    public String realmGet$_class();
    public String realmGet$datetime();
    public String realmGet$description();
    public String realmGet$featureid();
    public String realmGet$groupName();
    public String realmGet$id();
    public String realmGet$ip();
    /**
     * isgroup is typed as String rather than boolean, so any yes/no test on it must compare text.
     */
    public String realmGet$isgroup();
    public String realmGet$pic();
    public String realmGet$rid();
    public String realmGet$subject();
    public String realmGet$url();
    public String realmGet$user();
    public String realmGet$usertype();
    public void realmSet$_class(String value);
    public void realmSet$datetime(String value);
    public void realmSet$description(String value);
    public void realmSet$featureid(String value);
    public void realmSet$groupName(String value);
    public void realmSet$id(String value);
    public void realmSet$ip(String value);
    public void realmSet$isgroup(String value);
    public void realmSet$pic(String value);
    public void realmSet$rid(String value);
    public void realmSet$subject(String value);
    public void realmSet$url(String value);
    public void realmSet$user(String value);
    public void realmSet$usertype(String value);
}
