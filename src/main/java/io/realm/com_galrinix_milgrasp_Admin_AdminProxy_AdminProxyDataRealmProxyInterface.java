/*
 * Declares the Realm accessors for the AdminProxyData record, each pair reading or writing one
 * String property; date and time are stored as separate text values, so callers combine them when
 * a full moment is needed.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminProxy_AdminProxyDataRealmProxyInterface {
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public String realmGet$assignedto();
    public void realmSet$assignedto(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$proxyof();
    public void realmSet$proxyof(String value);
    public String realmGet$proxyofuser();
    public void realmSet$proxyofuser(String value);
    /**
     * isgroup is a String, not a boolean, so group checks compare text. groupName is a separate
     * property that this contract does not tie to isgroup.
     */
    public String realmGet$isgroup();
    public void realmSet$isgroup(String value);
    public String realmGet$rid();
    public void realmSet$rid(String value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$_class();
    public void realmSet$_class(String value);
}
