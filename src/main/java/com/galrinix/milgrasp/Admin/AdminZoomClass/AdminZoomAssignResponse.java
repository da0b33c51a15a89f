/*
 * Holds the parsed reply of the assigned-meeting lookup; Gson fills the error flag and the list of
 * AssignData periods from their JSON keys.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of getAssignedMeeting: "error" and the periods in "result".
 */
public class AdminZoomAssignResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("result")
    private List<AssignData> result;

    public Boolean getError() {
        return error;
    }

    /**
     * Null when the reply carried no "result" key, so callers must check before iterating.
     */
    public List<AssignData> getResult() {
        return result;
    }
}
