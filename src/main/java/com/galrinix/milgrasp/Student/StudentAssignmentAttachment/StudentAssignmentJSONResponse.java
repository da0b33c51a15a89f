package com.galrinix.milgrasp.Student.StudentAssignmentAttachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Reply of the student-assignment call of AdminAssignmentApiInterface. */
public class StudentAssignmentJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;

    public Boolean getError() {
        return error;
    }
}
