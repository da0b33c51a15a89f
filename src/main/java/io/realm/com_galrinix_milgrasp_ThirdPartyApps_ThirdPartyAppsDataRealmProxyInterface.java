/*
 * Declares the Realm accessors for ThirdPartyAppsData: thirteen getters and thirteen setters, all
 * Strings except pid.
 */
package io.realm;

public interface com_galrinix_milgrasp_ThirdPartyApps_ThirdPartyAppsDataRealmProxyInterface {
    public String realmGet$academicyear();
    public String realmGet$activityname();
    public String realmGet$appname();
    public String realmGet$branch();
    public String realmGet$datetime();
    public String realmGet$icon();
    public String realmGet$iconlink();
    public String realmGet$id();
    public String realmGet$ip();
    public String realmGet$isactivity();
    public String realmGet$packagename();
    /**
     * pid is a primitive long, so it never reads back as null. id is a separate String property
     * with its own pair.
     */
    public long realmGet$pid();
    public String realmGet$user();
    public void realmSet$academicyear(String value);
    public void realmSet$activityname(String value);
    public void realmSet$appname(String value);
    public void realmSet$branch(String value);
    public void realmSet$datetime(String value);
    public void realmSet$icon(String value);
    public void realmSet$iconlink(String value);
    public void realmSet$id(String value);
    public void realmSet$ip(String value);
    public void realmSet$isactivity(String value);
    public void realmSet$packagename(String value);
    /**
     * A null Long cannot be passed here, because unboxing it throws NullPointerException at the
     * call.
     */
    public void realmSet$pid(long value);
    public void realmSet$user(String value);
}
