/*
 * Gson maps the whole getOnlineClasses body into this holder. error is a Boolean object, so it
 * stays null, not false, when the key is absent. result likewise stays null rather than empty when
 * the key is missing.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.ui;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of getOnlineClasses: "error" and the online classes in "result".
 */
public class AdminZoomJsonResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("result")
    private List<AdminZoomMeetingData> result;

    public Boolean getError() {
        return error;
    }

    public List<AdminZoomMeetingData> getResult() {
        return result;
    }
}
