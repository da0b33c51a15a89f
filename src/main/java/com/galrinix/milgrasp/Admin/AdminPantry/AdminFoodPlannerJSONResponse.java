/*
 * Gson fills both fields from the reply body; a key the server leaves out stays null, so callers
 * should treat a null error as unknown rather than false.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of a food plan add or update: "error" and the server's "message".
 */
public class AdminFoodPlannerJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("message")
    private String message;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
