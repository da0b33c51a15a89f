/*
 * Gson model of the details reply; each field stays null when its key is missing.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the enquiry details call: the error flag and the enquiry's details.
 */
public class NewStudentDetailJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * The JSON key "result" holds an object here, which is read into StudentDetails.
     */
    @SerializedName("result")
    @Expose
    private StudentDetails studentDetails;

    public Boolean getError() {
        return error;
    }

    public StudentDetails getStudentDetails() {
        return studentDetails;
    }
}
