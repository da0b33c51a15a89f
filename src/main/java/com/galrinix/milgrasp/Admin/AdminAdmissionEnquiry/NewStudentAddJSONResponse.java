/*
 * Gson model of the save reply; each field stays null when its key is missing from the JSON.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the enquiry add, edit and make-permanent calls: the error flag and the result word
 * (e.g. "Inserted", "Updated").
 */
public class NewStudentAddJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private String result;

    /**
     * Callers treat a null flag as success by comparing it with Boolean.TRUE.
     */
    public Boolean getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
