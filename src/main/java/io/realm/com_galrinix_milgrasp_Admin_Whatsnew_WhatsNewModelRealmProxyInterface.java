/*
 * Declares a getter and setter for each of ten persisted String fields, which Realm's proxy
 * implements so that calls on a managed object go to its stored row.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_Whatsnew_WhatsNewModelRealmProxyInterface {
    public String realmGet$usertype();
    public String realmGet$id();
    /**
     * version is a String, so unless it is parsed it is compared as text, where "10" orders before
     * "9".
     */
    public String realmGet$version();
    public String realmGet$packagename();
    public String realmGet$updateDate();
    public String realmGet$updateDetails();
    public String realmGet$feature();
    public String realmGet$platform();
    public String realmGet$rid();
    public String realmGet$submodule();
    public void realmSet$usertype(String value);
    public void realmSet$id(String value);
    public void realmSet$version(String value);
    public void realmSet$packagename(String value);
    public void realmSet$updateDate(String value);
    public void realmSet$updateDetails(String value);
    public void realmSet$feature(String value);
    public void realmSet$platform(String value);
    public void realmSet$rid(String value);
    public void realmSet$submodule(String value);
}
