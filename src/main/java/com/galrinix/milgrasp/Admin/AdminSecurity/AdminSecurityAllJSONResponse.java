/*
 * Gson envelope for the security list response: error is a boxed Boolean and security is the
 * record list. Both stay null when their keys are absent, so unboxing a missing getError() result
 * throws NullPointerException.
 */
package com.galrinix.milgrasp.Admin.AdminSecurity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminSecurityAllJSONResponse {
    @Expose
    @SerializedName("error")
    private Boolean error;
    @Expose
    @SerializedName("security")
    private List<AdminSecurityAllData> security = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<AdminSecurityAllData> getSecurity() {
        return security;
    }

    public void setSecurity(List<AdminSecurityAllData> security) {
        this.security = security;
    }
}
