/*
 * Declares the accessors for a Realm model with six String fields, each paired with one realmGet$
 * and one realmSet$ method.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminLibrary_AdminLibraryUserDataRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$name();
    public String realmGet$rid();
    /**
     * type and usertype are separate fields holding separate values.
     */
    public String realmGet$type();
    public String realmGet$username();
    public String realmGet$usertype();
    public void realmSet$id(String value);
    public void realmSet$name(String value);
    public void realmSet$rid(String value);
    public void realmSet$type(String value);
    public void realmSet$username(String value);
    public void realmSet$usertype(String value);
}
