/*
 * Gson fills both fields from the reply, and either may be null when its key is absent;
 * StudentAssignment checks both before use.
 */
package com.galrinix.milgrasp.Student.StudentAssignmentAttachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of the student-assignment call of AdminAssignmentApiInterface: the student's assignments. */
public class StudentAssignmentJSONResponse {

    /**
     * A Boolean rather than a boolean, so a missing key stays null instead of becoming false.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("homework_list")
    @Expose
    private List<AssignmentData> homeworkList;

    public Boolean getError() {
        return error;
    }

    public List<AssignmentData> getHomeworkList() {
        return homeworkList;
    }
}
