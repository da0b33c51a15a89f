/*
 * Gson fills the flag and the meal list from the reply body; either stays null when the server
 * omits its key, so callers check both before reading the list.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the pantry (meal plan) lists: "error" and the meals in "response".
 */
public class AdminPantryJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("response")
    private List<AdminPantryData> response;

    public Boolean getError() {
        return error;
    }

    public List<AdminPantryData> getResponse() {
        return response;
    }
}
