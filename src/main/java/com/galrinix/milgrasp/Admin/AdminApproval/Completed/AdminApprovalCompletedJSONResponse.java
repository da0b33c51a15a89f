/*
 * Gson holder for the completed-approval reply: an error flag plus the list parsed from the
 * completedapproval key.
 */
package com.galrinix.milgrasp.Admin.AdminApproval.Completed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of loadcompletedapproval: error, and in completedapproval the settled requests.
 */
public class AdminApprovalCompletedJSONResponse {
    @SerializedName("error")
    private Boolean error;

    /**
     * This is null when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("completedapproval")
    private List<AdminApprovalCompletedData> completedapproval;

    public Boolean getError() {
        return error;
    }

    public List<AdminApprovalCompletedData> getCompletedapproval() {
        return completedapproval;
    }
}
