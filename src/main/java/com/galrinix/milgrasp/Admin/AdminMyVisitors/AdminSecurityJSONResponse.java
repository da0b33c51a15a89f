/*
 * Holds the parsed body of the visitors query. Gson fills both fields from the JSON keys named in
 * their annotations, and the getters return them as read, so either one is null when its key is
 * missing.
 */
package com.galrinix.milgrasp.Admin.AdminMyVisitors;

import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllData;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the user's visitors (Get/query Security/): "error" and the visits in "security".
 */
public class AdminSecurityJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("security")
    private List<AdminSecurityAllData> security;

    public Boolean getError() {
        return error;
    }

    public List<AdminSecurityAllData> getSecurity() {
        return security;
    }
}
