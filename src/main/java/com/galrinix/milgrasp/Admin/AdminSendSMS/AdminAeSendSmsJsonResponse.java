/*
 * Decoded by Gson from the list reply; result holds Result objects and, like error, is null when
 * its key is missing from the JSON.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the student recipient lists for SMS and announcements: "error" and the students in
 * "result".
 */
public class AdminAeSendSmsJsonResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("result")
    private List<Result> result;

    public Boolean getError() {
        return error;
    }

    public List<Result> getResult() {
        return result;
    }
}
