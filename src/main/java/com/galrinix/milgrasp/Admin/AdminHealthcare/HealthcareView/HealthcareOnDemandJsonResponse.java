/*
 * The activity uses this reply only when the HTTP call succeeded and error is false. Even then,
 * ondemand may be null or empty, and in that case the empty view is shown.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the on-demand reply: the error flag and the person's on-demand entries.
 */
public class HealthcareOnDemandJsonResponse {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("ondemand")
    @Expose
    private List<HealthcareOnDemandData> ondemand;

    public Boolean getError() {
        return error;
    }

    public List<HealthcareOnDemandData> getOndemand() {
        return ondemand;
    }
}
