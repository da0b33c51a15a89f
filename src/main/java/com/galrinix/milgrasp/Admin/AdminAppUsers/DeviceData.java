/*
 * Gson model for one device entry in a device-info response. It holds Android fields, iOS fields
 * and several token fields side by side as Strings. A given entry may fill only the keys its
 * payload carries, leaving the rest null. DeviceInfoJSONResponse holds a list of these, and
 * callers read the values through the getters.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike AppUserParentData, this class does not implement Serializable, so it cannot be put into
 * an Intent or Bundle as a Serializable extra without changing that.
 */
public class DeviceData {


    @SerializedName("android_App_version")
    @Expose
    private String androidAppVersion;
    @SerializedName("android_screen_resolution")
    @Expose
    private String androidScreenResolution;
    @SerializedName("android_network_name")
    @Expose
    private String androidNetworkName;
    @SerializedName("android_timezone")
    @Expose
    private String androidTimezone;
    /**
     * fcmtoken, fcmwebtoken and, further down, fcmiostoken are separate JSON keys with separate
     * fields. A payload carrying only one of them leaves the other two null.
     */
    @SerializedName("fcmtoken")
    @Expose
    private String fcmtoken;
    @SerializedName("fcmwebtoken")
    @Expose
    private String fcmwebtoken;
    /**
     * This field keeps the snake-case name of its key, so its accessors are
     * getAndroid_update_status and setAndroid_update_status rather than the camelCase style of its
     * neighbours.
     */
    @SerializedName("android_update_status")
    @Expose
    private String android_update_status;
    @SerializedName("android_version")
    @Expose
    private String androidVersion;
    /**
     * The key is "Version" with a capital V. Gson matching is case-sensitive, so a payload sending
     * "version" would leave this field null.
     */
    @SerializedName("Version")
    @Expose
    private String version;
    /**
     * The iOS keys mix styles: iosNetworkName and iosTimezone are camelCase, while ios_osversion
     * and iosscreen_resolution use underscores. Each annotation must copy its key exactly as
     * written.
     */
    @SerializedName("iosNetworkName")
    @Expose
    private String iosNetworkName;
    @SerializedName("iosTimezone")
    @Expose
    private String iosTimezone;
    @SerializedName("fcmiostoken")
    @Expose
    private String fcmiostoken;
    @SerializedName("device")
    @Expose
    private String device;
    @SerializedName("iosdevice")
    @Expose
    private String iosdevice;
    @SerializedName("iosappversion")
    @Expose
    private String iosappversion;
    @SerializedName("ios_osversion")
    @Expose
    private String iosOsversion;
    @SerializedName("iosscreen_resolution")
    @Expose
    private String iosscreenResolution;

    public String getAndroid_update_status() {
        return android_update_status;
    }

    public void setAndroid_update_status(String android_update_status) {
        this.android_update_status = android_update_status;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIosdevice() {
        return iosdevice;
    }

    public void setIosdevice(String iosdevice) {
        this.iosdevice = iosdevice;
    }

    public String getIosappversion() {
        return iosappversion;
    }

    public void setIosappversion(String iosappversion) {
        this.iosappversion = iosappversion;
    }

    public String getIosOsversion() {
        return iosOsversion;
    }

    public void setIosOsversion(String iosOsversion) {
        this.iosOsversion = iosOsversion;
    }

    public String getIosscreenResolution() {
        return iosscreenResolution;
    }

    public void setIosscreenResolution(String iosscreenResolution) {
        this.iosscreenResolution = iosscreenResolution;
    }

    public String getIosNetworkName() {
        return iosNetworkName;
    }

    public void setIosNetworkName(String iosNetworkName) {
        this.iosNetworkName = iosNetworkName;
    }

    public String getIosTimezone() {
        return iosTimezone;
    }

    public void setIosTimezone(String iosTimezone) {
        this.iosTimezone = iosTimezone;
    }

    public String getFcmiostoken() {
        return fcmiostoken;
    }

    public void setFcmiostoken(String fcmiostoken) {
        this.fcmiostoken = fcmiostoken;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getAndroidAppVersion() {
        return androidAppVersion;
    }

    public void setAndroidAppVersion(String androidAppVersion) {
        this.androidAppVersion = androidAppVersion;
    }

    public String getAndroidScreenResolution() {
        return androidScreenResolution;
    }

    public void setAndroidScreenResolution(String androidScreenResolution) {
        this.androidScreenResolution = androidScreenResolution;
    }

    public String getAndroidNetworkName() {
        return androidNetworkName;
    }

    public void setAndroidNetworkName(String androidNetworkName) {
        this.androidNetworkName = androidNetworkName;
    }

    public String getAndroidTimezone() {
        return androidTimezone;
    }

    public void setAndroidTimezone(String androidTimezone) {
        this.androidTimezone = androidTimezone;
    }

    public String getFcmtoken() {
        return fcmtoken;
    }

    public void setFcmtoken(String fcmtoken) {
        this.fcmtoken = fcmtoken;
    }

    public String getFcmwebtoken() {
        return fcmwebtoken;
    }

    public void setFcmwebtoken(String fcmwebtoken) {
        this.fcmwebtoken = fcmwebtoken;
    }
}
