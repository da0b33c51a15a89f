/*
 * Declares Realm getter and setter pairs for five persisted String fields. Realm's proxy
 * implements them so that managed objects read and write the stored row directly.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminWidget_WidgetDataRealmProxyInterface {
    public String realmGet$usertype();
    public String realmGet$id();
    public String realmGet$academicyear();
    public String realmGet$branch();
    public String realmGet$featurename();
    public void realmSet$usertype(String value);
    public void realmSet$id(String value);
    public void realmSet$academicyear(String value);
    public void realmSet$branch(String value);
    public void realmSet$featurename(String value);
}
