/*
 * Gson body with the error flag and the visitor rows under "result". Neither is defaulted, so a
 * reply missing a key gives null from its getter.
 */
package com.galrinix.milgrasp.Admin.AdminDashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of a dashboard call: "error" and the rows in "result".
 */
public class AdminDashboardSecurityJsonResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("result")
    private List<AdminDashboardSecurityData> result;

    public Boolean getError() {
        return error;
    }

    public List<AdminDashboardSecurityData> getResult() {
        return result;
    }
}
