/*
 * Gson reads the biometric attendance reply into these fields by their JSON keys. Nothing here
 * checks or defaults them, so a reply without a key leaves its getter returning null, the punch
 * rows included.
 */
package com.galrinix.milgrasp.Admin.AdminBiomax;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the biometric attendance endpoints: the error flag, its message and the punch rows.
 */
public class AdminBiomaxJsonResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("result")
    @Expose
    private List<AdminBiomaxData> result = null;

    public Boolean getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<AdminBiomaxData> getResult() {
        return result;
    }
}
