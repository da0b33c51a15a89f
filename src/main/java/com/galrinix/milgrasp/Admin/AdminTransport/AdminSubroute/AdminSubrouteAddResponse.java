/*
 * Holds the reply of a sub route add or edit. Gson fills the three fields by their serialized
 * names and leaves any missing key null. Callers read them only through the getters, since there
 * are no setters.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.AdminSubroute;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of a sub route add or edit: "error", the sub route's id and in "response" "0" when it was
 * saved or "1" when its students outnumber the vehicle's seats.
 */
public class AdminSubrouteAddResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("subrouteid")
    private String subrouteid;

    @SerializedName("response")
    private String response;

    public Boolean getError() {
        return error;
    }

    public String getSubrouteid() {
        return subrouteid;
    }

    public String getResponse() {
        return response;
    }
}
