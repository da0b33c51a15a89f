/*
 * Gson fills both fields from the list reply by their serialized names. A key that is absent from
 * the reply leaves its field null, so callers should check both getters before using them.
 */
package com.galrinix.milgrasp.Admin.AdminEvent;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the staff event list (Get/query Event/): "error" and the events in "events".
 */
public class AdminEventJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("events")
    private List<AdminEventData> events;

    public Boolean getError() {
        return error;
    }

    /**
     * The list is returned as Gson built it, with no copy and no default when it is missing.
     */
    public List<AdminEventData> getAdminEventDataList() {
        return events;
    }
}
