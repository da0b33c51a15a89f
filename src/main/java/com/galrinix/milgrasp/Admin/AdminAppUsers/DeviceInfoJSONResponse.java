/*
 * Top-level Gson model for the device-info reply: an error flag plus the list of DeviceData
 * entries.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceInfoJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * The list starts as null, and Gson replaces it only when "device_info" is present. Callers
     * must null-check it before iterating.
     */
    @SerializedName("device_info")
    @Expose
    private List<DeviceData> deviceInfo = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<DeviceData> getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(List<DeviceData> deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
