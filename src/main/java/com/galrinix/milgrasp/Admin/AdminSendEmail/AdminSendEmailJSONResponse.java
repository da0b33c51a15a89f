/*
 * Carries the decoded reply of the e-mail endpoints; each field stays null when its key is missing
 * from the JSON, so callers have to check both error and result.
 */
package com.galrinix.milgrasp.Admin.AdminSendEmail;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the e-mail calls (sent mails, drafts, hash values, sends): "error" and the mails in
 * "result".
 */
public class AdminSendEmailJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("result")
    private List<AdminSendEmailData> result;

    public Boolean getError() {
        return error;
    }

    public List<AdminSendEmailData> getResult() {
        return result;
    }
}
