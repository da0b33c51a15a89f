/*
 * Gson envelope for the approval replies: an error flag, a message, an isapproved string and two
 * lists of AdminApprovalData.
 */
package com.galrinix.milgrasp.Admin.AdminApproval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminApprovalJSONResponse {

    /**
     * This is a boxed Boolean, so a reply without "error" yields null, and unboxing it in a
     * condition throws.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("isapproved")
    @Expose
    private String isapproved;

    /**
     * Bound to the JSON key "pendingapproval" even though the Java name is requestapproval. It is
     * left null, not empty, when the key is absent, so check it before iterating.
     */
    @SerializedName("pendingapproval")
    @Expose
    private List<AdminApprovalData> requestapproval = null;

    @SerializedName("completedapproval")
    @Expose
    private List<AdminApprovalData> completedapproval = null;




    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AdminApprovalData> getRequestapproval() {
        return requestapproval;
    }

    /**
     * The parameter keeps the JSON key's name, but it sets requestapproval.
     */
    public void setRequestapproval(List<AdminApprovalData> pendingapproval) {
        this.requestapproval = pendingapproval;
    }


    public List<AdminApprovalData> getCompletedapproval() {
        return completedapproval;
    }

    public void setCompletedapproval(List<AdminApprovalData> completedapproval) {
        this.completedapproval = completedapproval;
    }

    public String getIsapproved() {
        return isapproved;
    }

    public void setIsapproved(String isapproved) {
        this.isapproved = isapproved;
    }
}
