/*
 * Gson fills both fields by reflection from the JSON keys. Either may be null when its key is
 * missing, so callers check the flag and the list before use.
 */
package com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of the minutes-of-meeting lists (a meeting's status timeline): "error" and the rows in
 * "response".
 */
public class MomResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("response")
    private List<MomJSONData> response;

    public Boolean getError() {
        return error;
    }

    public List<MomJSONData> getResponse() {
        return response;
    }
}
