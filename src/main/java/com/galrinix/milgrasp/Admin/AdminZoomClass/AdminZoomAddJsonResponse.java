/*
 * Carries only the error flag of a save reply; Gson sets it from the "error" key and leaves it
 * null when the key is absent.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the calls that save an online class or an instant meeting: "error".
 */
public class AdminZoomAddJsonResponse {

    @SerializedName("error")
    private Boolean error;

    public Boolean getError() {
        return error;
    }
}
