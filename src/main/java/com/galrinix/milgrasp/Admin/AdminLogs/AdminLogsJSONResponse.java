/*
 * Both fields are boxed objects, so a key missing from the reply leaves null rather than false or
 * an empty list. Getters only expose what Gson parsed, and nothing sets the fields afterwards.
 */
package com.galrinix.milgrasp.Admin.AdminLogs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of the log calls (bindlog1): "error" and the page of logs in "tabledata", which stays
 * null when the key is absent.
 */
public class AdminLogsJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("tabledata")
    private List<AdminLogsData> tabledata;

    public Boolean getError() {
        return error;
    }

    public List<AdminLogsData> getTabledata() {
        return tabledata;
    }
}
