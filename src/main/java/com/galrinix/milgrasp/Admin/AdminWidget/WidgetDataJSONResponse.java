/*
 * Gson fills both fields by reflection. error is boxed, so both it and response are null when
 * their key is absent.
 */
package com.galrinix.milgrasp.Admin.AdminWidget;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of getWidgetList: "error" and the widgets the user may place, in "response".
 */
public class WidgetDataJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("response")
    private List<WidgetData> response;

    public Boolean getError() {
        return error;
    }

    public List<WidgetData> getResponse() {
        return response;
    }
}
