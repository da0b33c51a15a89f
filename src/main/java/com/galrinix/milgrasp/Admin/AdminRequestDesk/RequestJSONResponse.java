/*
 * Gson maps the "error" flag and the "response" list into this class.
 */
package com.galrinix.milgrasp.Admin.AdminRequestDesk;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the request desk lists (requests to handle, one request's timeline): "error" and the
 * requests in "response".
 */
public class RequestJSONResponse {

    /**
     * Gson leaves this null if the key is missing.
     */
    @SerializedName("error")
    private Boolean error;

    @SerializedName("response")
    private List<RequestData> response;

    public Boolean getError() {
        return error;
    }

    public List<RequestData> getResponse() {
        return response;
    }
}
