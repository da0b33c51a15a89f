/*
 * Parsed by Gson. error is a boxed Boolean and result is a list of RegularData, and each stays
 * null when its key is missing from the reply.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the regular check-up reply: the error flag and the student's check-ups.
 */
public class HealthcareRegularResponse {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private List<RegularData> result;

    public Boolean getError() {
        return error;
    }

    public List<RegularData> getResult() {
        return result;
    }
}
