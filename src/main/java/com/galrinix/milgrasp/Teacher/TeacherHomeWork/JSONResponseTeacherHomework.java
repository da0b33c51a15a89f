/*
 * Gson model for a homework response: an error flag and the homework list. The Boolean is boxed,
 * so it is null when "error" is missing. @Expose matters only if Gson is set to skip fields that
 * lack it.
 */
package com.galrinix.milgrasp.Teacher.TeacherHomeWork;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JSONResponseTeacherHomework {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("homework_list")
    @Expose
    private List<TeacherHomeWorkData> homeworkList = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<TeacherHomeWorkData> getHomeworkList() {
        return homeworkList;
    }

    public void setHomeworkList(List<TeacherHomeWorkData> homeworkList) {
        this.homeworkList = homeworkList;
    }
}
