/*
 * Gson reply model for the status calls. The error field is a boxed Boolean, so a missing key
 * leaves it null rather than false, and callers should compare it with Boolean.TRUE rather than
 * unbox it.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the account status change and token reset calls: the error flag and the word the
 * server reports for what was done (e.g. "Activated", "Updated").
 */
public class ChangeStatusJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("status")
    @Expose
    private String status;

    public Boolean getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }
}
