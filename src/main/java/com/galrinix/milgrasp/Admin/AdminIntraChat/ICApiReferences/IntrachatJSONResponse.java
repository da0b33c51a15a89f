/*
 * Gson fills the three fields from the reply, and the class exposes them read-only. error is a
 * Boolean object, so a reply without that key yields null rather than false; unboxing it directly
 * would then throw.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat.ICApiReferences;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the IntraChat calls (registration check, add user, push, group changes): "error" and,
 * for the registration check, the user's chat id in "chatuserid" (empty when not registered yet);
 * the reply's message in "result".
 */
public class IntrachatJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("chatuserid")
    private String chatuserid;

    @SerializedName("result")
    private String result;

    public Boolean getError() {
        return error;
    }

    public String getChatuserid() {
        return chatuserid;
    }

    public String getResult() {
        return result;
    }
}
