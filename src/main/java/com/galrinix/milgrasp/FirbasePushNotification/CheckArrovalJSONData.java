/*
 * Gson model for the reply to checkappprove in PushNotificationApiInterface: an error flag, an
 * approval string and a nested CheckApprovalData result, each read from the JSON key of the same
 * name. Any key missing from the reply leaves its field null.
 */
package com.galrinix.milgrasp.FirbasePushNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class CheckArrovalJSONData {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("approval")
    @Expose
    private String approval;
    @SerializedName("result")
    @Expose
    private CheckApprovalData result;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getApproval() {
        return approval;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public CheckApprovalData getResult() {
        return result;
    }

    public void setResult(CheckApprovalData result) {
        this.result = result;
    }

}
