/*
 * Accessor pairs for a stored mute setting; rid is a primitive long, so it cannot be null.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminSetting_AdminSettingMuteDataRealmProxyInterface {
    long realmGet$rid();
    void realmSet$rid(long rid);
    String realmGet$on();
    void realmSet$on(String on);
}
