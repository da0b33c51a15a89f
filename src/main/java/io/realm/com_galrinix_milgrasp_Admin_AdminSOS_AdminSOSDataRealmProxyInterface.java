/*
 * Declares the Realm accessors for an SOS record, with every property a String. It covers names,
 * contact details, pictures, a note, a datetime and an ip, and each get/set pair handles exactly
 * one property.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminSOS_AdminSOSDataRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * mEmail and fEmail, like mMobile and fMobile below, are separate properties from email. Each
     * has its own pair, and none is filled from another by this contract.
     */
    public String realmGet$mEmail();
    public void realmSet$mEmail(String value);
    public String realmGet$student();
    public void realmSet$student(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public String realmGet$fMobile();
    public void realmSet$fMobile(String value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    public String realmGet$_class();
    public void realmSet$_class(String value);
    public String realmGet$lastname();
    public void realmSet$lastname(String value);
    public String realmGet$mMobile();
    public void realmSet$mMobile(String value);
    public String realmGet$usertype();
    public void realmSet$usertype(String value);
    public String realmGet$datetime();
    public void realmSet$datetime(String value);
    public String realmGet$rid();
    public void realmSet$rid(String value);
    public String realmGet$fEmail();
    public void realmSet$fEmail(String value);
    public String realmGet$ip();
    public void realmSet$ip(String value);
    public String realmGet$pic();
    public void realmSet$pic(String value);
    public String realmGet$user();
    public void realmSet$user(String value);
    /**
     * sPic and pic are two distinct picture properties; reading one never falls back to the other
     * within this contract.
     */
    public String realmGet$sPic();
    public void realmSet$sPic(String value);
}
