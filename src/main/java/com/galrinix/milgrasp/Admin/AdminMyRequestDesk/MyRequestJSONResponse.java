/*
 * Gson fills both fields from the list reply. response is null rather than empty when the key is
 * absent, so check it before iterating.
 */
package com.galrinix.milgrasp.Admin.AdminMyRequestDesk;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the user's own requests: "error" and the requests in "response".
 */
public class MyRequestJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("response")
    private List<MyRequestData> response;

    public Boolean getError() {
        return error;
    }

    public List<MyRequestData> getResponse() {
        return response;
    }
}
